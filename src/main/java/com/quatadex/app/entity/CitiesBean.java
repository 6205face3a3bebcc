package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** A city of the assets city.json, with its counties. */
public class CitiesBean implements Serializable {
    public String areaName;
    public List<CountiesBean> counties;

    public String getAreaName() {
        return areaName;
    }

    public List<CountiesBean> getCounties() {
        return counties;
    }

    /**
     * Adapters and pickers that call toString display the city name. A null areaName yields null.
     */
    @Override
    public String toString() { return areaName; }
}
