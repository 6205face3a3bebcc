/*
 * Holds one bank card record together with a page count. The nested ListBean carries the card's
 * fields, and the outer class only pairs one such record with the pages value. Both levels
 * implement Serializable, so an instance can be handed whole to any API that takes a serializable
 * value.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class AddBankCardEntity implements Serializable {

    /**
     * A single ListBean rather than a collection, so a caller reads exactly one card from it; it
     * is null until set.
     */
    private ListBean list;
    private int pages;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public static class ListBean implements Serializable {
        /**
         * bankid : id
         * real_name : 持卡人
         * yhk_number : 卡号
         * yhk_name : 银行名称
         * ismr : 是否为默认银行卡，其中1是默认2是非默认
         * yhk_zhname : 账户名称
         */

        private String bankid;
        private int uid;
        private String real_name;
        private String yhk_number;
        private String yhk_name;
        /**
         * Typed Object, so whatever value is assigned is kept with no fixed type; callers must
         * check its runtime type or null before casting.
         */
        private Object yhk_img;
        private int ismr;
        private String yhk_zhname;

        /**
         * bankid is a String even though uid is an int, so comparing the two ids needs a
         * conversion.
         */
        public String getBankid() {
            return bankid;
        }

        public void setBankid(String bankid) {
            this.bankid = bankid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getYhk_number() {
            return yhk_number;
        }

        public void setYhk_number(String yhk_number) {
            this.yhk_number = yhk_number;
        }

        public String getYhk_name() {
            return yhk_name;
        }

        public void setYhk_name(String yhk_name) {
            this.yhk_name = yhk_name;
        }

        public Object getYhk_img() {
            return yhk_img;
        }

        public void setYhk_img(Object yhk_img) {
            this.yhk_img = yhk_img;
        }

        public int getIsmr() {
            return ismr;
        }

        public void setIsmr(int ismr) {
            this.ismr = ismr;
        }

        public String getYhk_zhname() {
            return yhk_zhname;
        }

        public void setYhk_zhname(String yhk_zhname) {
            this.yhk_zhname = yhk_zhname;
        }
    }
}
