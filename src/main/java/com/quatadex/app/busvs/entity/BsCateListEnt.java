/*
 * Holds a serializable list of shop entries. Only id is an int; total_order_num stays a String,
 * though the sample shows a bare number.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class BsCateListEnt implements Serializable {

    public List<ListBean> list;

    public static class ListBean implements Serializable{
        /**
         * id : 17
         * shop_name : 支付测试商户
         * shop_logo : /uploads/image/20181228/2.png
         * total_order_num : 187
         * shop_time : 营业时间
         * shop_image :
         * shop_address :
         */

        public int id;
        public String shop_name;
        public String shop_logo;
        public String total_order_num;
        public String shop_time;
        public String shop_image;
        public String shop_address;


    }
}
