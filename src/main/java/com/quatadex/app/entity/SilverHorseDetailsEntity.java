/*
 * Serializable page of detail records: an int pages value alongside a list of entries, with every
 * field behind a getter/setter pair.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 银马明细
 */

public class SilverHorseDetailsEntity implements Serializable{

    /**
     * pages and list are stored apart and nothing checks one against the other; an unset pages
     * reads 0 and an unset list reads null.
     */
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is; later changes to the caller's list are seen here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field of an entry is a String, including bef_silver, befsilverprice and createtime, so
     * any arithmetic or time ordering on them must parse first and handle null.
     */
    public static class ListBean implements Serializable{

        private String bef_silver;
        private String nickname;
        private String burse;
        private String buyername;
        private String cate;
        private String befsilverprice;
        private String createtime;

        public String getBef_silver() {
            return bef_silver;
        }

        public void setBef_silver(String bef_silver) {
            this.bef_silver = bef_silver;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBurse() {
            return burse;
        }

        public void setBurse(String burse) {
            this.burse = burse;
        }

        public String getBuyername() {
            return buyername;
        }

        public void setBuyername(String buyername) {
            this.buyername = buyername;
        }

        public String getCate() {
            return cate;
        }

        public void setCate(String cate) {
            this.cate = cate;
        }

        public String getBefsilverprice() {
            return befsilverprice;
        }

        public void setBefsilverprice(String befsilverprice) {
            this.befsilverprice = befsilverprice;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
    }
}
