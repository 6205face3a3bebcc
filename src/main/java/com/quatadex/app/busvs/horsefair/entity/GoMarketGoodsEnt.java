/*
 * Serializable page of goods records: a page count plus entries that each tie an order id to a
 * good id, with title, image, two prices kept as strings, a total, mid and creation time.
 */
package com.quatadex.app.busvs.horsefair.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 从商品里来的
 */
public class GoMarketGoodsEnt implements Serializable {


    public int pages;
    public List<ListBean> list;

    public static class ListBean  implements Serializable{

        public int id;
        public int order_id;
        public int good_id;
        public String goods_title;
        public String goods_image;
        public String good_price;
        public String original_price;
        public int total;
        public int mid;
        public int create_time;
    }
}
