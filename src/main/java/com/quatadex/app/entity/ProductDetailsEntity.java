/*
 * Holds the details of one goods item under good: title, image list, content, several prices, the
 * kill ticket amount, a purchase limit and stock.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Goods details. */
public class ProductDetailsEntity implements Serializable {
    public GoodBean good;

    public GoodBean getGood() {
        return good;
    }

    public static class GoodBean implements Serializable {
        public String id;
        public String goods_title;
        /**
         * goods_image is a list of image strings, unlike the single goods_logo of the list types;
         * a null list means no images were set.
         */
        public List<String> goods_image;
        public String goods_content;
        public String goods_price;
        /**
         * goods_price, rush_price and silver_price are strings while kill_ticket is a double, so
         * mixing them in arithmetic needs parsing.
         */
        public String rush_price;
        public String silver_price;
        public double kill_ticket;
        /**
         * limitation and package_stock are int counts that read as 0 when unset, so a stock of 0
         * and missing data look the same.
         */
        public int limitation;
        public int package_stock;

        public String getId() {
            return id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public List<String> getGoods_image() {
            return goods_image;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getRush_price() {
            return rush_price;
        }

        public String getSilver_price() {
            return silver_price;
        }

        public double getKill_ticket() {
            return kill_ticket;
        }

        public int getLimitation() {
            return limitation;
        }

        public int getPackage_stock() {
            return package_stock;
        }
    }
}
