/*
 * Wraps the list of goods for a category. ListBean fields mirror the keys of the sample above.
 * Every field is a String except package_stock, so numeric values are parsed by the caller.
 */
package com.quatadex.app.entity;

import java.util.List;

public class GoodsbyCateidList {

    public List<ListBean> list;

    public static class ListBean {

        /**
         * id : 10
         * goods_title : 高级打印纸
         * goods_logo :
         * goods_desc : 3撒大苏打
         * cate_id : 6
         * shop_id : 7
         * limitation : -1
         * price : 1.00
         * favorite_num : 0
         * goods_price : 0
         * status : 2
         * create_at : 1531453348
         * freight_price : 2
         * kill_num : 0
         * kill_price : 0.00
         * rush_num : 0
         * rush_price : 0.00
         * is_seckill : 1
         * user_id : 5
         * is_audit : 3
         * is_rush : 1
         * sort : 0
         * silver_price : 0.00
         * kill_break : 0.00
         * kill_ticket : 1
         * package_sale : 10
         * package_stock : 0
         * unit : 个
         * is_deleted : 1
         */

        public String id;
        public String goods_title;
        /**
         * goods_image and goods_content are absent from the sample and can stay null.
         */
        public String goods_image;
        public String goods_logo;
        public String goods_desc;
        public String cate_id;
        public String shop_id;
        public String goods_content;
        /**
         * A String, so a check for a value such as the sample's -1 has to compare text or parse it
         * first.
         */
        public String limitation;
        public String price;
        public String favorite_num;
        public String goods_price;
        public String status;
        public String create_at;
        public String freight_price;
        public String kill_num;
        public String kill_price;
        public String rush_num;
        public String rush_price;
        /**
         * is_seckill, is_audit, is_rush and is_deleted are flag values kept as Strings and
         * compared as text.
         */
        public String is_seckill;
        public String user_id;
        public String is_audit;
        public String is_rush;
        public String sort;
        public String silver_price;
        public String kill_break;
        public String kill_ticket;
        /**
         * package_sale is a String while package_stock below is an int, so only the sale count
         * needs parsing.
         */
        public String package_sale;
        public int package_stock;
        public String unit;
        public String is_deleted;
    }
}
