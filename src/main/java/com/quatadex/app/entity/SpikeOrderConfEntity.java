/*
 * Data holder for a spike order confirmation: the same shape carries either the nested goods
 * summary or the created order's id with its start and end times, each exposed through a plain
 * getter.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

/** Spike order confirmation: the goods, or the created order's id and pay window (seconds). */
public class SpikeOrderConfEntity implements Serializable {
    public GoodBean good;
    public String orderid;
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
        /**
         * A double here, while the other spike entities keep kill_price as a String.
         */
        public double kill_price;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public double getKill_price() {
            return kill_price;
        }
    }
}
