/*
 * Maps a response envelope whose data field nests a second data object carrying id, shop_status
 * and audi_remarks. Reading the remark therefore takes data.data.audi_remarks. code is an int, and
 * token sits beside msg.
 */
package com.quatadex.app.busvs.entity;

public class BsAppstatus {

    /**
     * code : 205
     * msg : 账号审核失败
     * data : {"data":{"id":"14","shop_status":"4","audi_remarks":"资料填写错误"}}
     */

    public int code;
    public String msg;
    public String token;
    public DataBeanX data;

    public static class DataBeanX {
        /**
         * data : {"id":"14","shop_status":"4","audi_remarks":"资料填写错误"}
         */

        public DataBean data;

        public static class DataBean {
            /**
             * id : 14
             * shop_status : 4
             * audi_remarks : 资料填写错误
             */

            public String id;
            public int shop_status;
            public String audi_remarks;


        }
    }
}
