/*
 * Maps one time-limited spike session: the session window and the server's current time sit at the
 * top level, and there is one ListBean per item with its prices and counts. The getters return the
 * public fields unchanged.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Spike goods with the session's start, end and server times (seconds). */
public class TimeLimitSpikeEntity implements Serializable {
    public long start_time;
    public long end_time;
    /**
     * Server time in seconds; unlike the other two times it has no getter and is read through the
     * public field.
     */
    public long current_time;
    public List<ListBean> list;

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String id;
        public String goods_title;
        public String goods_logo;
        public String goods_price;
        public String kill_price;
        /**
         * Prices and the ticket count arrive as text, so any arithmetic on them needs parsing
         * first.
         */
        public String kill_ticket;
        public int kill_num;
        public int salenum;

        public String getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getKill_price() {
            return kill_price;
        }

        public String getKill_ticket() {
            return kill_ticket;
        }

        public int getKill_num() {
            return kill_num;
        }

        public int getSalenum() {
            return salenum;
        }
    }
}
