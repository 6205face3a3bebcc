/*
 * Holds a list of goods rows, each with id, title, image, price and stock. Unlike the paged types
 * it has no page count, and list has no getter, so it is read as a field.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of goods of a category or search. */
public class ProductFilterListEntity implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String id;
        public String goods_title;
        public String goods_logo;
        public String goods_price;
        /**
         * package_stock reads as 0 when unset, the same as an empty stock.
         */
        public int package_stock;

        public String getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getPackage_stock() {
            return package_stock;
        }
    }
}
