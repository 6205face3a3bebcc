/* Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker), which the registry does not serve: an AlertDialog listing the located city and the hot cities. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
