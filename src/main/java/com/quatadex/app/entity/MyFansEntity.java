/*
 * Holds the user's fan list without paging, each row giving identity, contact and image plus
 * several counts and money figures, all as strings.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** The user's fans. */
public class MyFansEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String id;
        public String nickname;
        /**
         * name has no getter, unlike nickname, so it is read through the public field.
         */
        public String name;
        public String headimg;
        public String phone;
        /**
         * fans_count, partner_count, gold_horse, moneymonth and slefmoney are strings, so any sum
         * or comparison needs parsing and must cope with null or non-numeric text.
         */
        public String fans_count;
        public String partner_count;
        public String gold_horse;
        public String moneymonth;
        public String slefmoney;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPhone() {
            return phone;
        }

        public String getFans_count() {
            return fans_count;
        }

        public String getPartner_count() {
            return partner_count;
        }

        public String getGold_horse() {
            return gold_horse;
        }

        public String getMoneymonth() {
            return moneymonth;
        }

        public String getSlefmoney() {
            return slefmoney;
        }
    }
}
