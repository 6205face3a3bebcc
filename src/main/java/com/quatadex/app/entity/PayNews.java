/*
 * Response bean with token, msg and code, plus a nested DataBean holding a seqNo string.
 */
package com.quatadex.app.entity;

public class PayNews {

    public String token;
    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public String seqNo;
    }
}
