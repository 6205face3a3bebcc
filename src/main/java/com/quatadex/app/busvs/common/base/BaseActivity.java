package com.quatadex.app.busvs.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.busvs.common.util.AppSignUtil;
import com.quatadex.app.util.AppManager;

import java.util.Map;

/** Plain base of the splash screen: mActivity, openActivity, signed posts. */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate to this screen, for code that wants a plain Activity.
     */
    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /** Opens cls with the bundle's values as plain extras. */
    public void openActivity(Class<?> cls, Bundle bundle) {
        // Plain startActivity, so no result comes back, unlike BBActivity.intoActivity.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Signed OkGo form post to apiBase() + path, tagged with this screen. */
    @SuppressWarnings("unchecked")
    public <T> PostRequest postData(String path, Map<String, ?> map) {
        // Same as BBActivity: the map goes through AppSignUtil.genAppSign before it is sent as
        // form params.
        return OkGo.post(XFBaseApplication.apiBase() + path).params(AppSignUtil.genAppSign((Map) map)).tag(this);
    }
}
