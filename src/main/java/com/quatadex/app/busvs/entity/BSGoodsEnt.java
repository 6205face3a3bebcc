/*
 * Holds a serializable list of goods lines. Each ListBean carries both good_price and goods_price,
 * keeps its prices as Strings, and keeps stock and total as ints.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class BSGoodsEnt implements Serializable {

    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public String create_at;

        public String good_price;
        public String goods_image;
        public String goods_logo;
        public String goods_price;
        public String goods_title;
        public int id;
        public String order_no;
        public int package_stock;
        public String price;
        public String silver_price;
        public String status;
        public int total;
        public String totalprice;



    }
}
