/*
 * Serializable response with two layers of token-style metadata: the outer code and msg wrap a
 * DataBeanX that carries its own code and msg plus the list of item entries.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class TaoBaoListEnt implements Serializable {

    public String token;
    public String msg;
    public int code;
    public DataBeanX data;

    public static class DataBeanX implements Serializable {

        /**
         * totalcount is a String while the inner code is an int, so a total must be parsed before
         * any numeric use.
         */
        public String totalcount;
        public int code;
        public String msg;
        public List<DataBean> data;

        public static class DataBean implements Serializable {

            /**
             * Every price and amount field in an entry is a String, so arithmetic on them needs
             * parsing first and a null check.
             */
            public String quanhoujia;
            public String num_iid;
            public String shop_title;
            public String title;
            public String pict_url;
            public String zk_final_price;
            public String reserve_price;
            public String item_url;
            public String coupon_share_url;
            public String coupon_amount;
        }
    }
}
