package com.quatadex.app.busvs.entity;

/**
 * code and msg sit at top level and are repeated in data, e.g. 204 with a review-pending message.
 */
public class BsAppEntity {

    /**
     * code : 204
     * msg : 账号审核中
     * data : {"msg":"账号审核中","code":204}
     */

    public int code;
    public String msg;
    /**
     * token is not in the sample and stays null when it is left out.
     */
    public String token;
    public DataBean data;

    public static class DataBean {
        /**
         * msg : 账号审核中
         * code : 204
         */

        public String msg;
        public int code;


    }
}
