package com.quatadex.app.entity;

import java.io.Serializable;

/** A county of the assets city.json. */
public class CountiesBean implements Serializable {
    public String areaName;

    public String getAreaName() {
        return areaName;
    }

    /**
     * Returns the name so widgets that render items through toString show it.
     */
    @Override
    public String toString() { return areaName; }
}
