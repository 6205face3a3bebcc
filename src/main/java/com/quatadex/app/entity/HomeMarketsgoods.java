/*
 * Wraps a list of market goods with logo, title, a String price, an int count and an int stock.
 */
package com.quatadex.app.entity;

import java.util.List;

public class HomeMarketsgoods {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * goods_title : 12312312
         * goods_price : 1231.00
         * count : 1
         * package_stock : 10
         */

        public String goods_logo;
        public String goods_title;
        public String goods_price;
        public int count;
        public int package_stock;


    }
}
