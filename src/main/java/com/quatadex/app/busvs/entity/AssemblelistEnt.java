/*
 * Holds a list of ListBean entries whose fields mirror the sample keys. goodid and uid stay text,
 * while id, count, pid and stutic are ints and addtime and time are longs.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class AssemblelistEnt {


    public List<ListBean> list;

    public static class ListBean {
        /**
         * id : 1
         * orderid : 20191012193528TWYI
         * stutic : 0
         * uid : 6
         * time : 1570883717
         * pid : -1
         * headimg :
         * nickname :
         * goodid : 11
         * count : 2
         * addtime : 1569930743
         */

        public long addtime;
        public int count;
        public String goodid;
        public String headimg;
        public int id;
        public String nickname;
        public String orderid;
        /**
         * An int, so the sample's -1 is kept as a negative number.
         */
        public int pid;
        public int stutic;
        public long time;
        public String uid;


    }
}
