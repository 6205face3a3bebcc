/*
 * Cart model grouped by shop: each list entry is one shop with its goods, and both levels carry a
 * local checked flag.
 */
package com.quatadex.app.entity;

import java.util.List;

public class ShopCartListEnt {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * dpIsCheck and chIsCheck start false on every new object; nothing in this class keeps the
         * shop flag in step with the flags of its goods.
         */
        public boolean dpIsCheck=false;

        public int id;
        public String shop_logo;
        public String shop_name;
        public List<GoodsBean> goods;

        public static class GoodsBean {

            public int id;
            public int shop_id;
            public int goodid;
            public int mid;
            public int types;
            /**
             * price, unit_price, rush_price and goods_price are separate doubles; none is derived
             * from another or from total here.
             */
            public double price;
            public double unit_price;
            public double rush_price;
            public String goods_title;
            public String goods_logo;
            public double goods_price;
            public int total;
            public String goods_spec;
            public boolean chIsCheck = false;
            public List<String> goods_specinfo;
        }
    }
}
