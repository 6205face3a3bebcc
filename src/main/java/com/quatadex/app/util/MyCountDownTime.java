package com.quatadex.app.util;

import android.os.CountDownTimer;

/** Countdown for "send code again" buttons; screens supply onTick and onFinish. */
public abstract class MyCountDownTime extends CountDownTimer {
    /**
     * Both durations are in milliseconds, as CountDownTimer takes them.
     */
    public MyCountDownTime(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
