/*
 * Holds two String values; list is a plain String, not a collection.
 */
package com.quatadex.app.busvs.entity;

public class Bsregister {


    public String serialNo;
    public String list;

}
