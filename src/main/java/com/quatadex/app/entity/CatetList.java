/*
 * Wraps a list of category records in which every field is a String, numeric ones included, so
 * callers parse values such as pid, sort or status themselves.
 */
package com.quatadex.app.entity;

import java.util.List;

public class CatetList {

    public List<ListBean> list;


    public static class ListBean {
        /**
         * id : 2
         * cate_title : 生鲜食品
         * cate_desc : 新鲜
         * pid : 0
         * create_at : 1530437204
         * status : 1
         * is_deleted : 1
         * sort : 0
         * is_recommend : 2
         * brand_id : 0
         */

        public String id;
        public String cate_title;
        public String cate_desc;
        public String pid;
        /**
         * logo does not appear in the sample above, so it can stay null when a response lacks it.
         */
        public String logo;
        public String create_at;
        public String status;
        public String is_deleted;
        public String sort;
        public String is_recommend;
        public String brand_id;
    }
}
