package com.quatadex.app.busvs.crowd.entity;

import java.util.List;

/**
 * Crowdfunding order list; the note below lists the sample keys, but only the declared fields are
 * mapped.
 */
public class GatherOrderList {

    public List<DataEntity> data;

    /**
     * The note says pay_status 0 means unpaid and 2 means paid; pay_type 1, 2 and 3 map to the
     * three payment kinds it lists.
     */
    public class DataEntity {

        /// "data": [
        //                {
        //                    "id": 12,//订单id
        //                    "crow_id": 1,//项目id
        //                    "title": "洛神水赋",//项目标题
        //                    "introduction": "专注摄影十年",//项目介绍
        //                    "logo": "/files/20191017/869f44ae9b5385bc146d3a64d4868345.jpg",//项目封面图
        //                    "limit": 4,//已众筹
        //                    "number": 20,//众筹期数
        //                    "pay_status": 1,//0是未支付  2是支付
        //                    "pay_type": "3",//支付类型 1支付宝 2微信 3余额
        //                    "price": "0.01",//众筹金额
        //                    "reality_pay": "2",//实际付款
        //                    "countdown": 2159924,//倒计时
        //                    "add_time": "2019-10-19 12:51:58",//时间
        //                    "order_no": "20191019125158DGMB",//订单号
        //                    "uid": 6,//用户id
        //                    "pay_time": "21222"//支付时间
        //                }
        public String order_no;
        public String uid;
        public String pay_type;
        public String crow_id;
        public String price;
        public String reality_pay;
        public String limit;
        public String num;
        public String logo;
        public String pay_status;
        /**
         * Declared long, but the note shows add_time as a date-time text, so a numeric read can
         * fail.
         */
        public long add_time;
        public long countdown;
        public String id;
        public String pay_name;
        public String pay_time;
        public String title;
        public String number;
        /**
         * Starts as an empty string, so it is never null unless the payload sends a null for it.
         */
        public String introduction="";





    }
}
