/*
 * Merchant profile: info holds shop details, and todayIncome, shop_gold_horse and balance hold
 * money values as Strings such as "0.00". Every level is Serializable, so the whole profile can be
 * passed as one value.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class MerchantInfo implements Serializable {

    /**
     * info : {"id":"1","user_id":"260","shop_logo":"","shop_image":"","shop_name":"加个","shop_tel":"","shop_address":"加个","longitude":"0.0000000000","latitude":"0.0000000000","shop_money":"0.00","total_order_num":0,"total_money":"0.00","shop_notice":"加个","distribute_mode":2,"freight_mode":1,"freight":"12.00","freight_money":"1.00","shop_name":"加个","shop_time":"加个","shop_type":3,"authentication":4,"serial_number":"HM2018061320423818","cust_name":"","id_no":"","phone":"","info":"","registration_type":"","merchant_no":""}
     * todayIncome : 0
     * shop_gold_horse : 0.00
     * balance : 0.00
     */

    public InfoBean info;
    /**
     * todayIncome, shop_gold_horse and balance are Strings, so they are parsed before arithmetic.
     */
    public String todayIncome;
    public String shop_gold_horse;
    public String balance;

    public static class InfoBean implements Serializable {
        /**
         * id : 1
         * user_id : 260
         * shop_logo :
         * shop_image :
         * shop_name : 加个
         * shop_tel :
         * shop_address : 加个
         * longitude : 0.0000000000
         * latitude : 0.0000000000
         * shop_money : 0.00
         * total_order_num : 0
         * total_money : 0.00
         * shop_notice : 加个
         * distribute_mode : 2
         * freight_mode : 1
         * freight : 12.00
         * freight_money : 1.00
         * shop_name : 加个
         * shop_time : 加个
         * shop_type : 3
         * authentication : 4
         * serial_number : HM2018061320423818
         * cust_name :
         * id_no :
         * phone :
         * info :
         * registration_type :
         * merchant_no :
         */

        public String id;
        public String shop_logo;
        public String shop_image;
        public String shop_name;
        /**
         * shop_tel, shop_address, shop_names, cust_name, id_no and phone default to an empty
         * string, so reading them unset yields "" rather than null; the other String fields start
         * as null.
         */
        public String shop_tel = "";
        public String shop_address = "";
        /**
         * Doubles, whereas the sample shows them quoted, so values arrive here already converted
         * to numbers.
         */
        public double longitude;
        public double latitude;
        public String shop_money;
        public int total_order_num;
        public String total_money;
        public String shop_notice;
        public String shop_time;
        /**
         * shop_type and authentication are int codes compared as numbers.
         */
        public int shop_type;
        public int authentication;
        public String serial_number;
        public String shop_info;
        public String registration_type;
        public String merchant_no;
        /**
         * Defaults to "" unlike shop_name, which starts as null, so the two differ when neither is
         * set.
         */
        public String shop_names = "";
        public String cust_name = "";
        public String id_no = "";
        public String phone = "";
    }
}
