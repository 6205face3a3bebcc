/*
 * Maps a list of member upgrade records; each ListBean holds a name, a province, city and
 * district, a status and a creation time, all kept as text and returned unchanged by getters.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Member upgrade records. */
public class UpgradeRecordEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String name;
        public String province;
        public String city;
        public String district;
        /**
         * Status arrives as text rather than an int, unlike the spike order status.
         */
        public String status;
        public String createtime;

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
