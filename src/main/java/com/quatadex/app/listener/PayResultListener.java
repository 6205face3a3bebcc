package com.quatadex.app.listener;

/** Receives the outcome of a WeChat Pay or Alipay payment. */
public interface PayResultListener {
    void onPaySuccess();

    void onPayError();

    /**
     * onPayCancel is distinct from onPayError; a user cancel is not a failure.
     */
    void onPayCancel();
}
