/*
 * Holds the first level category list, each row an id, a title and a selection flag.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** First-level categories; select is the local choice. */
public class SortLeftEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String id;
        public String cate_title;
        /**
         * Nothing here keeps only one row selected; callers setting one must clear the rest with
         * setSelect.
         */
        public boolean select;

        public String getId() {
            return id;
        }

        public String getCate_title() {
            return cate_title;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
