/*
 * Holds two int values from a status response, data and transfer_poundage, each 0 until set.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

public class Goldshare_Status implements Serializable {


    /**
     * data : 1
     * transfer_poundage : 3
     */

    public int data;
    public int transfer_poundage;


}
