/*
 * Holds a province read from city.json as a list of cities, each with its counties. Inside this
 * class, CitiesBean and CountiesBean refer to the nested types below, not to same-named top-level
 * classes.
 */
package com.quatadex.app.entity;

import java.io.Serializable;
import java.util.List;

/** A province of the assets city.json, as read by the city proxy screen. */
public class CityProxyInquireEntity implements Serializable {
    public List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    /**
     * Unlike the top-level CitiesBean, this nested type carries no areaName, only counties.
     */
    public static class CitiesBean implements Serializable {
        public List<CountiesBean> counties;

        public List<CountiesBean> getCounties() {
            return counties;
        }

        public static class CountiesBean implements Serializable {
            public String areaName;

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
