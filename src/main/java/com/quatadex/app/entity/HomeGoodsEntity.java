package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of home goods with the spike start and end times (seconds) and the ad bean. */
public class HomeGoodsEntity implements Serializable {
    public int pages;
    public List<GoodsbyCateidList.ListBean> list;
    /**
     * Both times are seconds; multiply by 1000 before comparing with System.currentTimeMillis(),
     * e.g. 90 s is 90,000 ms.
     */
    public long start_time;
    public long end_time;
    /**
     * bean has no getter; read thumb and link directly.
     */
    public BeanBean bean;

    public int getPages() {
        return pages;
    }

    public List<GoodsbyCateidList.ListBean> getList() {
        return list;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public static class BeanBean implements Serializable {
        public String thumb;
        public String link;
    }
}
