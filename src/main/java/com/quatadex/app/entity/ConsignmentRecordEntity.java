/*
 * Holds one page of consignment records: a page count plus rows giving each goods item, its
 * prices, quantity, status code and creation time. Fields are public and the getters only return
 * them, so nothing is checked or converted on read.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of consignment records. */
public class ConsignmentRecordEntity implements Serializable {
    public int pages;
    public List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public int stat;
        public String goods_title;
        public String goods_logo;
        public String kill_price;
        /**
         * consign_price is the only numeric price here; kill_price and total stay strings, so any
         * arithmetic must parse them first and cope with a null or non-numeric value.
         */
        public double consign_price;
        public String total;
        public String ctime;

        public int getStat() {
            return stat;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getKill_price() {
            return kill_price;
        }

        public double getConsign_price() {
            return consign_price;
        }

        public String getTotal() {
            return total;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
