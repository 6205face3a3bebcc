/*
 * Holds one page of limited buying goods: the page count and rows with id, title, image, rush
 * price, kill ticket and rush count. Fields are public and the getters only return them.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of snatch (limited buying) goods. */
public class LimitedBuyingEntity implements Serializable {
    public int pages;
    public List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String id;
        public String goods_title;
        public String goods_logo;
        /**
         * rush_price and kill_ticket are strings while rush_num is an int, so comparing or adding
         * the prices needs parsing first.
         */
        public String rush_price;
        public String kill_ticket;
        public int rush_num;

        public String getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getRush_price() {
            return rush_price;
        }

        public String getKill_ticket() {
            return kill_ticket;
        }

        public int getRush_num() {
            return rush_num;
        }
    }
}
