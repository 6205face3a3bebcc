/*
 * Keeps a list of live activities: the constructor hooks the application's lifecycle callbacks so
 * that each created activity is added and each destroyed one removed, and the finish methods walk
 * a copy of that list. The hook is installed only if the application instance exists at the first
 * getInstance call, since later calls reuse the same object.
 */
package com.quatadex.app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.base.XFBaseApplication;

import java.util.ArrayList;
import java.util.List;

/** Stack of open activities, filled from the application's activity callbacks (and addActivity). */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
        Application app = XFBaseApplication.getInstance();
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { addActivity(activity); }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { activityStack.remove(activity); }
            });
        }
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    public void addActivity(Activity activity) {
        // Skips duplicates, because an activity can arrive both from onActivityCreated and from a
        // direct call.
        if (!activityStack.contains(activity)) activityStack.add(activity);
    }

    /** Finishes every open activity except MainActivity. */
    public void finishAllActivityNoMain() {
        // Iterates over a copy because the loop removes entries from activityStack.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /** Leaves the app: finishes every open activity, including the caller's. */
    public void appExit(Context context) {
        // finish only schedules destruction, so the list is cleared here instead of waiting for
        // each onActivityDestroyed.
        for (Activity activity : new ArrayList<>(activityStack)) activity.finish();
        activityStack.clear();
        // The caller is finished as well, in case it never entered the list.
        if (context instanceof Activity) ((Activity) context).finish();
    }
}
