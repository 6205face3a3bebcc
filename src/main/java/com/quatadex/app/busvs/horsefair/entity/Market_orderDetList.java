/*
 * Paged payment-record response: list holds current page, last page, page size, total and the rows
 * that MarketBudgetAdapter binds. Each row has pay time, a String mid, price as a string, pay type
 * and main order number.
 */
package com.quatadex.app.busvs.horsefair.entity;

import java.util.List;

public class Market_orderDetList {


    public ListBean list;

    public static class ListBean {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public long pay_time;
            public String mid;
            public String real_price;
            public int pay_type;
            public String main_order_no;
        }
    }
}
