/*
 * Maps a paged response in which list is a single ListBean object, not a collection. That object
 * holds the page counters and a data list of DataBean rows, each with ids, a price String and int
 * codes.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class RefundRecordEnt {

    /**
     * list : {"total":1,"per_page":15,"current_page":1,"last_page":1,"data":[{"id":1,"uid":18,"order_id":3,"price":"0.01","type":0,"addtime":1561443941,"zf":1}]}
     */

    public ListBean list;

    public static class ListBean {
        /**
         * total : 1
         * per_page : 15
         * current_page : 1
         * last_page : 1
         * data : [{"id":1,"uid":18,"order_id":3,"price":"0.01","type":0,"addtime":1561443941,"zf":1}]
         */

        public int total;
        public int per_page;
        public int current_page;
        public int last_page;
        public List<DataBean> data;


        public static class DataBean {
            /**
             * id : 1
             * uid : 18
             * order_id : 3
             * price : 0.01
             * type : 0
             * addtime : 1561443941
             * zf : 1
             */

            public int id;
            public int uid;
            public int order_id;
            /**
             * Text such as "0.01", kept exact rather than parsed as a double.
             */
            public String price;
            public int type;
            /**
             * An int, so values must stay within 2147483647; the sample gives a ten-digit value.
             */
            public int addtime;
            public int zf;


        }
    }
}
