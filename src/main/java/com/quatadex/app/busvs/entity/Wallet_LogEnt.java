/*
 * Maps a paged log response: pages holds counters and a data list of log rows, and profit sits at
 * the top level as a String. current_page is a String, matching the quoted "3" in the sample,
 * while total, per_page and last_page are ints.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class Wallet_LogEnt {


    /**
     * pages : {"total":65,"per_page":15,"current_page":"3","last_page":5,"data":[{"id":1471,"uid":45,"resource_uid":0,"beforeprofit":"0","profit":"1","type":17,"remarks":"首次去","cttime":"2019-04-14 17:24:26"},{"id":1470,"uid":45,"resource_uid":0,"beforeprofit":"0","profit":"1","type":17,"remarks":"首次去","cttime":"2019-04-14 17:24:26"},{"id":1469,"uid":45,"resource_uid":0,"beforeprofit":"0","profit":"1","type":17,"remarks":"首次去","cttime":"2019-04-14 17:24:26"}]}
     * profit : 0.00
     */

    public PagesBean pages;
    public String profit;

    public static class PagesBean {
        /**
         * total : 65
         * per_page : 15
         * current_page : 3
         * last_page : 5
         * data : [{"id":1471,"uid":45,"resource_uid":0,"beforeprofit":"0","profit":"1","type":17,"remarks":"首次去","cttime":"2019-04-14 17:24:26"},{"id":1470,"uid":45,"resource_uid":0,"beforeprofit":"0","profit":"1","type":17,"remarks":"首次去","cttime":"2019-04-14 17:24:26"},{"id":1469,"uid":45,"resource_uid":0,"beforeprofit":"0","profit":"1","type":17,"remarks":"首次去","cttime":"2019-04-14 17:24:26"}]
         */

        public int total;
        public int per_page;
        /**
         * The sample gives total 65 at per_page 15, so last_page 5 is 65/15 rounded up (4.33
         * becomes 5).
         */
        public int last_page;
        public List<DataBean> data;
        public String current_page;

        public static class DataBean {
            /**
             * id : 1471
             * uid : 45
             * resource_uid : 0
             * beforeprofit : 0
             * profit : 1
             * type : 17
             * remarks : 首次去
             * cttime : 2019-04-14 17:24:26
             * nickname
             */
            public int id;
            public int uid;
            public int resource_uid;
            /**
             * Text; in the sample every row has beforeprofit "0" and profit "1".
             */
            public String beforeprofit;
            public String profit;
            public int type;
            public String remarks;
            public String cttime;
            /**
             * Typed Object, so reading it as text needs a cast or toString; the sample lists the
             * key with no value.
             */
            public Object nickname;

        }
    }
}
