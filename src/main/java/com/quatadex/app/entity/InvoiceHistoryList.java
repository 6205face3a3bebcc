/*
 * Holds the list of past invoice applications under the field record, each row giving title,
 * amount, status and creation time as strings. There is no page count, unlike the paged record
 * types.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** Invoice application records. */
public class InvoiceHistoryList implements Serializable {
    public List<RecordBean> record;

    public List<RecordBean> getRecord() {
        return record;
    }

    public static class RecordBean implements Serializable {
        public String inv_title;
        public String inv_money;
        public String status;
        public String create_at;

        public String getInv_title() {
            return inv_title;
        }

        public String getInv_money() {
            return inv_money;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
