/*
 * Holds the payment parameters returned for a pay request. Each of the three fields may be null,
 * so a reader checks the one that matches the chosen way of paying.
 */
package com.quatadex.app.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** Payment parameters: the WeChat request, the Alipay order string, or list (Alipay order string of the merchant pay call). */
public class PayEntity implements Serializable {
    public WechatBean wechat;
    public String alipay;
    /**
     * list has no getter, so it is read through the public field.
     */
    public String list;

    public WechatBean getWechat() {
        return wechat;
    }

    public String getAlipay() {
        return alipay;
    }

    public static class WechatBean implements Serializable {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        /**
         * Gson maps the JSON key "package" here because package is a Java keyword and cannot be a
         * field name; alternate also accepts "packageX" when reading.
         */
        @SerializedName(value = "package", alternate = {"packageX"})
        public String packageX;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
