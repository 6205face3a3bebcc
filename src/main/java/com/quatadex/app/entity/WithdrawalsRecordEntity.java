/*
 * Maps a list of withdrawal records; each ListBean holds money, poundage, sh_status, createtime,
 * sendtime and msg, all as text.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Withdrawal records. */
public class WithdrawalsRecordEntity implements Serializable {
    /**
     * Has no getter, unlike the other entity lists, so callers read the field directly.
     */
    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public String money;
        public String poundage;
        public String sh_status;
        public String createtime;
        public String sendtime;
        /**
         * msg also has no getter.
         */
        public String msg;

        public String getMoney() {
            return money;
        }

        public String getPoundage() {
            return poundage;
        }

        public String getSh_status() {
            return sh_status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getSendtime() {
            return sendtime;
        }
    }
}
