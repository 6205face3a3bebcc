/*
 * Holds the list of member levels offered, each with a numeric level_id, a name and a price
 * string.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Member levels that can be bought. */
public class MemberLevelEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public int level_id;
        public String name;
        public String price;

        public int getLevel_id() {
            return level_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Returns name, so the string form of a level is its name; with name unset this returns
         * null.
         */
        @Override
        public String toString() { return name; }
    }
}
