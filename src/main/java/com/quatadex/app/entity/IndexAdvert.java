/*
 * Holds one advert: list carries a single ListBean with id, title, link and thumb.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class IndexAdvert implements Serializable {

    public ListBean list;

    public static class ListBean implements Serializable {
        /**
         * id : 1
         * title : 多个课程
         */

        public int id;
        public String title;
        public String link;
        public String thumb;
    }
}
