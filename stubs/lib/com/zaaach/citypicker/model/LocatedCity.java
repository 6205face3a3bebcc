/* Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker), which the registry does not serve: an AlertDialog listing the located city and the hot cities. */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
