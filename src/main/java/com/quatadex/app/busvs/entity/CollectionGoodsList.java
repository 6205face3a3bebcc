/*
 * Maps one page of saved goods with the same fields as BsCollectionGoodsList; here too DataBean
 * implements Serializable while the outer page class does not.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionGoodsList {


    /**
     * current_page : 1
     * data : [{"goods_logo":"/files/20200330/5ac98229c960b5ed04e884512f796a66.jpg","goods_title":"线下07","spec_value":"256G,外观1","spec_param":"256G,外观1","goods_price":"单位：","id":4,"goog_id":162,"shop_name":"线下线上测试shuaz","shop_id":34,"goods_spec":"a:2:{s:4:\"7256\";i:256;s:4:\"7257\";i:257;}"}]
     * last_page : 1
     * per_page : 15
     * total : 1
     */

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<DataBean> data;

    public static class DataBean  implements Serializable{

        public int id;
        public int goog_id;
        public String goods_title;
        public String goods_logo;
        /**
         * A String; the sample carries a label text here rather than a number, so parsing it as a
         * price can throw NumberFormatException.
         */
        public String goods_price;
        public String spec_value;
        public String spec_param;
        public int shop_id;
        public String shop_name;
        public String goods_spec;


    }
}
