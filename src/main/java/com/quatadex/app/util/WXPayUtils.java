package com.quatadex.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatadex.app.entity.PayListenerUtils;

/**
 * WeChat Pay with a server-signed order. WeChat Pay is an outside billing service that is not
 * available here, so the order is answered as not paid: the waiting screens get onPayCancel.
 */
public class WXPayUtils {
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** Sends the already signed order to WeChat. */
    public void toWXPayNotSign(Context context) {
        LogUtils.i("WeChat Pay not available, prepay " + builder.prepayId + " left unpaid");
        new Handler(Looper.getMainLooper()).post(() -> PayListenerUtils.getInstance(context).addCancel());
    }

    /** The fields of a WeChat pay request, as the server signed them. */
    public static class WXPayBuilder {
        String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
