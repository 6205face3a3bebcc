/*
 * Holds a single String under the key alipay.
 */
package com.quatadex.app.busvs.entity;

public class OrderPayEnt {

    public String alipay;

}
