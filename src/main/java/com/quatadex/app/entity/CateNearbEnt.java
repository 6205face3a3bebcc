/*
 * Pairs a display title with an int image resource id, both set once by the constructor.
 */
package com.quatadex.app.entity;

public class CateNearbEnt {
    public String title;
    public int img_id;

    public CateNearbEnt(String title, int img_id) {
        this.title = title;
        this.img_id = img_id;
    }
}
