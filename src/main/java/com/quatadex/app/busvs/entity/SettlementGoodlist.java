/*
 * Maps a settlement response: address is an untyped Object and the totals are doubles. goodlist
 * holds line entries whose price fields are Strings, while freight_price is a double.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class SettlementGoodlist {



    /**
     * Declared as Object, so reading its contents needs a cast or a check of the runtime type.
     */
    public Object address;
    public double price;
    public double preferential_price;
    public List<GoodlistBean> goodlist;

    public static class GoodlistBean {


        public int types;
        public int id;
        public int mid;
        public int shop_id;
        public int goodid;
        public String goods_title;
        public String goods_logo;
        public String goods_price;//商品原价
        public String goods_spec;
        public String price;//商品现价
        public String rush_price;//抢购原价
        public int total;//商品数量
        public int preferential;
        public double freight_price;
        public String  message;
        public String goods_specinfo;
    }
}
