/*
 * Serializable bean carrying three int counts behind getters and setters, with no logic tying the
 * counts together.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class MyFansInfoEntity implements Serializable {


    /**
     * count : 3
     * fans_count : 3
     * partner_count : 0
     */

    private int count;
    private int fans_count;
    private int partner_count;

    /**
     * count is stored on its own: the class neither computes it from fans_count and partner_count
     * nor checks that it matches them.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getPartner_count() {
        return partner_count;
    }

    public void setPartner_count(int partner_count) {
        this.partner_count = partner_count;
    }
}
