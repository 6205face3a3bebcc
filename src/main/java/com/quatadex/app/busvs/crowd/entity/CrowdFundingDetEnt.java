/*
 * Wraps one detail record under data, shaped like the sample payload above. DataBean keeps only a
 * subset of the sample's keys: text values stay Strings, while times, status, number and limit are
 * ints, the coordinates are doubles and percentage is a float. Sample keys with no field here,
 * such as target or control_id, are not held by this class.
 */
package com.quatadex.app.busvs.crowd.entity;

public class CrowdFundingDetEnt {

    /**
     * data : {"id":1,"title":"疫情差，企业挣扎","classname":"医疗保健","introduction":"受疫情的影响，我们的员工都没领到这个月的工资 ，公司的组长的没钱给我们发工资我们也不知道这个公司什么转折，求关注抬头望明月！","logo":"/uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg","group_image":"/files/20191017/edabce5c145e5b893099897b13d4b8bb.png,/files/20191017/edabce5c145e5b893099897b13d4b8bb.png","start_time":1537721996,"exit_time":1571072400,"status":2,"number":1,"latitude":"42.29692","longitude":"118.90588","limit":21,"target_money":"1000","project_introduction":"对秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟","control_id":4,"detailed_address":"随机的生成","target":"去我的世界","initiate_team":"1","project_summary":"sdsadsadsaddsdasdsa","target_money_poundage":"35","legal_money":"1","expect_revenue":"","cover_charge":"1","outlay":"1","file_address":"1","money_address":"","propose":"","brand_story":" eeeee","ervedamount":"12","auditing_time":1571542030,"examine":null,"apply_time":null,"apply_desc":null,"sort":1,"is_delete":0,"add_time":1537721996,"update_time":1545095496,"project_plan":"<p>sdsadsadadsa</p><p>sadssadsad</p><p>asdsadsadsad</p><p><br/></p>","type":"1","address":"撒旦撒","class_id":4,"names":"asdsadsad","percentage":0.02,"start_moneys":1000}
     */

    public DataBean data;

    public  static class DataBean {
        /**
         * id : 1
         * title : 疫情差，企业挣扎
         * classname : 医疗保健
         * introduction : 受疫情的影响，我们的员工都没领到这个月的工资 ，公司的组长的没钱给我们发工资我们也不知道这个公司什么转折，求关注抬头望明月！
         * logo : /uploads/20190923/2814a0da62a7ae2443873d047b3193ab.jpg
         * group_image : /files/20191017/edabce5c145e5b893099897b13d4b8bb.png,/files/20191017/edabce5c145e5b893099897b13d4b8bb.png
         * start_time : 1537721996
         * exit_time : 1571072400
         * status : 2
         * number : 1
         * latitude : 42.29692
         * longitude : 118.90588
         * limit : 21
         * target_money : 1000
         * project_introduction : 对秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟秒秒钟
         * control_id : 4
         * detailed_address : 随机的生成
         * target : 去我的世界
         * initiate_team : 1
         * project_summary : sdsadsadsaddsdasdsa
         * target_money_poundage : 35
         * legal_money : 1
         * expect_revenue :
         * cover_charge : 1
         * outlay : 1
         * file_address : 1
         * money_address :
         * propose :
         * brand_story :  eeeee
         * ervedamount : 12
         * auditing_time : 1571542030
         * examine : null
         * apply_time : null
         * apply_desc : null
         * sort : 1
         * is_delete : 0
         * add_time : 1537721996
         * update_time : 1545095496
         * project_plan : <p>sdsadsadadsa</p><p>sadssadsad</p><p>asdsadsadsad</p><p><br/></p>
         * type : 1
         * address : 撒旦撒
         * class_id : 4
         * names : asdsadsad
         * percentage : 0.02
         * start_moneys : 1000
         */

        public String id;
        public String title;
        public String classname;
        public String introduction;
        public String logo;
        /**
         * In the sample this one String carries two image paths joined by a comma.
         */
        public String group_image;
        /**
         * Stored as an int, whose ceiling of 2147483647 still holds ten-digit values like the
         * sample's 1537721996; several other classes keep such fields as long instead.
         */
        public int start_time;
        public int exit_time;
        public int status;
        public int number;
        /**
         * Held as double, though the sample sends it quoted as text, as it does longitude.
         */
        public double latitude;
        public double longitude;
        public int limit;
        /**
         * Kept as a String; the sample sends it quoted as "1000".
         */
        public String target_money;
        public String project_introduction;
        public String initiate_team;
        /**
         * A String, though the sample gives the bare number 4.
         */
        public String class_id;
        public String detailed_address;
        public String file_address;
        public String brand_story;
        public String ervedamount;
        /**
         * Same int type as start_time, and in the sample it has the same value.
         */
        public int add_time;
        /**
         * In the sample this carries an HTML fragment made of paragraph tags.
         */
        public String project_plan;
        public String address;
        public String names;
        /**
         * A float, so a rate like the sample's 0.02 is held only approximately in binary.
         */
        public float percentage;
        /**
         * A String, though the sample gives the bare number 1000.
         */
        public String start_moneys;






    }
}
