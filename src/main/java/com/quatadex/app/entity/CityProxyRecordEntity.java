/*
 * Holds one page of a paged city proxy list: a page count and rows, each with a nickname, phone
 * and headimg. Fields are public, so they can be filled directly, and the getters only return
 * them.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of city proxies. */
public class CityProxyRecordEntity implements Serializable {
    public int pages;
    public List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every nested row also implements Serializable, which Java serialization needs for the whole
     * page to be written out.
     */
    public static class ListBean implements Serializable {
        public String nickname;
        public String phone;
        public String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
