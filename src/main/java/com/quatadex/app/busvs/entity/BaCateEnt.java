/*
 * Maps a response envelope of code, msg and data, where data.cates is a list of category records
 * like the sample. Every field is a String, even numeric-looking ones such as id, pid, sort and
 * status, matching the quoted values in the sample. Any numeric comparison or arithmetic therefore
 * needs a parse first. All three classes implement Serializable.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class BaCateEnt implements Serializable {

    /**
     * code : 200
     * msg : 请求成功
     * data : {"cates":[{"id":"3","pid":"0","cate_title":"汽车保养","cate_desc":"双方都","logo":"www.baidu.com","sort":"1","brand_id":"0","create_at":"2018-11-12 14:54:11","status":"1","is_deleted":"0","spt":"0","spl":"1"},{"id":"4","pid":"0","cate_title":"轮胎","cate_desc":"双方都双方都","logo":"www.baidu.com","sort":"2","brand_id":"0","create_at":"2018-11-12 14:54:46","status":"1","is_deleted":"0","spt":"0","spl":"1"},{"id":"5","pid":"0","cate_title":"换油","cate_desc":"双方都双","logo":"www.baidu.com","sort":"3","brand_id":"0","create_at":"2018-11-12 14:55:19","status":"1","is_deleted":"0","spt":"0","spl":"1"},{"id":"6","pid":"0","cate_title":"空调清洗","cate_desc":"双方都","logo":"www.baidu.com","sort":"4","brand_id":"0","create_at":"2018-11-12 14:55:43","status":"1","is_deleted":"0","spt":"0","spl":"1"},{"id":"7","pid":"0","cate_title":"洗车","cate_desc":"双方都双","logo":"www.baidu.com","sort":"5","brand_id":"0","create_at":"2018-11-12 14:56:02","status":"1","is_deleted":"0","spt":"0","spl":"1"},{"id":"8","pid":"0","cate_title":"汽车美容","cate_desc":"双方都双方都双","logo":"www.baidu.com","sort":"6","brand_id":"0","create_at":"2018-11-12 14:56:26","status":"1","is_deleted":"0","spt":"0","spl":"1"}]}
     */

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable{
        public List<CatesBean> cates;

        public static class CatesBean implements Serializable{
            /**
             * id : 3
             * pid : 0
             * cate_title : 汽车保养
             * cate_desc : 双方都
             * logo : www.baidu.com
             * sort : 1
             * brand_id : 0
             * create_at : 2018-11-12 14:54:11
             * status : 1
             * is_deleted : 0
             * spt : 0
             * spl : 1
             */

            public String id;
            /**
             * Every sample entry carries "0" here; since the value is text, compare it with
             * equals.
             */
            public String pid;
            public String cate_title;
            public String cate_desc;
            public String logo;
            public String sort;
            public String brand_id;
            public String create_at;
            public String status;
            public String is_deleted;
            public String spt;
            public String spl;
            /**
             * No key matches this field in the sample above, so it stays null unless it is set.
             */
            public String path;

        }
    }
}
