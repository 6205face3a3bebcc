/*
 * Holds a serializable list of goods entries with the same fields as BsGoodsListEnt.ListBean
 * except goods_label. Prices stay Strings, while ids, counts and flags are ints.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsListEntity implements Serializable{

    public List<ListBean> list;

    public static class ListBean implements Serializable{
        /**
         * id : 88
         * cate_id : 10
         * user_id : 5
         * shop_id : 3
         * goods_title : 196
         * goods_image : /uploads/image/20190308/qq32.png,/uploads/image/20190308/qq51222.jpg,/uploads/image/20190308/qq51221.jpg
         * goods_desc : 满十件过分
         * goods_logo : /uploads/image/20190219/qq51221.jpg
         * goods_price : 250.00
         * favorite_num : 1
         * price : 250
         * kill_price : 0.00
         * kill_num : 0
         * kill_break : 0
         * silver_price : 30
         * create_at : 2019-04-26 19:04:17
         * limitation : 0
         * unit : 孔
         * freight_price : 0.00
         * package_sale : 10
         * package_stock : 20
         * sort : 0
         * status : 1
         * is_audit : 1
         * is_deleted : 0
         * is_rush : 0
         * rush_num : 0
         * rush_price : 0.00
         * kill_ticket : 0.00
         */

        public int id;
        public int cate_id;
        public int user_id;
        public int shop_id;
        public String goods_title;
        /**
         * The sample joins three image paths here with commas.
         */
        public String goods_image;
        public String goods_desc;
        public String goods_logo;
        public String goods_price;
        public int favorite_num;
        /**
         * The sample gives "250" here and "250.00" in goods_price, the same amount written
         * differently, so the two only match when compared as numbers, not as text.
         */
        public String price;
        public String kill_price;
        public int kill_num;
        public int kill_break;
        public String silver_price;
        public String create_at;
        public int limitation;
        public String unit;
        public String freight_price;
        /**
         * The sample gives 10 for package_sale and 20 for package_stock.
         */
        public int package_sale;
        public int package_stock;
        public int sort;
        public int status;
        public int is_audit;
        public int is_deleted;
        /**
         * The sample entry has is_rush 0 with rush_num 0 and rush_price "0.00".
         */
        public int is_rush;
        public int rush_num;
        public String rush_price;
        public String kill_ticket;
        /**
         * The sample has no key for is_seckill or goods_content, so they stay 0 and null unless
         * set.
         */
        public int is_seckill;
        public String goods_content;

    }
}
