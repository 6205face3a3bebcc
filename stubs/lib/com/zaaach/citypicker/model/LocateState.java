/* Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker), which the registry does not serve: an AlertDialog listing the located city and the hot cities. */
package com.zaaach.citypicker.model;

public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;
}
