/*
 * Holds one logistics trace step as a time string and a context text; the getters only return the
 * fields.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

/** One logistics trace entry. */
public class LogisticsEntity implements Serializable {
    public String time;
    public String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
