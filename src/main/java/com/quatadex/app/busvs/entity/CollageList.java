/*
 * Maps a response with a count, a type code, one pin record and a list of records. PinBean and
 * ListBean have identical fields, all ints except headimg and nickname. Here addtime is an int
 * rather than a long.
 */
package com.quatadex.app.busvs.entity;

import java.util.List;

public class CollageList {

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
        public int addtime;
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
        public int addtime;
        public int stutic;

    }
}
