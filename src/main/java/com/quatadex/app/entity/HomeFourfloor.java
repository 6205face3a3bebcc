/*
 * Groups goods for a home section. Each DataBean has an id, a name, a thumbnail and its own
 * ListBean goods. Every level implements Serializable, so the whole tree can be passed as one
 * value.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class HomeFourfloor implements Serializable {


    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * id : 5
         * group_name : 限时疯抢
         * list : []
         */

        public int id;
        public String group_name;
        public String thumb;//'分组缩略图'
        /**
         * Can be empty, as in the sample; it is null only when unset.
         */
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            public int id;
            public int group_id;
            public String goods_title;
            public String goods_logo;//'商品缩略图',
            public String goods_image; //'商品详情图',
            public String price;
            public String goods_price;//'市场价',
            /**
             * package_stock is an int while every price is a String, so only stock supports
             * arithmetic directly.
             */
            public int package_stock;
            public String silver_price;

        }
    }
}
