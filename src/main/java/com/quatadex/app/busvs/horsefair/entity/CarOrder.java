/*
 * Plain holder for a status code, message, token and a nested data part with an int type and a
 * main order number.
 */
package com.quatadex.app.busvs.horsefair.entity;

/**
 * 加入购物车返回的
 */
public class CarOrder {


        public int code;
        public String msg;
        public String token;
        public DataBean data;

        public static class DataBean {

            public int type;
            public String main_order_no;
        }

}
