/*
 * Holds a list of category entries mirroring the sample. Unlike in BaCateEnt, id, pid, sort,
 * brand_id, status and is_deleted are ints here. They read as 0 when never set and need no
 * parsing.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class BsCateSecondEnt {

    /**
     * list : [{"id":38,"pid":4,"cate_title":"半挂牵引车","cate_desc":"3181","logo":"1","sort":0,"brand_id":0,"create_at":"2019-01-23 16:34:19","status":1,"is_deleted":0},{"id":37,"pid":4,"cate_title":"梁山重卡","cate_desc":"122","logo":"1","sort":0,"brand_id":29,"create_at":"2019-01-14 15:06:31","status":1,"is_deleted":0},{"id":36,"pid":4,"cate_title":"三轮摩托","cate_desc":"5432","logo":"1","sort":0,"brand_id":0,"create_at":"2019-01-05 20:19:11","status":1,"is_deleted":0}]
     */

    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 38
         * pid : 4
         * cate_title : 半挂牵引车
         * cate_desc : 3181
         * logo : 1
         * sort : 0
         * brand_id : 0
         * create_at : 2019-01-23 16:34:19
         * status : 1
         * is_deleted : 0
         */

        public int id;
        public int pid;
        public String cate_title;
        public String cate_desc;
        /**
         * Text; every sample entry carries "1" here rather than a path.
         */
        public String logo;
        public int sort;
        public int brand_id;
        public String create_at;
        /**
         * An int code; the sample shows only 1.
         */
        public int status;
        public int is_deleted;


    }
}
