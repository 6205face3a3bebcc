/*
 * Click handler for the title back icon that repeats the activity's level-by-level back logic,
 * reading showTemp and clearing city_add or area_add directly on the activity, so it relies on
 * those members being package-private.
 */
package com.quatadex.app.activity;

import android.view.View;

import cn.leo.click.SingleClick;

class RegionsListActivityBackListener implements View.OnClickListener {
    final RegionsListActivity activity;
    RegionsListActivityBackListener(RegionsListActivity activity){
        this.activity = activity;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (activity.showTemp) {
            case 1:
                activity.finish();
                break;
            case 2:
                activity.setShowList(1);
                break;
            case 3:
                activity.city_add = "";
                activity.setShowList(2);
                break;
            case 4:
                activity.area_add = "";
                activity.setShowList(3);
                break;
            default:
                break;
        }
    }
}
