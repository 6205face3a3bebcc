/*
 * Holds two int flags, need and need_confirm, and a text content field.
 */
package com.quatadex.app.entity;

public class ReaNameEnt {


    /**
     * need : 0
     * need_confirm : 0
     * content : 用真实姓名才有更多人来找你哦~
     */

    public int need;
    public int need_confirm;
    public String content;
}
