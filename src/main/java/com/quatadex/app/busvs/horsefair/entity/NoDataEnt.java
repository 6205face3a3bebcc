/*
 * Response holder with code, message, token and a data part of a notice string, an int
 * need_confirm, seqNo and a raw data string.
 */
package com.quatadex.app.busvs.horsefair.entity;

/**
 * 无数据返回的 状态
 */
public class NoDataEnt {

    public int code;
    public String msg;
    public String token;
    public NoDataEnt.DataBean data;

    public static class DataBean {

        public String auction_notice;
        public int need_confirm;
        public String seqNo;
        public String data;
    }
}
