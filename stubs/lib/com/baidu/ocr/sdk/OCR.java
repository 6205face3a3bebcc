/* Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.OCR), which is not served: the SDK's sign-in answers
   with a token of this device, so the app's capture runs; the recognition service cannot be reached, so
   recognising an ID card reports onError on the main looper and the user types the fields. There is no
   license. */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        main.post(() -> listener.onResult(new AccessToken("standin-" + java.util.UUID.randomUUID())));
    }

    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        fail(listener);
    }

    public void release() {
    }

    private void fail(final OnResultListener<?> listener) {
        main.post(() -> listener.onError(new OCRError(-1, "身份证识别服务不可用，请手动填写")));
    }
}
