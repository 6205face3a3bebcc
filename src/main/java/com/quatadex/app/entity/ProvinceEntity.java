/*
 * Serializable response bean: token, msg and code around a list of entries, each holding an id, a
 * parent_id and a city_name.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class ProvinceEntity implements Serializable {

    /**
     * token :
     * msg :
     * code :
     * data : [{"id":55,"parent_id":148,"city_name":"安庆市"},{"id":56,"parent_id":148,"city_name":"亳州市"},{"id":57,"parent_id":148,"city_name":"蚌埠市"},{"id":58,"parent_id":148,"city_name":"巢湖市"},{"id":59,"parent_id":148,"city_name":"池州市"},{"id":60,"parent_id":148,"city_name":"滁州市"},{"id":61,"parent_id":148,"city_name":"阜阳市"},{"id":62,"parent_id":148,"city_name":"合肥市"},{"id":63,"parent_id":148,"city_name":"淮北市"},{"id":64,"parent_id":148,"city_name":"淮南市"},{"id":65,"parent_id":148,"city_name":"黄山市"},{"id":66,"parent_id":148,"city_name":"六安市"},{"id":67,"parent_id":148,"city_name":"马鞍山市"},{"id":68,"parent_id":148,"city_name":"宿州市"},{"id":69,"parent_id":148,"city_name":"铜陵市"},{"id":70,"parent_id":148,"city_name":"芜湖市"},{"id":71,"parent_id":148,"city_name":"宣城市"}]
     */

    public String token;
    public String msg;
    public int code;
    /**
     * In the sample above all 17 entries carry parent_id 148 with ids 55 through 71, so one
     * response lists the children of a single parent; nothing in this class enforces that.
     */
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * id : 55
         * parent_id : 148
         * city_name : 安庆市
         */

        public int id;
        /**
         * parent_id and id are ints, so an unset value reads as 0 rather than null.
         */
        public int parent_id;
        public String city_name;
    }
}
