/*
 * Holds either a page of recharge records (pages, list) or the logid returned for a new recharge
 * order; the fields not used by the call concerned go unread. Getters return fields unchanged.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Golden horse recharge records (list, pages), or the pay log id of a new recharge order. */
public class BuyGoldenHorseRecordEntity implements Serializable {
    public String logid;
    public int pages;
    public List<ListBean> list;

    public String getLogid() {
        return logid;
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public String buyer_name;
        public String lx;
        /**
         * Time and price stay Strings; any parsing or formatting is up to the caller.
         */
        public String recharge_time;
        public String rechargeprice;

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getLx() {
            return lx;
        }

        public String getRecharge_time() {
            return recharge_time;
        }

        public String getRechargeprice() {
            return rechargeprice;
        }
    }
}
