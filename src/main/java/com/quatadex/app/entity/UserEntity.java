/*
 * Maps the signed-in user's profile; the same class also parses the login answer and the protocol
 * text, so any one answer fills only some of its fields. Nested beans hold a city record and the
 * agent's id and nickname.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

/** The signed-in user's profile (also the login answer, and data holds the protocol text). */
public class UserEntity implements Serializable {
    public String id;
    public String mid;
    /**
     * token, whetherauction, level and profit have no getters and are read through the public
     * fields.
     */
    public String token;
    public String nickname;
    public String headimg;
    public String phone;
    public String sex;
    public String vipname;
    public String whetherauction;
    public int level;
    /**
     * profit is a double, while the other money-like fields here are text.
     */
    public double profit;
    public String gold_horse;
    public String kill_ticket;
    public String hope_profit;
    public String curmonth;
    public String qrcode;
    public String url;
    /**
     * Holds the protocol text when this class parses that answer, per the class comment.
     */
    public String data;
    public SercityBean sercity;
    public AgentBean agent;

    public String getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getVipname() {
        return vipname;
    }

    public String getGold_horse() {
        return gold_horse;
    }

    public String getKill_ticket() {
        return kill_ticket;
    }

    public String getHope_profit() {
        return hope_profit;
    }

    public String getCurmonth() {
        return curmonth;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }

    public SercityBean getSercity() {
        return sercity;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public static class SercityBean implements Serializable {
        /**
         * service has no getter; only city is exposed.
         */
        public String service;
        public String city;

        public String getCity() {
            return city;
        }
    }

    public static class AgentBean implements Serializable {
        /**
         * The agent id is an int, unlike the user's own id, which is text.
         */
        public int id;
        public String nickname;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
