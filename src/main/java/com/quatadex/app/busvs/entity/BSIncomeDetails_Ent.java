/*
 * Holds a serializable list of income entries. money and create_time stay text as in the sample,
 * while money_usage, processing_state and source_type are plain int codes.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class BSIncomeDetails_Ent implements Serializable{

    public List<ListBean> list;

    public static class ListBean implements Serializable{
        /**
         * nickname :
         * money : 1632.78
         * money_usage : 10
         * create_time : 2019-06-11 19:18:10
         * processing_state : 1
         * source_type : 2
         */

        public String nickname;
        public String money;
        public int money_usage;
        public String create_time;
        public int processing_state;
        public int source_type;


    }
}
