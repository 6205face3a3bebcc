/*
 * Application entry point that sets up shared services at process start. It builds one
 * OkHttpClient whose interceptor moves any request for a host ending in ".example" onto the
 * scheme, host and port of apiBase(). The same client goes to OkGo, OkHttpUtils and RxHttpUtils,
 * so the rewrite covers all three. It then sets up image loading, push, sharing, maps, location
 * and an OCR token. viaApi applies the same host rewrite to URL strings that do not pass through
 * the client.
 */
package com.quatadex.app.base;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quatadex.app.busvs.util.SjLocationService;
import com.zhy.http.okhttp.OkHttpUtils;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The Application: one OkHttpClient for all HTTP helpers, plus the push, share, image, location and OCR set-up. */
public class XFBaseApplication extends Application {

    /**
     * Set in onCreate; getInstance() returns null before that.
     */
    private static XFBaseApplication instance;
    /** Baidu OCR token; ID-card capture is allowed only once it is set. */
    public static String baiduAccessToken;
    public SjLocationService mLocationService;

    public static XFBaseApplication getInstance() {
        return instance;
    }

    /** The API base URL, the one setting every request goes to. */
    public static String apiBase() {
        // Read on every call, so a value set on the system property applies to later calls; the
        // built-in default is used when the property is unset.
        return System.getProperty("quatadex.api", "https://api.shop.example/index/");
    }

    /** A page on the app's placeholder hosts (*.example) at the server the API setting names; any other address as it is. */
    public static String viaApi(String url) {
        // An address whose host ends in ".example" keeps its path, query and fragment and takes
        // the scheme and authority (host, port, user info) of apiBase(). An address with no host,
        // such as a relative one, is returned unchanged.
        android.net.Uri uri = android.net.Uri.parse(url), base = android.net.Uri.parse(apiBase());
        if (uri.getHost() == null || !uri.getHost().endsWith(".example")) return url;
        return uri.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Hosts named in the code are placeholders (*.example): send them to the API base's host.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Parsed for each request; an unparsable base gives null and the request is
                    // sent unchanged.
                    HttpUrl base = HttpUrl.parse(apiBase());
                    if (base != null && request.url().host().endsWith(".example")) {
                        HttpUrl url = request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        OkGo.init(this);
        OkGo.getInstance().setOkHttpClient(client);
        OkHttpUtils.initClient(client);
        // RxHttpUtils gets the base URL as it is at startup, so a later property change does not
        // alter this base, although the interceptor still reads apiBase() on each request.
        RxHttpUtils.getInstance().init(this).config().setBaseUrl(apiBase()).setOkClient(client);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Image-picker thumbnails load through Glide, and the picker's cache clearing empties
        // Glide's memory cache.
        ImagePicker.getInstance().setImageLoader(new com.lzy.imagepicker.loader.ImageLoader() {
            @Override
            public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
                Glide.with(activity).load(path).into(imageView);
            }

            @Override
            public void clearMemoryCache() {
                Glide.get(XFBaseApplication.this).clearMemory();
            }
        });
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        MobSDK.init(this);
        SDKInitializer.initialize(this);
        mLocationService = new SjLocationService(getApplicationContext());
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The token arrives asynchronously and stays null until then, or for good if the
                // request fails, since that failure is only logged.
                baiduAccessToken = result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                Log.e("XFBaseApplication", "OCR token failed: " + error);
            }
        }, this);
    }
}
