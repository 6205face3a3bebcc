/*
 * Holds one message text with its int id.
 */
package com.quatadex.app.busvs.entity;

public class CarMsgEnt {

    /**
     * id : 1
     * message : 车机到位一号车机
     */


    public int id;
    public String message;
}
