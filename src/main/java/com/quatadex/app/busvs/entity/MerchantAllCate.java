/*
 * Maps a two-level category tree in which list holds the top-level entries. Each entry's pid field
 * is not an id but a list of child PidBean categories, as the sample shows. PidBean has its own
 * pid, typed List<?> and empty in every sample child, so deeper levels would not be typed as
 * PidBean.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class MerchantAllCate {

    /**
     * list : [{"id":3,"pid":[{"id":3,"pid":[],"cate_title":"汽车保养","cate_desc":"双方都","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:54:11","status":1,"is_deleted":0},{"id":4,"pid":[],"cate_title":"轮胎","cate_desc":"双方都双方都","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:54:46","status":1,"is_deleted":0},{"id":5,"pid":[],"cate_title":"换油","cate_desc":"双方都双","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:55:19","status":1,"is_deleted":0},{"id":6,"pid":[],"cate_title":"空调清洗","cate_desc":"双方都","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:55:43","status":1,"is_deleted":0},{"id":7,"pid":[],"cate_title":"洗车","cate_desc":"双方都双","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:56:02","status":1,"is_deleted":0},{"id":8,"pid":[],"cate_title":"汽车美容","cate_desc":"双方都双方都双","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:56:26","status":1,"is_deleted":0}],"cate_title":"最新","cate_desc":"无","logo":"地址","sort":0,"brand_id":0,"create_at":"2018-11-21 14:55:42","status":1,"is_deleted":0}]
     */

    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 3
         * pid : [{"id":3,"pid":[],"cate_title":"汽车保养","cate_desc":"双方都","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:54:11","status":1,"is_deleted":0},{"id":4,"pid":[],"cate_title":"轮胎","cate_desc":"双方都双方都","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:54:46","status":1,"is_deleted":0},{"id":5,"pid":[],"cate_title":"换油","cate_desc":"双方都双","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:55:19","status":1,"is_deleted":0},{"id":6,"pid":[],"cate_title":"空调清洗","cate_desc":"双方都","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:55:43","status":1,"is_deleted":0},{"id":7,"pid":[],"cate_title":"洗车","cate_desc":"双方都双","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:56:02","status":1,"is_deleted":0},{"id":8,"pid":[],"cate_title":"汽车美容","cate_desc":"双方都双方都双","logo":"www.baidu.com","sort":0,"brand_id":0,"create_at":"2018-11-12 14:56:26","status":1,"is_deleted":0}]
         * cate_title : 最新
         * cate_desc : 无
         * logo : 地址
         * sort : 0
         * brand_id : 0
         * create_at : 2018-11-21 14:55:42
         * status : 1
         * is_deleted : 0
         */

        public int id;
        public String cate_title;
        public String cate_desc;
        public String logo;
        /**
         * Every sample child has sort 0, so sort alone gives no order among them.
         */
        public int sort;
        public int brand_id;
        public String create_at;
        public int status;
        public int is_deleted;
        /**
         * The children of this entry; the sample's single top entry has six, with ids 3 to 8.
         */
        public List<PidBean> pid;

        /**
         * Has the same fields as ListBean except pid, which is a wildcard list rather than a typed
         * one.
         */
        public static class PidBean {

            public int id;
            public String cate_title;
            public String cate_desc;
            public String logo;
            public int sort;
            public int brand_id;
            public String create_at;
            public int status;
            public int is_deleted;
            /**
             * Because the element type is a wildcard, elements can only be read as Object unless
             * cast.
             */
            public List<?> pid;

        }
    }
}
