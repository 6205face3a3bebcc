/* Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker), which the registry does not serve: an AlertDialog listing the located city and the hot cities. */
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/* Row 0 is the located city: tapping it picks it once located, else asks the app to locate (onLocate),
   whose answer arrives through locateComplete. The other rows are the hot cities. */
public class CityPicker {
    private static final WeakHashMap<Activity, CityPicker> showing = new WeakHashMap<>();

    private final Activity activity;
    private boolean animation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private int locateState;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<String> labels = new ArrayList<>();

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        if (cities != null) hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener l) {
        listener = l;
        return this;
    }

    public void show() {
        locateState = locatedCity == null ? LocateState.FAILURE : LocateState.SUCCESS;
        labels.clear();
        labels.add(locatedLabel());
        for (HotCity c : hotCities) labels.add(c.getName());
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                if (locateState == LocateState.SUCCESS) {
                    pick(0, locatedCity);
                } else if (locateState == LocateState.FAILURE) {
                    locateState = LocateState.LOCATING;
                    labels.set(0, locatedLabel());
                    adapter.notifyDataSetChanged();
                    if (listener != null) listener.onLocate();
                }
            } else {
                pick(position, hotCities.get(position - 1));
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setView(list)
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, w) -> dialog.cancel());
        dialog.setOnDismissListener(d -> showing.remove(activity));
        if (animation && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(animationStyle);
        showing.put(activity, this);
        dialog.show();
    }

    public void locateComplete(LocatedCity city, int state) {
        CityPicker open = showing.get(activity);
        if (open == null) return;
        open.locatedCity = city;
        open.locateState = state;
        open.labels.set(0, open.locatedLabel());
        open.adapter.notifyDataSetChanged();
    }

    private void pick(int position, City city) {
        dialog.dismiss();
        if (listener != null) listener.onPick(position, city);
    }

    private String locatedLabel() {
        if (locateState == LocateState.SUCCESS && locatedCity != null) return locatedCity.getName();
        if (locateState == LocateState.LOCATING) return "\u6b63\u5728\u5b9a\u4f4d\u2026";
        return "\u5b9a\u4f4d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5";
    }
}
