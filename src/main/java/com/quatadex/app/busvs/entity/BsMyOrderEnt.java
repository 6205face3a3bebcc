package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * User order list; each order carries its own goodslist.
 */
public class BsMyOrderEnt implements Serializable {

    public List<ListBean> list;

    public static class ListBean implements Serializable{
        /**
         * id : 64
         * order_no : 20190207101108042208
         * create_at : 2019-02-07 10:11:08
         * freight_price : 0.00
         * real_price : 0.00
         * price : 0.01
         * status : 0
         */

        public int id;
        public String order_no;
        public String create_at;
        public String freight_price;
        public String real_price;
        public String price;
        public int status;
        public List<GoodslistBean> goodslist;


        /**
         * Serializable like its parent, so a ListBean whose goodslist is filled can be
         * serialized.
         */
        public static class GoodslistBean implements Serializable {
            /**
             * id : 67
             * goods_logo : /uploads/image/20181210/645.jpg
             * total : 1
             * good_price : 0
             */

            public int id;
            public String goods_title;
            public String goods_logo;
            public String good_price;
            public String goods_image;
            public int total;
        }
    }
}
