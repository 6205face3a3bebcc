/*
 * Wraps a list of recommended shops, each with contact details, opening time and a map position.
 */
package com.quatadex.app.entity;

import java.util.List;

public class HomeBsRecomEnt {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 11
         * shop_name : 111
         * longitude : 116.3930396700
         * shop_time : 【午间休息】 全天
         * shop_tel : 123456
         * shop_address : 陕西安康
         * latitude : 39.8873129060
         * user_id : 23
         */
        public String id;
        /**
         * shop_logo and shop_image are absent from the sample and can stay null.
         */
        public String shop_logo;
        public String shop_name;
        /**
         * longitude and latitude are doubles, so they can be used for positions without parsing,
         * unlike the String id and user_id.
         */
        public double longitude;
        public String shop_time;
        public String shop_image;
        public String shop_tel;
        public String shop_address;
        public double latitude;
        public String user_id;

    }
}
