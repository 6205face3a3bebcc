/*
 * Has the same shape as CollageList (a count, a type code, one pin record and a list), except that
 * addtime is a long in both PinBean and ListBean.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class JoinDelegatEnt {

    public int count;
    public PinBean pin;
    public int type;
    public List<ListBean> list;

    public static class PinBean {

        public int id;
        public int uid;
        public int pid;
        public String headimg;
        public String nickname;
        public int goodid;
        public int orderid;
        /**
         * A long holds values beyond the int ceiling of 2147483647.
         */
        public long addtime;
        public int stutic;

    }

    public static class ListBean {

        public int id;
        public int uid;
        public int pid;
        public String headimg;
        public String nickname;
        public int goodid;
        public int orderid;
        public long addtime;
        public int stutic;

    }
}
