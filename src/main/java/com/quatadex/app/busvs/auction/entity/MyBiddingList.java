/*
 * Deserialization shape for a nested page: the outer data holds a second data list of bid rows.
 * Each row has its region parts, price and creation time, all as strings.
 */
package com.quatadex.app.busvs.auction.entity;

import java.io.Serializable;
import java.util.List;

/** One page of the user's bids (data.data). */
public class MyBiddingList implements Serializable {
    public DataBeanX data;

    public static class DataBeanX implements Serializable {
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public String province;
            public String city;
            public String county;
            public String price;
            /**
             * Kept as text and shown unchanged by MyBiddingAdapter.
             */
            public String create_time;
        }
    }
}
