/*
 * Plain data holder for one spike item's details: the session times sit at the top level, and a
 * nested GoodBean holds the item's text, images, prices and counts; all fields are public and have
 * no getters.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Answer of the spike goods details call (seckill/good). */
public class SpikeDetailsEntity implements Serializable {
    public long start_time;
    public long end_time;
    public long current_time;
    public GoodBean good;

    public static class GoodBean implements Serializable {
        public String id;
        public String goods_title;
        public List<String> goods_image;
        public String goods_content;
        public String goods_price;
        public String kill_price;
        public String kill_ticket;
        public int kill_num;
        public int limitation;
    }
}
