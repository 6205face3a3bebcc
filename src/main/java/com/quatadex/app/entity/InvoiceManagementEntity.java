/*
 * Holds the list of orders open for invoicing, each row with a numeric id, an order number, a
 * goods image and a price string.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Orders that have no invoice yet; isCheck is the local selection. */
public class InvoiceManagementEntity implements Serializable {
    public List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean implements Serializable {
        public int id;
        public String order_no;
        public String goods_logo;
        public String price;
        /**
         * isCheck has no getter or setter, so selection code reads and writes the field directly;
         * it starts false unless the input sets it.
         */
        public boolean isCheck;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getPrice() {
            return price;
        }
    }
}
