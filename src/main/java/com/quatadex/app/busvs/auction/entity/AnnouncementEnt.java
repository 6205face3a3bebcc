/*
 * Deserialization target: a list of entries, each carrying only a title.
 */
package com.quatadex.app.busvs.auction.entity;

import java.io.Serializable;
import java.util.List;

/** Auction announcements. */
public class AnnouncementEnt implements Serializable {
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String title;
    }
}
