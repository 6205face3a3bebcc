/* Stand-in for RxHttpUtils 2.x (com.allen.library), which the registry does not serve: keeps the app context and the global Retrofit settings; createApi builds services on retrofit + gson + RxJava2. */
package com.allen.library;

import android.app.Application;
import android.content.Context;

import com.allen.library.http.GlobalRxHttp;

public class RxHttpUtils {
    private static final RxHttpUtils INSTANCE = new RxHttpUtils();
    private static Application context;

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    public RxHttpUtils init(Application app) {
        context = app;
        return this;
    }

    public static Context getContext() {
        return context;
    }

    public GlobalRxHttp config() {
        return GlobalRxHttp.getInstance();
    }

    public static <K> K createApi(Class<K> cls) {
        return GlobalRxHttp.getInstance().retrofit().create(cls);
    }
}
