/*
 * Holds a page count and a list of records. Each record has ids, contact text, a long create_time,
 * and rate and profit fields.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class Shop_DirectEnt {

    public List<ListBean> list;
    public int pages;

    public static class ListBean {
        /**
         * id : 35
         * type : 1
         * uid : 6
         * remark : 商机以市场决策用户放大众诶的程序
         * bursename :
         * phone :
         * create_time : 1555315449
         * bursephone :
         * shop_id : 0
         * is_online : 0
         * shop_name :
         * order_id : 0
         * cate : 0
         */

        public int id;
        public int type;
        public int uid;
        public String remark;
        public String bursename;
        public String phone;
        /**
         * A long; the sample's 1555315449 would also fit an int, but a long leaves headroom.
         */
        public long create_time;
        public String bursephone;
        public int shop_id;
        public int is_online;
        public String shop_name;
        public int order_id;
        public int cate;

        public String nickname;
        public String burse;

        public String gold_horse ;//金马
        /**
         * An int, so only whole-number rates fit.
         */
        public int commission_rate;//5返点金马几厅
        public String rate_json;//返利比例
        public int business_unit_id;//4首次创建单位关带历史团队业绩值激la账户
        /**
         * Both profit figures stay Strings, so no rounding happens when they are read.
         */
        public String before_hope;//合伙人原始预期收益
        public String hope_profit;//成为大分类预期收益
        public int burse_resource;
    }
}
