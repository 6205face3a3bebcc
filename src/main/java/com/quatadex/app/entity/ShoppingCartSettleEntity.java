/*
 * Holds what a cart settlement shows before paying: the delivery address, the goods lines and the
 * total price string. The total comes as one value and is not computed here from the lines, so the
 * class keeps no rule linking price to goodlist.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Cart settlement: default address, goods and total price. */
public class ShoppingCartSettleEntity implements Serializable {
    /**
     * address is null when never set, which a reader must handle before showing it or sending its
     * id.
     */
    public AddressBean address;
    public String price;
    public List<GoodlistBean> goodlist;

    public AddressBean getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public List<GoodlistBean> getGoodlist() {
        return goodlist;
    }

    public static class AddressBean implements Serializable {
        /**
         * id identifies the address; the other fields are display text split into receiver, phone,
         * province, city, area and the rest.
         */
        public String id;
        public String username;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;

        public String getId() {
            return id;
        }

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

    public static class GoodlistBean implements Serializable {
        public String goods_title;
        public String goods_logo;
        /**
         * good_price is a string and total an int, so a line amount needs parsing, e.g. "30" with
         * total 3 gives 90.
         */
        public String good_price;
        public int total;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getGood_price() {
            return good_price;
        }

        public int getTotal() {
            return total;
        }
    }
}
