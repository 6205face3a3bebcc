/*
 * Serializable holder for a list of URL strings, so the whole list travels with the object through
 * Java serialization.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

public class MultiImageEntity implements Serializable{

    private List<String> site_url;

    public List<String> getSite_url() {
        return site_url;
    }

    public void setSite_url(List<String> site_url) {
        this.site_url = site_url;
    }
}
