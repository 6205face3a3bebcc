/*
 * Wraps one string field, data, as the whole response body.
 */
package com.quatadex.app.busvs.horsefair.entity;

/**
 * 芝麻协议返回的
 */
public class ZmAgreement {

    public String data;
}
