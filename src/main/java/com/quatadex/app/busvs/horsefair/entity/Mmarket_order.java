/*
 * Holds an int type code and the main order number.
 */
package com.quatadex.app.busvs.horsefair.entity;

public class Mmarket_order {

    public int type;
    public String main_order_no;//主订单
}
