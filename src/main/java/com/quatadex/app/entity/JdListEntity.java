/*
 * Product search response: an int code, a message and data holding totalCount and the lists of
 * items. Each ListsBean nests a price object, a coupon object with a list of coupons, and an image
 * object with a list of images. Reaching an item's first image goes data, lists.get(i), imageInfo,
 * imageList.get(0), url, and any step can be null or empty when unset.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class JdListEntity implements Serializable {

    /**
     * code : 200
     * data : {"totalCount":"905","lists":[{"skuId":"22396424","skuName":"Best Care洗衣洗洁精槽（除菌）370g","priceInfo":{"price":"9.10"},"couponInfo":{"couponList":[{"bindType":1,"getEndTime":"2018-11-15 23:59:59","getStartTime":"2018-10-15 00:00:00","link":"https://a.jd.com/dnQPl1m","quota":"满299使用","platformType":"2","discount":"200","useEndTime":"2018-11-15 23:59:59","useStartTime":"2018-10-15 00:00:00"},{"bindType":1,"getEndTime":"2018-11-23 23:59:59","getStartTime":"2018-10-15 00:00:00","link":"https://a.jd.com/KQseIVl","quota":"满149使用","platformType":"2","discount":"100","useEndTime":"2018-11-23 23:59:59","useStartTime":"2018-10-15 00:00:00"}]},"materialUrl":"http://item.jd.com/22396424.html","brandName":"Bestcare","brandCode":"20189","owner":"p","spuid":"","comments":"23","goodCommentsShare":"95","inOrderCount30Days":"513","inOrderComm30Days":"1","imageInfo":{"imageList":[{"url":"http://img12.360buyimg.com/n0/jfs/t1/30875/35/406/358389/5bc28af7E64ac2416/8c2bb82e2e04dfed.jpg"}]},"isJdSale":"0","isHot":"0","desc":""}]}
     * msg : success
     */

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable {
        /**
         * totalCount : 905
         * lists : [{"skuId":"22396424","skuName":"Best Care洗衣洗洁精槽（除菌）370g","priceInfo":{"price":"9.10"},"couponInfo":{"couponList":[{"bindType":1,"getEndTime":"2018-11-15 23:59:59","getStartTime":"2018-10-15 00:00:00","link":"https://a.jd.com/dnQPl1m","quota":"满299使用","platformType":"2","discount":"200","useEndTime":"2018-11-15 23:59:59","useStartTime":"2018-10-15 00:00:00"},{"bindType":1,"getEndTime":"2018-11-23 23:59:59","getStartTime":"2018-10-15 00:00:00","link":"https://a.jd.com/KQseIVl","quota":"满149使用","platformType":"2","discount":"100","useEndTime":"2018-11-23 23:59:59","useStartTime":"2018-10-15 00:00:00"}]},"materialUrl":"http://item.jd.com/22396424.html","brandName":"Bestcare","brandCode":"20189","owner":"p","spuid":"","comments":"23","goodCommentsShare":"95","inOrderCount30Days":"513","inOrderComm30Days":"1","imageInfo":{"imageList":[{"url":"http://img12.360buyimg.com/n0/jfs/t1/30875/35/406/358389/5bc28af7E64ac2416/8c2bb82e2e04dfed.jpg"}]},"isJdSale":"0","isHot":"0","desc":""}]
         */

        public String totalCount;
        /**
         * Null until set; it can hold fewer items than totalCount.
         */
        public List<ListsBean> lists;

        public static class ListsBean implements Serializable {
            /**
             * skuId : 22396424
             * skuName : Best Care洗衣洗洁精槽（除菌）370g
             * priceInfo : {"price":"9.10"}
             * couponInfo : {"couponList":[{"bindType":1,"getEndTime":"2018-11-15 23:59:59","getStartTime":"2018-10-15 00:00:00","link":"https://a.jd.com/dnQPl1m","quota":"满299使用","platformType":"2","discount":"200","useEndTime":"2018-11-15 23:59:59","useStartTime":"2018-10-15 00:00:00"},{"bindType":1,"getEndTime":"2018-11-23 23:59:59","getStartTime":"2018-10-15 00:00:00","link":"https://a.jd.com/KQseIVl","quota":"满149使用","platformType":"2","discount":"100","useEndTime":"2018-11-23 23:59:59","useStartTime":"2018-10-15 00:00:00"}]}
             * materialUrl : http://item.jd.com/22396424.html
             * brandName : Bestcare
             * brandCode : 20189
             * owner : p
             * spuid :
             * comments : 23
             * goodCommentsShare : 95
             * inOrderCount30Days : 513
             * inOrderComm30Days : 1
             * imageInfo : {"imageList":[{"url":"http://img12.360buyimg.com/n0/jfs/t1/30875/35/406/358389/5bc28af7E64ac2416/8c2bb82e2e04dfed.jpg"}]}
             * isJdSale : 0
             * isHot : 0
             */

            public String skuId;
            public String skuName;
            /**
             * The price sits one level down as priceInfo.price, so priceInfo must be checked for
             * null first.
             */
            public PriceInfoBean priceInfo;
            public CouponInfoBean couponInfo;
            public String materialUrl;
            public String brandName;
            public String brandCode;
            public String owner;
            /**
             * Empty in the sample, so callers cannot rely on it to identify an item.
             */
            public String spuid;
            /**
             * comments, goodCommentsShare, inOrderCount30Days and inOrderComm30Days are counts
             * kept as Strings and parsed before arithmetic.
             */
            public String comments;
            public String goodCommentsShare;
            public String inOrderCount30Days;
            public String inOrderComm30Days;
            public ImageInfoBean imageInfo;
            /**
             * isJdSale and isHot are flag Strings, "0" in the sample, and are compared as text.
             */
            public String isJdSale;
            public String isHot;

            public static class PriceInfoBean implements Serializable {
                /**
                 * price : 9.10
                 */

                public String price;
            }

            /**
             * Wraps the coupon list; an item without coupons can leave couponList null or empty.
             */
            public static class CouponInfoBean implements Serializable {
                public List<CouponListBean> couponList;

                public static class CouponListBean implements Serializable {
                    /**
                     * bindType : 1
                     * getEndTime : 2018-11-15 23:59:59
                     * getStartTime : 2018-10-15 00:00:00
                     * link : https://a.jd.com/dnQPl1m
                     * quota : 满299使用
                     * platformType : 2
                     * discount : 200
                     * useEndTime : 2018-11-15 23:59:59
                     * useStartTime : 2018-10-15 00:00:00
                     */

                    public String bindType;
                    /**
                     * getEndTime and getStartTime are fields, not methods, despite their names;
                     * the get and use time fields are plain Strings in a year-month-day
                     * hours:minutes:seconds layout, with no parsing here.
                     */
                    public String getEndTime;
                    public String getStartTime;
                    public String link;
                    /**
                     * quota is display text and discount an amount String; nothing here checks one
                     * against the other.
                     */
                    public String quota;
                    public String platformType;
                    public String discount;
                    public String useEndTime;
                    public String useStartTime;
                }
            }

            /**
             * Wraps the image list; the first entry's url is the one reachable without iteration.
             */
            public static class ImageInfoBean implements Serializable {
                public List<ImageListBean> imageList;

                public static class ImageListBean implements Serializable {
                    /**
                     * url : http://img12.360buyimg.com/n0/jfs/t1/30875/35/406/358389/5bc28af7E64ac2416/8c2bb82e2e04dfed.jpg
                     */

                    public String url;
                }
            }
        }
    }
}
