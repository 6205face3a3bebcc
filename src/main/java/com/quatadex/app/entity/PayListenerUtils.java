/*
 * Keeps one shared list of payment result listeners and fans each outcome out to all of them. The
 * singleton holds a strong reference to each listener until removeListener is called, so a screen
 * left registered stays reachable for the life of the process.
 */
package com.quatadex.app.entity;

import android.content.Context;

import com.quatadex.app.listener.PayResultListener;

import java.util.ArrayList;
import java.util.List;

/** Holds the screens waiting for a payment result and tells them the outcome. */
public class PayListenerUtils {
    private static PayListenerUtils instance;
    private final List<PayResultListener> resultList = new ArrayList<>();

    private PayListenerUtils() {
    }

    /**
     * context is not used; the instance is created lazily on first call, and synchronized makes
     * concurrent first calls share one instance.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (instance == null) instance = new PayListenerUtils();
        return instance;
    }

    public void addListener(PayResultListener listener) {
        // The contains check stops a listener added twice from being told twice.
        if (!resultList.contains(listener)) resultList.add(listener);
    }

    public void removeListener(PayResultListener listener) {
        resultList.remove(listener);
    }

    public void addSuccess() {
        // Iterating a copy lets a listener remove itself inside its callback without a
        // ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(resultList)) listener.onPaySuccess();
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(resultList)) listener.onPayError();
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(resultList)) listener.onPayCancel();
    }
}
