/* Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker), which the registry does not serve: an AlertDialog listing the located city and the hot cities. */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
