package com.quatadex.app.base;

import java.io.Serializable;
import java.util.List;

/** Express-tracking answer: status (200 = ok), message, com (carrier), nu (waybill no), state and the trace list. */
public class LogisticsModel<T> implements Serializable {
    /**
     * This is an int, so a missing status reads as 0 and never as 200.
     */
    private int status;
    private String message;
    private String state;
    private String com;
    private String nu;
    /**
     * This is null when the reply carries no trace list.
     */
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public String getCom() {
        return com;
    }

    public String getNu() {
        return nu;
    }

    public List<T> getData() {
        return data;
    }
}
