/*
 * Serializable page of goods with a page count and entries that carry listing data, prices as
 * strings and a time window.
 */
package com.quatadex.app.busvs.horsefair.entity;

import java.io.Serializable;
import java.util.List;

public class MarketMyGoodsEnt implements Serializable {


    public int pages;
    public List<ListBean> list;

    public static class ListBean implements Serializable{

        public int id;
        public int order_id;
        public String goods_logo;
        public String goods_image;
        public String goods_title;
        public String goods_price;
        public String silver_price;
        public String goods_content;
        public String goods_desc;
        public String unit;
        public int type;
        public int cate_id;
        public String freight_price;
        public int status;
        public int sort;
        public int create_time;
        public int package_stock;
        public int package_sale;
        public int mid;
        public String price;
        /**
         * These three are long while create_time is an int, so they can hold values beyond the int
         * range.
         */
        public long start_time;
        public long end_time;
        public long cur_time;


    }
}
