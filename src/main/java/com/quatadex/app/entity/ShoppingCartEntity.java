/*
 * Holds the cart rows, each with a title, an image, a double price, an int count and a check flag;
 * list has no getter.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Shopping cart rows; choosed is the local check state. */
public class ShoppingCartEntity implements Serializable {
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String goods_title;
        public String goods_logo;
        public double price;
        public int total;
        /**
         * Price times total gives each checked row's amount, e.g. 9.5 times 2 is 19.0; as doubles,
         * sums can carry small rounding errors.
         */
        public boolean choosed;

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public double getPrice() {
            return price;
        }

        public int getTotal() {
            return total;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
