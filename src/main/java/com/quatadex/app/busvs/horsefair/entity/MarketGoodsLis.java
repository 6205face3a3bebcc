/*
 * Serializable page of market goods, holding a page count and a list of entries. Each entry joins
 * a good's listing data (images, title, several prices kept as strings, texts, unit, category,
 * freight, status, sort, stock and sale counts) with a mid and that account's phone, headimg and
 * nickname.
 */
package com.quatadex.app.busvs.horsefair.entity;

import java.io.Serializable;
import java.util.List;

public class MarketGoodsLis implements Serializable {


    public int pages;
    public List<ListBean> list;

    public static class ListBean  implements Serializable{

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
        public String phone;
        public String headimg;
        public String nickname;
        public String price;
        /**
         * count is a String like the prices, so it must be parsed before any arithmetic.
         */
        public String count;


    }
}
