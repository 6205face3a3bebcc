/*
 * Maps a response envelope of code, msg and token whose data object has no fields.
 */
package com.quatadex.app.busvs.entity;

public class NoData {

    /**
     * code : 203
     * msg : 账号黑名单用户
     * data :
     */

    public int code;
    public String msg;
    public String token;
    public DataBean data;



    public static class DataBean {

    }
}
