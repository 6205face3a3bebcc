/*
 * Holds second level categories as a two level tree: each entry has a title and child categories,
 * and each child has an id, a title and a logo.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Second-level categories with their children. */
public class SortRightEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String cate_title;
        /**
         * child is null when never set, so code walking the tree must check it as well as list.
         */
        public List<ChildBean> child;

        public String getCate_title() {
            return cate_title;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Only children carry an id, so a selection that needs a category id must come from a
         * ChildBean.
         */
        public static class ChildBean implements Serializable {
            public String id;
            public String cate_title;
            public String logo;

            public String getId() {
                return id;
            }

            public String getCate_title() {
                return cate_title;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
