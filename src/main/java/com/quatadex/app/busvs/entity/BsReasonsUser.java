/*
 * Holds a serializable list of remark records, each tied to an order_id and carrying text, a
 * create_at string, an image field and an int status.
 */
package com.quatadex.app.busvs.entity;

import java.io.Serializable;
import java.util.List;

public class BsReasonsUser implements Serializable{

    /**
     * list : [{"id":2,"order_id":26,"remarks":"商品质量不好，未按要求发货","create_at":"2019-03-08 10:02:33","remarks_img":"","status":0},{"id":1,"order_id":24,"remarks":"商品质量不好，未采用顺丰物流","create_at":"2019-03-06 10:23:47","remarks_img":"","status":2}]
     */

    public List<ListBean> list;

    public static class ListBean implements Serializable{
        /**
         * id : 2
         * order_id : 26
         * remarks : 商品质量不好，未按要求发货
         * create_at : 2019-03-08 10:02:33
         * remarks_img :
         * status : 0
         */

        public int id;
        public int order_id;
        public String remarks;
        public String create_at;
        /**
         * Empty in both sample entries.
         */
        public String remarks_img;
        /**
         * The sample shows the values 0 and 2; this class does not define what the codes mean.
         */
        public int status;


    }
}
