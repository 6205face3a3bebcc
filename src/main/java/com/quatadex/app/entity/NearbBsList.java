/*
 * Serializable nesting for one page of list entries: the outer object holds a page descriptor,
 * which holds the paging numbers and that page's entries.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class NearbBsList implements Serializable {
    public ListBean list;

    public static class ListBean implements Serializable {
        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        /**
         * data holds only the entries of the current page, while total is a separate number.
         */
        public List<DataBean> data;

        public static class DataBean implements Serializable {
            public int id;
            public String shop_logo;
            public String shop_name;
            public String shop_address;
            public String shop_time;
            public String shop_image;
            /**
             * distance is a String, so sorting or comparing by it needs parsing first.
             */
            public String distance;

        }
    }
}
