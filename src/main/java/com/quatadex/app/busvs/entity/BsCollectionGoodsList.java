/*
 * Maps one page of saved goods: the counters current_page, last_page, per_page and total sit
 * beside the data list, whose entries mirror the sample keys.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class BsCollectionGoodsList {


    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 4
         * goog_id : 162
         * goods_title : 线下07
         * goods_logo : /files/20200330/5ac98229c960b5ed04e884512f796a66.jpg
         * goods_price : 10
         * spec_value : 256G,外观1
         * spec_param : 256G,外观1
         * shop_id : 34
         * shop_name : 线下线上测试shuaz
         * goods_spec : a:2:{s:4:"7256";i:256;s:4:"7257";i:257;}
         */

        public int id;
        /**
         * Named goog_id as in the sample keys; an int here but a String in CollectionBsList.
         */
        public int goog_id;
        public String goods_title;
        public String goods_logo;
        public String goods_price;
        public String spec_value;
        public String spec_param;
        public int shop_id;
        public String shop_name;
        /**
         * Kept as a raw String that this class does not parse.
         */
        public String goods_spec;


    }
}
