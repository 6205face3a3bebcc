/*
 * Maps a list of voucher income and spending records; each ListBean holds zt, an amount, the
 * balance before and after it, and a creation time.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Voucher income and spending records. */
public class VoucherDetailsEntity implements Serializable {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        public int zt;
        public String incomeprice;
        /**
         * beforeincome and afterincome are text, so relating them to incomeprice requires parsing.
         */
        public String beforeincome;
        public String afterincome;
        public String create_time;

        public int getZt() {
            return zt;
        }

        public String getIncomeprice() {
            return incomeprice;
        }

        public String getBeforeincome() {
            return beforeincome;
        }

        public String getAfterincome() {
            return afterincome;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
