/*
 * Carries either a page of addresses or a single address. For a list, pages and list are read; for
 * a single address, the top-level fields hold the same set of values that each ListBean holds.
 * Every getter returns its field unchanged, with no default for a missing value.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of shipping addresses; the add/edit call answers with one address in the top-level fields. */
public class AddressManageEntity implements Serializable {
    /**
     * Page count returned alongside list; the class itself holds no current-page index.
     */
    public int pages;
    public List<ListBean> list;
    /**
     * These top-level fields mirror ListBean field for field; they are read when the response
     * holds one address instead of a list.
     */
    public String id;
    public String username;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String address;
    /**
     * Kept as an int as received; no getter here turns it into a boolean.
     */
    public int is_default;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_default() {
        return is_default;
    }

    /**
     * One address in the list, with the same fields as the top level; Serializable so it can be
     * handed on as a whole.
     */
    public static class ListBean implements Serializable {
        public String id;
        public String username;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        public int is_default;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
