package com.quatadex.app.util;

import android.content.Context;

import com.quatadex.app.entity.PayListenerUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay with a server-signed order: the request goes to the WeChat app through the OpenSDK.
 * When WeChat can't be reached the request is not sent, and the waiting screens
 * (PayListenerUtils) are told the payment failed.
 */
public class WXPayUtils {
    private final WXPayBuilder builder;

    /**
     * Private, so an instance only comes from WXPayBuilder.build().
     */
    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** Sends the already signed order to WeChat. */
    public void toWXPayNotSign(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId);
        // The app id is registered with WeChat before any request is sent.
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        // Every field goes out exactly as the server signed it; changing any one of them makes
        // sign invalid.
        req.sign = builder.sign;
        // True means only that the request was handed to WeChat, not that payment succeeded.
        if (!api.sendReq(req)) {
            LogUtils.i("WeChat Pay not reached, prepay " + builder.prepayId + " left unpaid");
            PayListenerUtils.getInstance(context).addError();
        }
    }

    /** The fields of a WeChat pay request, as the server signed them. */
    public static class WXPayBuilder {
        /**
         * Nothing checks that a field was set; any unset field is sent as null.
         */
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
