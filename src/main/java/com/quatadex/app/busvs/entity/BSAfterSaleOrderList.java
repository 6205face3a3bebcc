/*
 * Holds a list of order entries, each with amounts, text timestamps, int status codes and a nested
 * goods_list. Every class here implements Serializable. A whole list can therefore go through Java
 * serialization, provided each field value is serializable too.
 */
package com.quatadex.app.busvs.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BSAfterSaleOrderList implements Serializable{

    public List<ListBean> list;

    public static class ListBean implements Serializable{

        public int addressid;
        public String desc;
        public String mark;
        public String message;
        public String cancel_at;
        public int consign;
        public String create_at;
        public String finish_at;
        public String freight_price;
        public String goods_spec;
        public int id;
        public int is_deleted;
        public int mid;
        public String order_no;
        public String pay_at;
        public String pay_no;
        public int pay_type;
        public String phone;
        public String price;
        public String real_price;
        public int shop_id;
        public String shop_price;
        public String headimg;
        public String nickname;
        public int status;
        public int type;
        /**
         * The nested goods lines, typed GoodsListBean, which is Serializable like this class.
         */
        public List<GoodsListBean> goods_list;
        public String member_bonus;

        /**
         * Kept as ints like status and type, so they read as 0 when never assigned.
         */
        public int is_invoice;
        public int is_raise;

    /**
     * good_price is read from the payload's goods_price key.
     */
    public static class GoodsListBean implements Serializable{
            /**
             * goods_id : 13
             * goods_logo : 1
             * goods_title : 2
             * goods_price : 2
             * total : 1
             */

            public String goods_logo;
            @SerializedName("goods_price")
            public String good_price;
            /**
             * Title and price both stay text, while total is an int count; the sample gives 1.
             */
            public String goods_title;
            public int total;

        }
    }
}
