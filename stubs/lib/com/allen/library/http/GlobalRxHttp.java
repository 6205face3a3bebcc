/* Stand-in for RxHttpUtils 2.x GlobalRxHttp (com.allen.library.http): base URL and OkHttpClient of the one global Retrofit. */
package com.allen.library.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GlobalRxHttp {
    private static final GlobalRxHttp INSTANCE = new GlobalRxHttp();
    private String baseUrl;
    private OkHttpClient okClient = new OkHttpClient();
    private Retrofit retrofit;

    public static GlobalRxHttp getInstance() {
        return INSTANCE;
    }

    public GlobalRxHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = null;
        return this;
    }

    public GlobalRxHttp setOkClient(OkHttpClient okClient) {
        this.okClient = okClient;
        retrofit = null;
        return this;
    }

    public synchronized Retrofit retrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
