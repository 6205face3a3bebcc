/*
 * Gives fragments shared plumbing: the host activity captured in onAttach, EventBus registration
 * for the fragment's lifetime, the stored user id, activity launches that expect a result, signed
 * form posts and a one-button hint dialog. The register in onCreate is paired with the guarded
 * unregister in onDestroy. mActivity is set only once onAttach has run, so every helper that uses
 * it belongs after attachment.
 */
package com.quatadex.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quatadex.app.busvs.common.util.AppSignUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.widgets.XAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.Map;

/** Base of the ButterKnife fragments (home, mine, sort): host activity, user id, signed posts, navigation. */
public class XFBaseFragment extends Fragment {

    /**
     * Null until onAttach, so getUserId, intoActivity and showHintDialog must not run before the
     * fragment is attached.
     */
    public FragmentActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is a FragmentActivity; any other Context throws
        // ClassCastException here.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // EventBus throws when the class has no subscriber methods, and catching that lets
            // every subclass go through this same path.
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // fragments without @Subscribe methods get no events
        }
    }

    @Override
    public void onDestroy() {
        // Only a fragment that really registered is unregistered, which matches the failure
        // swallowed in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public String getUserId() {
        return SPUtils.getOpenid(mActivity);
    }

    /** Opens cls with the bundle under the extra "bundle". */
    public void intoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        // Request code 200 is what this fragment's onActivityResult receives when the opened
        // screen returns.
        startActivityForResult(intent, 200);
    }

    /** Signed OkGo form post to apiBase() + path, tagged with this fragment. */
    @SuppressWarnings("unchecked")
    public <T> PostRequest postData(String path, Map<String, ?> map) {
        // The raw Map cast lets the wildcard map reach genAppSign, which signs the parameters
        // before sending. The tag lets OkGo cancel this fragment's requests by tag.
        return OkGo.post(XFBaseApplication.apiBase() + path).params(AppSignUtil.genAppSign((Map) map)).tag(this);
    }

    public void showHintDialog(String msg, XAlertDialog.onButtonListener listener) {
        XAlertDialog dialog = XAlertDialog.getInstance(mActivity);
        // The button closes the dialog first and then calls the listener, which may be null.
        dialog.setOnCancelButton("确定", () -> {
            dialog.dismiss();
            if (listener != null) {
                listener.OnClick();
            }
        });
        dialog.showDialog("温馨提示", msg, false);
    }
}
