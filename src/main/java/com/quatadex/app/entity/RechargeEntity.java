/*
 * Holds the recharge amounts offered, each with a numeric id and a price string.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Recharge amounts; select is the local choice. */
public class RechargeEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public int id;
        public String price;
        /**
         * Nothing here limits how many rows are selected; keeping a single choice is left to
         * callers of setSelect.
         */
        public boolean select;

        public int getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
