/*
 * Maps a paged list response: data holds page counters plus a list of DataEntity rows, each a
 * brief project entry matching the sample above. Both nested classes are non-static inner classes.
 * Each DataEntity instance therefore belongs to a DataBeanX instance, which in turn belongs to a
 * GatherEnt.
 */
package com.quatadex.app.busvs.crowd.entity;

import java.util.List;

public class GatherEnt {

    /**
     * data : {"current_page":1,"data":[{"id":1,"title":"疫情差，企业挣扎","classname":"医疗保健","introduction":"受疫情的影响，我们的员工都没领到这个月的工资 ，公司的组长的没钱给我们发工资我们也不知道这个公司什么转折，求关注抬头望明月！","logo":"/uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg","address":"/uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg","start_time":1537721996,"exit_time":1571072400,"names":"asdsadsad","class_id":4,"status":2}],"from":1,"last_page":8,"per_page":"15","total":1}
     */

    public DataBeanX data;



    public class DataBeanX {
        /**
         * current_page : 1
         * data : [{"id":1,"title":"疫情差，企业挣扎","classname":"医疗保健","introduction":"受疫情的影响，我们的员工都没领到这个月的工资 ，公司的组长的没钱给我们发工资我们也不知道这个公司什么转折，求关注抬头望明月！","logo":"/uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg","address":"/uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg","start_time":1537721996,"exit_time":1571072400,"names":"asdsadsad","class_id":4,"status":2}]
         * from : 1
         * last_page : 8
         * per_page : 15
         * total : 1
         */

        public int current_page;
        public int last_page;
        /**
         * A String, while current_page, last_page and total are ints; the sample sends per_page
         * quoted as "15".
         */
        public String per_page;
        public int total;
        public List<DataEntity> data;

        /**
         * CousGatherEnt uses this type as the element type of its list.
         */
        public class DataEntity {
            /**
             * id : 1
             * title : 疫情差，企业挣扎
             * classname : 医疗保健
             * introduction : 受疫情的影响，我们的员工都没领到这个月的工资 ，公司的组长的没钱给我们发工资我们也不知道这个公司什么转折，求关注抬头望明月！
             * logo : /uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg
             * address : /uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg
             * start_time : 1537721996
             * exit_time : 1571072400
             * names : asdsadsad
             * class_id : 4
             * status : 2
             */

            public String id;
            public String title;
            public String classname;
            public String introduction;
            public String logo;
            public String address;
            /**
             * Held as long here, while CrowdFundingDetEnt keeps the same time keys as int.
             */
            public long start_time;
            public long exit_time;
            public String names;
            /**
             * A String, though the sample gives the bare number 4; CrowdFundingDetEnt also keeps
             * class_id as text.
             */
            public String class_id;
            public int status;






        }
    }
}
