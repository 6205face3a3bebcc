/*
 * Holds one page of ordinary orders: a page count plus rows, each with order ids, status flags,
 * prices, time stamps, a delivery address and the goods in the order. Address and goods are nested
 * types, so one row carries everything needed to show an order. Fields are public, the getters
 * only return them, and several fields have none.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of ordinary orders; times are seconds. */
public class OrdinaryOrderEntity implements Serializable {
    public int pages;
    public List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * id, orderid, order_no and main_order_no are four separate identifiers; this class does
         * not say which one a given call needs.
         */
        public String id;
        public String orderid;
        public String order_no;
        public String main_order_no;
        public String shop_id;
        /**
         * status and is_raise are int codes whose meanings are not defined in this class.
         */
        public int status;
        public int is_raise;
        /**
         * real_price is a string, so any total over orders needs parsing first.
         */
        public String real_price;
        public String message;
        public String create_at;
        /**
         * As longs, times compare directly, e.g. a starttime of 1000 and an endtime of 2800 are
         * 1800 seconds apart.
         */
        public long starttime;
        public long endtime;
        /**
         * The fields from time through assemid have no getters, so code reads them as public
         * fields.
         */
        public long time;
        public long enddates;
        public long confirm_receipt;
        public long confirm_refund;
        public int count;
        public int assembletype;
        public int assemblestatus;
        public String assembleuid;
        public String assemid;
        /**
         * addrinfo is an object reference and is null when never set, so read it only after a null
         * check.
         */
        public AddrinfoBean addrinfo;
        /**
         * An order with several goods holds one OrdergoodsBean for each; a null or empty list
         * leaves nothing to show.
         */
        public List<OrdergoodsBean> ordergoods;

        public String getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_raise() {
            return is_raise;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getMessage() {
            return message;
        }

        public String getCreate_at() {
            return create_at;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public AddrinfoBean getAddrinfo() {
            return addrinfo;
        }

        public List<OrdergoodsBean> getOrdergoods() {
            return ordergoods;
        }

        /**
         * The address comes as separate province, city, area and address strings plus the
         * receiver's username and phone.
         */
        public static class AddrinfoBean implements Serializable {
            public String username;
            public String phone;
            public String province;
            public String city;
            public String area;
            public String address;

            public String getUsername() {
                return username;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * goods_price is a string while total is an int count, so a line amount needs parsing,
         * e.g. "12.50" with total 2 gives 25.00.
         */
        public static class OrdergoodsBean implements Serializable {
            public String goodid;
            public String goods_title;
            public String goods_image;
            public String goods_price;
            public int total;

            public String getGoodid() {
                return goodid;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
