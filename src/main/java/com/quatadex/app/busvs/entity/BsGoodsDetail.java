/*
 * Maps a goods detail response in which goods_info holds one item's fields. Its goods_spec list
 * pairs each list of spec ids with an InfoBean of price, goods_price, silver_price and cur_stock.
 * All four classes implement Serializable, so a filled instance can be serialized as a whole. Many
 * sample keys, such as kill_price or is_rush, have no field in GoodsInfoBean, while
 * assemblediscount and assembletype have no sample key.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class BsGoodsDetail implements Serializable{

    /**
     * goods_info : {"id":54,"cate_id":11,"user_id":11,"shop_id":3,"goods_title":"珍理奇","goods_image":"/uploads/image/20181204/2.png,/uploads/image/20181206/2.png,/uploads/image/20181204/timg.jpg","goods_desc":"商品描述测试","goods_logo":"/uploads/image/20181206/2.png","goods_price":"999.00","favorite_num":22,"price":"1000","kill_price":"0.00","kill_num":0,"kill_break":0,"silver_price":"100","create_at":"2018-12-08 14:59:22","limitation":0,"unit":"千克","freight_price":"0.00","package_sale":110,"package_stock":122,"sort":0,"status":1,"is_audit":1,"is_deleted":0,"is_rush":0,"rush_num":0,"rush_price":"0.00","kill_ticket":"0.00","preferential_name":"商品折扣券","preferential":0.55,"spec_names":[{"num":0}],"goods_content":"/uploads/image/20181206/2.png","goods_spec":[{"spec":[2,4],"info":{"price":"1000","goods_price":"999.00","silver_price":"100","cur_stock":12}},{"spec":[5,6],"info":{"price":"100.00","goods_price":"450.00","silver_price":"22.19","cur_stock":0}},{"spec":[7],"info":{"price":"250.00","goods_price":"210.00","silver_price":"22.19","cur_stock":0}},{"spec":[8,9],"info":{"price":"456.00","goods_price":"22.00","silver_price":"20.19","cur_stock":10}},{"spec":[10,11],"info":{"price":"123456.00","goods_price":"2.00","silver_price":"1.00","cur_stock":10000}},{"spec":[12],"info":{"price":"22.00","goods_price":"2.00","silver_price":"1.00","cur_stock":10000}},{"spec":[13,14],"info":{"price":"2.00","goods_price":"200.00","silver_price":"1.00","cur_stock":20}}]}
     */

    public GoodsInfoBean goods_info;

    public static class GoodsInfoBean implements Serializable {
        /**
         * id : 54
         * cate_id : 11
         * user_id : 11
         * shop_id : 3
         * goods_title : 珍理奇
         * goods_image : /uploads/image/20181204/2.png,/uploads/image/20181206/2.png,/uploads/image/20181204/timg.jpg
         * goods_desc : 商品描述测试
         * goods_logo : /uploads/image/20181206/2.png
         * goods_price : 999.00
         * favorite_num : 22
         * price : 1000
         * kill_price : 0.00
         * kill_num : 0
         * kill_break : 0
         * silver_price : 100
         * create_at : 2018-12-08 14:59:22
         * limitation : 0
         * unit : 千克
         * freight_price : 0.00
         * package_sale : 110
         * package_stock : 122
         * sort : 0
         * status : 1
         * is_audit : 1
         * is_deleted : 0
         * is_rush : 0
         * rush_num : 0
         * rush_price : 0.00
         * kill_ticket : 0.00
         * preferential_name : 商品折扣券
         * preferential : 0.55
         * spec_names : [{"num":0}]
         * goods_content : /uploads/image/20181206/2.png
         * goods_spec : [{"spec":[2,4],"info":{"price":"1000","goods_price":"999.00","silver_price":"100","cur_stock":12}},{"spec":[5,6],"info":{"price":"100.00","goods_price":"450.00","silver_price":"22.19","cur_stock":0}},{"spec":[7],"info":{"price":"250.00","goods_price":"210.00","silver_price":"22.19","cur_stock":0}},{"spec":[8,9],"info":{"price":"456.00","goods_price":"22.00","silver_price":"20.19","cur_stock":10}},{"spec":[10,11],"info":{"price":"123456.00","goods_price":"2.00","silver_price":"1.00","cur_stock":10000}},{"spec":[12],"info":{"price":"22.00","goods_price":"2.00","silver_price":"1.00","cur_stock":10000}},{"spec":[13,14],"info":{"price":"2.00","goods_price":"200.00","silver_price":"1.00","cur_stock":20}}]
         */

        public int id;
        public int cate_id;
        public int user_id;
        public int shop_id;
        public String goods_title;
        /**
         * A single String in which the sample joins three image paths with commas.
         */
        public String goods_image;
        public String goods_desc;
        public String goods_logo;
        public String goods_price;
        public int favorite_num;
        public String price;
        /**
         * The sample has no key for this field or for assembletype; both read as zero unless set.
         */
        public double assemblediscount;
        public int assembletype;
        /**
         * A double, so the sample's 0.55 is held only approximately in binary floating point.
         */
        public double preferential;
        public String silver_price;
        public String create_at;
        public String limitation;
        public String unit;
        public String freight_price;
        /**
         * Both package_sale and package_stock are ints; the sample gives 110 and 122.
         */
        public int package_sale;

        public int sort;
        public int status;
        public int is_audit;
        public int is_deleted;
        public int package_stock;
        public String preferential_name;
        /**
         * A String, while the sample sends an array of objects for this key.
         */
        public String spec_names;
        /**
         * Holds an image path in the sample rather than prose.
         */
        public String goods_content;
        /**
         * One entry per spec combination; in the sample, the first combination [2,4] maps to price
         * "1000", goods_price "999.00" and cur_stock 12.
         */
        public List<GoodsSpecBean> goods_spec;

        /**
         * Pairs a list of spec ids with the price and stock of that combination.
         */
        public static class GoodsSpecBean implements Serializable{
            /**
             * spec : [2,4]
             * info : {"price":"1000","goods_price":"999.00","silver_price":"100","cur_stock":12}
             */

            public InfoBean info;
            /**
             * Held as Strings, though the sample lists numbers such as 2 and 4, so any id
             * comparison must be done as text.
             */
            public List<String> spec;

            public static class InfoBean implements Serializable{
                /**
                 * price : 1000
                 * goods_price : 999.00
                 * silver_price : 100
                 * cur_stock : 12
                 */

                public String price;
                /**
                 * Starts as "0" so the field is not null when never assigned; silver_price does
                 * the same, while price and cur_stock start as null.
                 */
                public String goods_price = "0";
                public String silver_price = "0";
                /**
                 * A String, though the sample gives numbers such as 12, 0 and 10000.
                 */
                public String cur_stock;
            }
        }
    }
}
