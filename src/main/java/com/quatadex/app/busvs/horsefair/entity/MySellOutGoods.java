/*
 * Sold-goods response: money carries two amounts as strings, pages gives the page count and list
 * holds one order record per sale.
 */
package com.quatadex.app.busvs.horsefair.entity;

import java.util.List;

/**
 * 我卖出的商品
 */
public class MySellOutGoods {

    public MoneyBean money;
    public int pages;
    public List<ListBean> list;

    /**
     * Both amounts are strings, so any sum or comparison needs parsing first.
     */
    public static class MoneyBean {

        public String market_gold_horse;
        public String market_gold_horse_total;
    }

    /**
     * One sold order: good details, quantity and prices as strings, the buyer's address split into
     * province, city and area, pay type, status, order numbers, buyer profile fields and several
     * time fields.
     */
    public static class ListBean {

        public int id;
        public int user_id;
        public int good_id;
        public String goods_logo;
        public String goods_image;
        public String goods_title;
        public String goods_desc;
        public int good_num;
        public String good_price;
        public String real_price;
        public String username;
        public String address_phone;
        public String address;
        public String city;
        public String province;
        public String area;
        public String freight_price;
        public int pay_type;       //1表示银马支付，0表示余额支付
        public int mid;
        public String message;
        public int status;
        public int address_id;
        public String main_order_no;
        public String order_no;
        public String phone;
        public String nickname;
        public String headimg;
        /**
         * starttime, endtime and create_time are long, while finish_time, after_time and
         * refund_time are int.
         */
        public long starttime;
        public long endtime;
        public long create_time;
        public int finish_time;
        public int is_invoice;
        public int is_deleted;
        public int after_time;
        public int refund_time;
    }
}
