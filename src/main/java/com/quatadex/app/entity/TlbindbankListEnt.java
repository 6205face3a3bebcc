/*
 * Serializable envelope of token, msg and code around a DataBean holding a list of entries.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class TlbindbankListEnt implements Serializable {

    public String token;
    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean implements Serializable{
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public int uid;
            public String real_name;
            public String yhk_number;
            public String yhk_name;
            public String yhk_zhname;
            public String yhk_img;
            public int ismr;
            public int bankid;
            public int deleted;
            public String agreeid;
            public String bankcode;
            public int type;
            /**
             * is_credit is a String while is_bind and ismr are ints, so checks on these flags
             * differ in type.
             */
            public String is_credit;
            public int is_bind;

            /**
             * isChek starts false and bankName and bankCode start non-null; bankCode and bankcode
             * differ only in letter case and are two separate fields.
             */
            public boolean isChek = false;
            public String bankName = "";

            public String bankCode = "";

        }
    }
}
