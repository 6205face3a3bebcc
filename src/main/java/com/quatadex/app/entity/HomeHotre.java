/*
 * Holds one large banner entry and a list of small ones. BigimgBean and SmallimgBean have
 * identical fields but are separate types, so code written for one cannot take the other without
 * copying field by field.
 */
package com.quatadex.app.entity;

import java.util.List;

public class HomeHotre {


    /**
     * A single object and null when unset, whereas smallimg is a list.
     */
    public BigimgBean bigimg;
    public List<SmallimgBean> smallimg;

    public static class BigimgBean {
        /**
         * id : 1
         * title : 大会消息推荐位1
         * desc :
         * link_type : 1
         * link :
         * link_id : 0
         * banner_position : 27
         * is_adver : 1
         * is_deleted : 1
         * sort : 7
         * createtime : 1530083597
         */

        public int id;
        public String title;
        public String desc;
        public String thumb;
        public int link_type;
        /**
         * Can be null, as the small sample shows, so callers check it before opening it.
         */
        public String link;
        /**
         * link_id is a String while id is an int, so matching them needs a conversion.
         */
        public String link_id;
        public int banner_position;
        public int is_adver;
        public int is_deleted;
        public int sort;
        public int createtime;
    }

    /**
     * Same fields and types as BigimgBean; a change to one should be mirrored in the other if code
     * treats them alike.
     */
    public static class SmallimgBean {
        /**
         * id : 2
         * title : 活动推荐位
         * desc :
         * link_type : 1
         * link : null
         * link_id : 0
         * banner_position : 29
         * is_adver : 1
         * is_deleted : 1
         * sort : 9
         * createtime : 1530084163
         */

        public int id;
        public String title;
        public String desc;
        public String thumb;
        public int link_type;
        /**
         * Can be null, as the sample shows, so callers check it before use.
         */
        public String link;
        public String link_id;
        public int banner_position;
        public int is_adver;
        public int is_deleted;
        public int sort;
        public int createtime;
    }
}
