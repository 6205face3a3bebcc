/*
 * Holds the reply to confirming an order, where the goods in good and the created order's ids and
 * times share one class. A reader should check which fields were filled rather than assume all of
 * them are.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

/** A confirmed order: the goods, or the created order's ids and pay window (seconds). */
public class OrderDetailsEntity implements Serializable {
    public GoodBean good;
    public String orderid;
    /**
     * main_order_no has no getter, so it is read through the public field.
     */
    public String main_order_no;
    /**
     * As longs, the window length is endtime minus starttime, e.g. a start of 1000 and an end of
     * 2800 give 1800 seconds.
     */
    public long starttime;
    public long endtime;

    public GoodBean getGood() {
        return good;
    }

    public String getOrderid() {
        return orderid;
    }

    public long getStarttime() {
        return starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public static class GoodBean implements Serializable {
        public String goods_title;
        public String goods_logo;
        public double goods_price;
        /**
         * Preferential_price keeps its capitalised name and has no getter; goods_price is a double
         * but freight_price a string, so adding freight needs parsing.
         */
        public double Preferential_price;
        public String freight_price;
        public int total;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public String getFreight_price() {
            return freight_price;
        }

        public int getTotal() {
            return total;
        }
    }
}
