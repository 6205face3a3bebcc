/*
 * Holds a list of auction records as DataBean entries whose public fields mirror the keys in the
 * sample above. Every value is kept as a String except add_time.
 */
package com.quatadex.app.busvs.crowd.entity;

import java.util.List;

public class AuctionEnt {


    /**
     * describe : 三背大圣遗址
     * type : 2
     * gid :
     * id : 2
     * uid : 28
     * status : 1
     * refund_price : 0
     * bidding_price :
     * add_time : 1556874220
     * nickname :
     * payment_status : 0
     * incomename :
     * incomeprice : 300
     */

    public List<DataBean> data;

    public  static class DataBean {
        public String describe;
        public String type;
        public String gid;
        public String id;
        public String uid;
        public String status;
        public String refund_price;
        public String bidding_price;
        /**
         * A long, so ten-digit values like the sample's 1556874220 fit easily.
         */
        public long add_time;
        public String nickname;
        public String payment_status;
        public String incomename;
        public String incomeprice;


    }
}
