/*
 * Holds a notice as an int status code plus title and content strings; the getters only return the
 * fields.
 */
package com.quatadex.app.entity;

import java.io.Serializable;

/** The notice shown at start. */
public class NewsEntity implements Serializable {
    public int status;
    public String title;
    public String content;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
