/*
 * Maps one page of saved shops, with page counters beside a data list of shop entries. Only
 * DataBean implements Serializable, so serializing the page wrapper itself throws
 * NotSerializableException.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionBsList {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * id : 4
         * goog_id : 35
         * shop_name : 店铺A
         * shop_image : /uploads/shop_list.png
         * shop_logo : /uploads/qrcode.png
         * shop_address :
         * shop_time : 周一至周五：09:00-21:00，周六：12:00-22:00，周日：13:30-00:00。
         * distance : 14
         * is_online : 1
         */

        public int id;
        public String goog_id;
        public String shop_name;
        public String shop_image;
        public String shop_logo;
        public String shop_address;
        public String shop_time;
        /**
         * Kept as text; the sample gives 14 with no unit.
         */
        public String distance;
        public int is_online;

    }
}
