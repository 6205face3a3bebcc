/*
 * Holds one page of money records, with a single row type that carries the union of all fields for
 * every record kind. Readers must not assume any one field is set: a field that is never assigned
 * stays null, or 0 for pay_time. Fields are public and the getters only return them.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** One page of consumption, upgrade or welfare fund records. */
public class ConsumerDetailsEntity implements Serializable {
    public int pages;
    public List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * log_sn and the fields from pay_type through shop_name have no getters, so code reading them
     * must use the public fields directly.
     */
    public static class ListBean implements Serializable {
        public String type;
        public String name;
        public String title;
        public String price;
        public String real_price;
        public String dzmoney;
        public String order_no;
        public String log_sn;
        public String phone;
        public String outuser_phone;
        public String province;
        public String city;
        public String district;
        /**
         * time, create_at and createtime are three separate time fields with separate getters;
         * nothing here makes one follow from another.
         */
        public String time;
        public String create_at;
        public String createtime;
        public String pay_type;
        public String pay_money;
        public String pay_remark;
        /**
         * pay_time is the only numeric field; every other value, amounts included, is a string, so
         * any sum needs parsing first.
         */
        public long pay_time;
        public String consumption_type;
        public String shop_name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getDzmoney() {
            return dzmoney;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getPhone() {
            return phone;
        }

        public String getOutuser_phone() {
            return outuser_phone;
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

        public String getTime() {
            return time;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
