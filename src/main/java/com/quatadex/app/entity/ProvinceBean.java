package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** A province of the assets city.json, with its cities. */
public class ProvinceBean implements Serializable {
    public String areaName;
    public List<CitiesBean> cities;

    public String getAreaName() {
        return areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    /**
     * Returns the name so pickers that render items through toString show the province.
     */
    @Override
    public String toString() { return areaName; }
}
