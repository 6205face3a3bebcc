/*
 * Holds the user's bank cards as a list of ListBean entries, each with its id, holder name, card
 * fields and the ismr flag. Getters only return the stored fields.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** The user's bank cards. */
public class BankCardListEntity implements Serializable {
    /**
     * Returned as held by getList; it is not replaced with an empty list.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String bankid;
        public String real_name;
        public String yhk_number;
        public String yhk_name;
        public String yhk_zhname;
        /**
         * Stored as an int as received; no code here interprets its values.
         */
        public int ismr;

        public String getBankid() {
            return bankid;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getYhk_number() {
            return yhk_number;
        }

        public String getYhk_name() {
            return yhk_name;
        }

        public String getYhk_zhname() {
            return yhk_zhname;
        }

        public int getIsmr() {
            return ismr;
        }
    }
}
