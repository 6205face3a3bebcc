/*
 * One page of share records. list wraps the paging counters, and its data holds the rows for the
 * current page. current_page, per_page, last_page and total are copied as given and nothing here
 * computes one from another, so a pager that stops at last_page depends on the value in the
 * response.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class GoldenHorseShareRecordEntity implements Serializable {

    /**
     * list : {"current_page":1,"data":[{"id":25,"user_id":37,"collect_id":17,"price":3,"Situation":"回收","proportion":"10","proportion_price":3,"actual_price":2.7,"transfer_create_time":1537581877},{"id":26,"user_id":37,"collect_id":17,"price":3,"Situation":"回收","proportion":"10","proportion_price":3,"actual_price":2.7,"transfer_create_time":1537582236}],"per_page":10,"last_page":10,"total":86}
     */

    public ListBean list;

    public static class ListBean implements Serializable {
        /**
         * current_page : 1
         * data : [{"id":25,"user_id":37,"collect_id":17,"price":3,"Situation":"回收","proportion":"10","proportion_price":3,"actual_price":2.7,"transfer_create_time":1537581877},{"id":26,"user_id":37,"collect_id":17,"price":3,"Situation":"回收","proportion":"10","proportion_price":3,"actual_price":2.7,"transfer_create_time":1537582236}]
         * per_page : 10
         * last_page : 10
         * total : 86
         */

        public int current_page;
        public int per_page;
        public int last_page;
        public int total;
        /**
         * Null until set; may hold fewer than per_page rows.
         */
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            /**
             * id : 25
             * user_id : 37
             * collect_id : 17
             * price : 3
             * Situation : 回收
             * proportion : 10
             * proportion_price : 3
             * actual_price : 2.7
             * transfer_create_time : 1537581877
             */

            public int id;
            public int user_id;
            public int collect_id;
            /**
             * price, proportion, proportion_price and actual_price are Strings even though the
             * sample shows bare numbers such as 3 and 2.7, so callers parse them before
             * arithmetic.
             */
            public String price;
            /**
             * Capitalised, unlike the other fields, so it matches only a key spelled exactly
             * "Situation".
             */
            public String Situation;
            public String proportion;
            public String proportion_price;
            public String actual_price;
            /**
             * A long, unlike the int ids, so large time values fit without overflow.
             */
            public long transfer_create_time;
            /**
             * nickname and phone are absent from the sample row and can stay null.
             */
            public String nickname;
            public String phone;
        }
    }
}
