/*
 * Nested response model: an outer code, msg and token envelope holds DataBeanX, which has its own
 * code and msg and a DataBean with totalCount and a list of item entries. Each entry groups
 * category, commission, image, price, shop and coupon details into small nested classes. All
 * classes are plain public fields with no behaviour and, unlike TaoBaoListEnt with its similar
 * two-layer envelope, none of them is Serializable.
 */
package com.quatadex.app.entity;

import java.util.List;

public class Test {
    public int code;
    public DataBeanX data;
    public String msg;
    public String token;

    public static class DataBeanX {
        public int code;
        public DataBean data;
        public String msg;

        public static class DataBean {
            public int totalCount;
            public List<ListsBean> lists;

            public static class ListsBean {
                public String brandCode;
                public String brandName;
                public String owner;
                public CategoryInfoBean categoryInfo;
                public CommissionInfoBean commissionInfo;
                public ImageInfoBean imageInfo;
                public PriceInfoBean priceInfo;
                public ShopInfoBean shopInfo;
                public CouponInfoBean couponInfo;
                public String materialUrl;
                public int comments;
                /**
                 * spuid and skuId are longs, so ids beyond the int range are held exactly.
                 */
                public long spuid;
                /**
                 * pinGouInfo and pingGouInfo are two separate wildcard lists whose element type is
                 * not fixed here, so their elements can only be read as Object.
                 */
                public List<?> pinGouInfo;
                public List<?> pingGouInfo;
                public long skuId;
                public String skuName;
                public int goodCommentsShare;
                public int isJdSale;
                public int inOrderCount30Days;
                public int inOrderComm30Days;
                public int isHot;

                public static class CategoryInfoBean {
                    public String cid1Name;
                    public int cid1;
                    public String cid2Name;
                    public int cid2;
                    public String cid3Name;
                    public int cid3;
                }

                public static class CommissionInfoBean {
                    /**
                     * commission is a double and commissionShare an int; nothing here derives one
                     * from the other or from the price.
                     */
                    public double commission;
                    public int commissionShare;
                }

                public static class ImageInfoBean {
                    public List<ImageListBean> imageList;

                    public static class ImageListBean {
                        public String url;
                    }
                }

                public static class PriceInfoBean {
                    /**
                     * price is an int, so a fractional price cannot be held here, unlike
                     * commission which is a double.
                     */
                    public int price;
                }

                public static class ShopInfoBean {
                    public int shopId;
                    public String shopName;
                }

                public static class CouponInfoBean {
                    public List<CouponListBean> couponList;

                    public static class CouponListBean {
                        public String link;
                        public int discount;
                        public int quota;
                        public int platformType;
                        /**
                         * The four time values are longs; getStartTime and getEndTime are plain
                         * fields, not accessor methods, despite their names.
                         */
                        public long getStartTime;
                        public long getEndTime;
                        public long useEndTime;
                        public long useStartTime;
                        public int bindType;
                    }
                }
            }
        }
    }
}
