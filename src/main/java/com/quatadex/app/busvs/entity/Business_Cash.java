/*
 * Maps a paged record response: data holds page counters and a list of DataBean rows. Each row is
 * an amount record with money, poundage and dzmoney as Strings and an int type code. The comment
 * inside DataBean lists the type codes; the sample rows use types 8, 7 and 13.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class Business_Cash {


    /**
     * data : {"current_page":1,"data":[{"id":4,"income_id":"","shop_id":1,"money":"1000","poundage":"0","msg":"","status":1,"sendtime":"","createtime":"2019-05-23 16:21:52","dzmoney":"1000","type":8,"user_id":2},{"id":3,"income_id":"","shop_id":1,"money":"2","poundage":"0","msg":"","status":0,"sendtime":"","createtime":"2019-05-23 16:15:52","dzmoney":"2","type":7,"user_id":2},{"id":2,"income_id":"","shop_id":1,"money":"0.01","poundage":"0","msg":"","status":1,"sendtime":"2019-04-13 12:19:00","createtime":"2019-04-12 19:50:35","dzmoney":"0.01","type":13,"user_id":2}],"from":1,"last_page":1,"per_page":10,"to":3,"total":3}
     */

    public DataBeanX data;

    public static class DataBeanX {
        /**
         * current_page : 1
         * data : [{"id":4,"income_id":"","shop_id":1,"money":"1000","poundage":"0","msg":"","status":1,"sendtime":"","createtime":"2019-05-23 16:21:52","dzmoney":"1000","type":8,"user_id":2},{"id":3,"income_id":"","shop_id":1,"money":"2","poundage":"0","msg":"","status":0,"sendtime":"","createtime":"2019-05-23 16:15:52","dzmoney":"2","type":7,"user_id":2},{"id":2,"income_id":"","shop_id":1,"money":"0.01","poundage":"0","msg":"","status":1,"sendtime":"2019-04-13 12:19:00","createtime":"2019-04-12 19:50:35","dzmoney":"0.01","type":13,"user_id":2}]
         * from : 1
         * last_page : 1
         * per_page : 10
         * to : 3
         * total : 3
         */

        public int current_page;
        /**
         * The sample page has last_page 1 with per_page 10 and total 3, so all three rows fit on
         * one page.
         */
        public int last_page;
        public int per_page;
        public int total;

        public List<DataBean> data;

        public static class DataBean {
            /**
             * id : 4
             * income_id :
             * shop_id : 1
             * money : 1000
             * poundage : 0
             * msg :
             * status : 1
             * sendtime :
             * createtime : 2019-05-23 16:21:52
             * dzmoney : 1000
             * type : 8
             * user_id : 2
             */

            public int id;
            /**
             * Text, and empty in every sample row.
             */
            public String income_id;
            public int shop_id;
            /**
             * Amounts stay Strings such as "0.01", so reading them involves no binary rounding; in
             * the sample, dzmoney equals money in each row and poundage is "0".
             */
            public String money;
            public String poundage;
            public String msg;
            /**
             * The sample rows show only 0 and 1.
             */
            public int status;
            /**
             * Empty text in two sample rows and a date-time string in the third, while createtime
             * is filled in all three.
             */
            public String sendtime;
            public String createtime;
            public String dzmoney;
            public int type;
            public int user_id;

            // 1货款现金 2 会员激活
            // 4 会员升级 5 会员创建业务单位
            // 6 申请货款冻结 7 申请货款取消
            // 8 债券现金 9 加入游戏汇签帐户
            // 10 汇签帐户解冻 11 汇签会员升级
            // 12 汇签创建交易单位 13 货款转现金
            // 14 转账销点 15 购物支付
            // 16 购物退款 20小叶合伙人分红


        }
    }
}
