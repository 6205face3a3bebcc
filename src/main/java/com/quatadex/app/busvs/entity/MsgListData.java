package com.quatadex.app.busvs.entity;

import java.util.List;

/**
 * One page of messages; pages is the total page count.
 */
public class MsgListData {
    /**
     * list : Array.<{
     * "title":"title",
     * "content":"content",
     * "create_time":"发布时间",
     "id":"id",
      //是否删除
     "is_deleted":0,
     //状态
     "status":1,
     * }
     * >
     * pages : 总页数
     */

    public int pages;
    public List<ListBean> list;

    public static class ListBean {
        /**
         * title : 支付测试商户
         * content : /uploads/image/20181228/2.png
         * create_time : 1544431571
         * id : 1
         * is_deleted : 0
         * status:1
         */

        public long create_time;
        public int id;
        public int is_deleted;
        public int status;
        public String title;
        public String content;


    }
}
