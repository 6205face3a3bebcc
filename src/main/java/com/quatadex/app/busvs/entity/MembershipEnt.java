/*
 * Holds a member total and a list of member records with profile, balance and status fields.
 * Amounts stay Strings, while counts, level and status codes are ints.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class MembershipEnt {


    public int totalnum;
    public List<ListBean> list;

    public static class ListBean {


        public int id;
        public int agentid;
        public int user_id;
        public String openid;
        public String headimg;
        public String nickname;
        public int shop_id;
        public int sex;
        public String phone;
        public int join_num;
        /**
         * The fields from gold_horse through silver_horse are Strings, so their values are read
         * without rounding.
         */
        public String gold_horse;
        public String market_gold_horse_total;
        public String market_gold_horse;
        public String kill_ticket;
        public String silver_horse;
        public String create_at;
        public String last_at;
        public int status;
        public int level;
        public String url;
        public String total_sales;
        public String qrcode;

        //4大商城金马，商城硬币福券，上级分享名字，推荐人数
        public String remark;
        public String hope_profit;
    }
}
