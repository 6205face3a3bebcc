/*
 * Maps a shop's goods list response: shop_info carries the shop's name, logo and two counts, and
 * list holds goods entries mirroring the sample keys. Amounts such as goods_price, kill_price and
 * rush_price stay Strings. Ids, counts and flags are ints that read as 0 when never assigned.
 * ListBean adds is_seckill, goods_content and goods_label, none of which has a key in the sample.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class BsGoodsListEnt {

    /**
     * list : [{"id":103,"cate_id":4,"user_id":1,"shop_id":3,"goods_title":"测试商品09901审核","goods_image":"1","goods_desc":"描述","goods_logo":"1","goods_price":"100.00","favorite_num":0,"price":"0.00","kill_price":"0.00","kill_num":0,"kill_break":0,"silver_price":"0.00","create_at":"2018-11-30 17:00:47","limitation":1,"unit":"捆","freight_price":"0.00","package_sale":123,"package_stock":456,"sort":12,"status":0,"is_audit":0,"is_deleted":0,"is_rush":0,"rush_num":0,"rush_price":"0.00","kill_ticket":"0.00"},{"id":102,"cate_id":4,"user_id":1,"shop_id":3,"goods_title":"商品7","goods_image":"1","goods_desc":"描述","goods_logo":"1","goods_price":"100.00","favorite_num":123,"price":"0.00","kill_price":"99.00","kill_num":5,"kill_break":5,"silver_price":"0.00","create_at":"2018-11-26 14:55:42","limitation":0,"unit":"捆","freight_price":"0.00","package_sale":1,"package_stock":1234,"sort":1234,"status":0,"is_audit":0,"is_deleted":0,"is_rush":1,"rush_num":555,"rush_price":"54.00","kill_ticket":"0.00"},{"id":101,"cate_id":4,"user_id":1,"shop_id":3,"goods_title":"商品11秒杀","goods_image":"1","goods_desc":"描述","goods_logo":"1","goods_price":"100.00","favorite_num":123,"price":"0.00","kill_price":"99.00","kill_num":5,"kill_break":5,"silver_price":"0.00","create_at":"2018-11-28 20:07:06","limitation":0,"unit":"捆捆","freight_price":"10.00","package_sale":12345,"package_stock":123456,"sort":1234,"status":0,"is_audit":0,"is_deleted":0,"is_rush":0,"rush_num":0,"rush_price":"0.00","kill_ticket":"0.00"},{"id":99,"cate_id":4,"user_id":1,"shop_id":3,"goods_title":"测试商品099","goods_image":"1","goods_desc":"描述","goods_logo":"1","goods_price":"100.00","favorite_num":0,"price":"0.00","kill_price":"0.00","kill_num":0,"kill_break":0,"silver_price":"0.00","create_at":"2018-11-30 17:00:54","limitation":1,"unit":"捆","freight_price":"0.00","package_sale":123,"package_stock":456,"sort":12,"status":0,"is_audit":0,"is_deleted":0,"is_rush":0,"rush_num":0,"rush_price":"0.00","kill_ticket":"0.00"},{"id":97,"cate_id":7,"user_id":2,"shop_id":3,"goods_title":"测试商品","goods_image":"1","goods_desc":"描述","goods_logo":"1","goods_price":"100.00","favorite_num":0,"price":"0.00","kill_price":"0.00","kill_num":0,"kill_break":0,"silver_price":"0.00","create_at":"2018-11-30 15:43:37","limitation":1,"unit":"捆","freight_price":"10.00","package_sale":123,"package_stock":456,"sort":12,"status":0,"is_audit":0,"is_deleted":0,"is_rush":0,"rush_num":0,"rush_price":"0.00","kill_ticket":"0.00"}]
     * shop_info : {"shop_name":"店铺名称测试商品1","shop_logo":"1","goods_num":1,"total_order_num":1}
     */

    public ShopInfoBean shop_info;
    public List<ListBean> list;

    /**
     * Summary of the shop itself, separate from its goods list; goods_num and total_order_num are
     * ints.
     */
    public static class ShopInfoBean {
        /**
         * shop_name : 店铺名称测试商品1
         * shop_logo : 1
         * goods_num : 1
         * total_order_num : 1
         */

        public String shop_name;
        public String shop_logo;
        public int goods_num;
        public int total_order_num;

    }

    public static class ListBean {
        /**
         * id : 103
         * cate_id : 4
         * user_id : 1
         * shop_id : 3
         * goods_title : 测试商品09901审核
         * goods_image : 1
         * goods_desc : 描述
         * goods_logo : 1
         * goods_price : 100.00
         * favorite_num : 0
         * price : 0.00
         * kill_price : 0.00
         * kill_num : 0
         * kill_break : 0
         * silver_price : 0.00
         * create_at : 2018-11-30 17:00:47
         * limitation : 1
         * unit : 捆
         * freight_price : 0.00
         * package_sale : 123
         * package_stock : 456
         * sort : 12
         * status : 0
         * is_audit : 0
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
         * Holds "1" in every sample entry rather than image paths.
         */
        public String goods_image;
        public String goods_desc;
        public String goods_logo;
        public String goods_price;
        public int favorite_num;
        /**
         * Every sample entry gives "0.00" here, while goods_price is "100.00".
         */
        public String price;
        /**
         * The sample has "99.00" in the two entries whose kill_num and kill_break are 5, and
         * "0.00" in the others.
         */
        public String kill_price;
        public int kill_num;
        public int kill_break;
        public String silver_price;
        public String create_at;
        /**
         * An int here, while BsGoodsDetail keeps limitation as a String.
         */
        public int limitation;
        public String unit;
        /**
         * Text such as "0.00" or "10.00" in the sample.
         */
        public String freight_price;
        /**
         * The sample pairs such as 123 and 456 show that package_sale and package_stock vary
         * independently.
         */
        public int package_sale;
        public int package_stock;
        /**
         * The sample values 12 and 1234 repeat across entries, so sort does not identify an entry.
         */
        public int sort;
        /**
         * Every sample entry shows 0 for status, is_audit and is_deleted.
         */
        public int status;
        public int is_audit;
        public int is_deleted;
        /**
         * In the sample, only the entry with is_rush 1 has a nonzero rush_num (555) and rush_price
         * ("54.00").
         */
        public int is_rush;
        public int rush_num;
        public String rush_price;
        public String kill_ticket;
        /**
         * The sample has no key for this field; it stays 0 unless set.
         */
        public int is_seckill;
        public String goods_content;
        /**
         * The sample has no key for this field; it stays null unless set.
         */
        public String goods_label;


    }
}
