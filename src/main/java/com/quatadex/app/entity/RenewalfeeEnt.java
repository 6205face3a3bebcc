/*
 * Serializable bean where day, price and vip_id are Strings and only time is numeric.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class RenewalfeeEnt implements Serializable {

    /**
     * day : 180
     * price : 999
     * time : 1584604799
     * vip_id : 9
     */

    public String day;
    public String price;
    /**
     * time is a long, so values beyond the int range fit.
     */
    public long time;
    public String vip_id;

}
