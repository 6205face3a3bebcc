/* Stand-in for okhttputils 2.6.x RequestCall (com.zhy.http.okhttp.request): runs a built request; the callback runs on the main looper. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        // Always 0 here; in okhttputils the id is the one set on the request builder, 0 by
        // default.
        final int id = 0;
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    sendFail(call, new IOException("request failed, response code: " + response.code()), callback, id);
                    return;
                }
                T data;
                try {
                    data = callback.parseNetworkResponse(response, id);
                } catch (Exception e) {
                    sendFail(call, e, callback, id);
                    return;
                }
                OkHttpUtils.getInstance().getDelivery().post(() -> callback.onResponse(data, id));
            }
        });
    }

    private static <T> void sendFail(Call call, Exception e, Callback<T> callback, int id) {
        OkHttpUtils.getInstance().getDelivery().post(() -> callback.onError(call, e, id));
    }
}
