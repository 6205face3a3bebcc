package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of articles; pages is the total page count.
 */
public class ArticleList {
    /**
     * list : Array.<{
     * "business_title":"title",
     * "id":"id",
     * "business_content":"content",
     * "business_imglog":"封面图url",
     * "create_time":"创建时间",
     * "user_id":"创建人id",
     * "username":"发布人账号",
     * "is_deleted":1//是否删除
     * }>
     * pages : 1 总页数
     */

    public int pages;
    public List<ListBean> list;

    /**
     * Serializable, so it can be passed whole between screens in a Bundle or Intent.
     */
    public static class ListBean implements Serializable{
        /**
         * business_title : 企业联盟介绍
         * id : 15
         * business_content : <p class="editor-paragraph"><span style="color: rgb(132,132,130);font-size: 14px;font-family: -apple-system">阿司帅是打撒sadksakdsad代理商库实打实大卡司达萨达撒</span></p>
         * business_imglog : /uploads/image/20181204/2.png
         * create_time : 1543897806
         * user_id : 18
         * username :
         * is_deleted : 1
         */

        public String business_title;
        public int id;
        public String business_content;
        public String business_imglog;
        /**
         * Epoch seconds as long, e.g. 1543897806.
         */
        public long create_time;
        public int user_id;
        public String username;
        public String business_author;
        /**
         * The sample sends 1 here; what each value means is not set down in the code.
         */
        public int is_deleted;


    }
}
