package com.quatadex.app.busvs.entity;

/**
 * Shop detail with a count of reviews.
 */
public class ShopInfoEnt {

    public InfoBean info;
    public int evaluation_num;

    public static class InfoBean {
        /**
         * id : 798
         * shop_type : 2
         * shop_name : 灵活股1
         * shop_image : /uploads/2.png,/uploads/2.png
         * shop_logo : /uploads/2.png
         * shop_address :
         * shop_tel :
         * shop_info : 首次去
         * shop_time : 6-8:00-9:00
         * shop_notice : 请写营业公告请写营业公告请写营业公告
         * shop_money : 无押金
         * shop_money_expct : 无额度
         * total_order_num : 4121
         * store_merchant_cates_id : 4
         * cate_title : 房产中介
         * comp_cert : /uploads/1.png
         * total_money : 0.00
         * latitude :
         * longitude :
         */

        public int id;
        public int shop_type;
        public String shop_image;
        public String shop_logo;
        public String shop_address;
        public String shop_tel;
        public String shop_info;
        public String shop_time;
        public String shop_notice;
        public String shop_name;
        public String shop_money;
        public int total_order_num;
        public int store_merchant_cates_id;
        public String cate_title;
        public String comp_cert;
        public String total_money;
        /**
         * Declared double, but the sample leaves latitude and longitude empty, which fails a
         * strict numeric parse.
         */
        public double latitude;
        public double longitude;


    }
}
