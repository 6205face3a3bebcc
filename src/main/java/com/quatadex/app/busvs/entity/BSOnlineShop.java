/*
 * Holds a list of shop records with contact, certificate, bank, location, status and totals
 * fields. Codes and counts are ints, money amounts are Strings and coordinates are doubles.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class BSOnlineShop {

    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public int user_id;
        public int shop_type;
        public String shop_name;
        public String people;
        public String tel;
        public String email;
        public String bank_name;
        public String bank_account;
        public String comp_address;
        public String shop_info;
        public int cert_type;
        public String cert_id;
        public String comp_name;
        public String comp_cert;
        public String comp_cert_id;
        public String cert_front;
        public String cert_back;
        public String shop_tel;
        public String shop_address;
        /**
         * Held as doubles; a value that is never assigned reads as 0.0.
         */
        public double latitude;
        public double longitude;
        public String shop_logo;
        public String shop_image;
        public String shop_notice;
        public String shop_time;
        public String shop_money;
        public String shop_money_expct;
        public String audi_remarks;
        public int shop_status;
        public int store_merchant_cates_id;
        public int total_order_num;
        public String total_money;
        /**
         * An int, unlike the long timestamps used elsewhere, so it is capped at 2147483647.
         */
        public int create_time;
        public int settlement_method;
        /**
         * A whole number only; a fractional rate cannot be held in an int.
         */
        public int commission_rate;
        public String bank_account_name;
        public String shop_gold_horse;


    }
}
