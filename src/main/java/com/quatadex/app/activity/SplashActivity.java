/*
 * Shows a splash screen that decides, after five seconds or on a skip click, whether to open
 * GuidePageActivity or MainActivity. onCreate requests the splash config, asks for permissions,
 * and starts a one-second countdown on the skip button and the delayed navigation. It also
 * registers a push alias from the stored phone number. The config callback sets the background
 * image and fills pageList, which navigation reads later, so guide pages appear only if that data
 * lands in time. A skip click runs through SingleClickAspect and cancels the pending navigation,
 * and onDestroy cancels it as well.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.GuidePageActivity;
import com.quatadex.app.busvs.common.base.BaseActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.entity.AppSplashPhote;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashActivity extends BaseActivity {

    // AspectJ join point for the @SingleClick advice around onViewClicked
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.tv_jump_over)
    TextView tvJumpOver;
    @BindView(R.id.app_splash_bg)
    ImageView appSplashBg;
    /**
     * Handler and runnable for the delayed navigation, kept as fields so a skip click and
     * onDestroy can cancel the pending post.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Guide image URLs added by the splash-config callback and read when navigating; the list is
     * non-empty only if the reply plus its 2-second delay arrives before navigation runs.
     */
    private List<String> pageList = new ArrayList<>();

    /**
     * Countdown for the skip button; each tick decrements it before showing it, so the first tick
     * shows 4.
     */
    private int recLen = 5;


    Timer timer = new Timer();//计时器
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // TimerTask runs on a background thread, so the view update is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {    // UI thread
                @Override
                public void run() {
                    recLen--;
                    tvJumpOver.setText("跳过 " + recLen);
                    // Ticks start at one second and repeat every second, tracing 4, 3, 2, 1, 0,
                    // -1, so the sixth tick, about six seconds in, cancels the timer and hides the
                    // button.
                    if (recLen < 0) {
                        timer.cancel();
                        tvJumpOver.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    static {
        // Must run before any click, since onViewClicked passes ajc$tjp_0 to makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.SplashActivity",
                        "android.view.View", "view", "", "void"), 212);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        getIntent().getBundleExtra("bundle");
        //调取启动页逻辑
        getSplashAdv();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black), 0);
        initView();
        // Sets the push alias only when a stored phone number is present and non-empty; the
        // callback just logs the result, reporting code 0 as success and 6002 as a timeout.
        if (SPUtils.getPhoneNo(mActivity) != null && !SPUtils.getPhoneNo(mActivity).equals("")) {
            JPushInterface.setAlias(this, SPUtils.getPhoneNo(mActivity), (code, message, tags) -> {
                String result = code == 0 ? "Set tag and alias success" : (code == 6002 ? "Failed to set alias and tags due to timeout. Try again after 60s." : "Failed with errorCode = " + code);
                Log.i("JPush", result);
            });
        }
    }

    /**
     * 获取启动页广告
     */
    private void getSplashAdv() {
        Map<String, Object> map = new HashMap<>();
        // Posts an empty parameter map to center/version; the reply carries the splash image sizes
        // and the guide page URLs.
        postData("center/version", map)
                .execute(new JsonCallback<Result<AppSplashPhote>>() {
                    @Override
                    public void onSuccess(Result<AppSplashPhote> appSplashPhoteResult, Call call, Response response) {
                        // With no data nothing changes: the background stays as laid out and
                        // pageList stays empty, so navigation goes to MainActivity.
                        if (appSplashPhoteResult.data != null) {
                            final int heightPixels = com.lzy.imagepicker.util.Utils.getScreenPix(SplashActivity.this).heightPixels;
                            // Image loading and list building happen 2 seconds after the reply
                            // arrives.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // Screen height picks the image size: 1280 takes onex_img,
                                    // 1920 takes twoxx_img and 2340 takes threexxx_img.
                                    if (heightPixels <= 1280) {
                                        PicasooUtil.setNoImageResource(appSplashPhoteResult.data.onex_img, appSplashBg, 0);
                                    } else if (heightPixels > 1280 && heightPixels <= 1920) {
                                        PicasooUtil.setNoImageResource(appSplashPhoteResult.data.twoxx_img, appSplashBg, 0);
                                    } else if (heightPixels > 1920) {
                                        PicasooUtil.setNoImageResource(appSplashPhoteResult.data.threexxx_img, appSplashBg, 0);
                                    } else {
                                        PicasooUtil.setNoImageResource(appSplashPhoteResult.data.twoxx_img, appSplashBg, 0);
                                    }
                                    // Null guide entries are skipped, so pageList holds zero to
                                    // three URLs in the order one, two, three.
                                    if (appSplashPhoteResult.data.guide_noe != null) {
                                        pageList.add(appSplashPhoteResult.data.guide_noe);
                                    }
                                    if (appSplashPhoteResult.data.guide_two != null) {
                                        pageList.add(appSplashPhoteResult.data.guide_two);
                                    }
                                    if (appSplashPhoteResult.data.guide_three != null) {
                                        pageList.add(appSplashPhoteResult.data.guide_three);
                                    }
                                }
                            }, 2000);
                        }
                    }
                });
    }

    /**
     * Body of the skip click, static so the closure can call it with the activity passed in; it
     * reaches this point only through the around advice, and it acts only for the skip button's
     * id.
     */
    static final void onViewClicked_aroundBody0(SplashActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.tv_jump_over) {
            // When appfirstinto is unset or empty, guide pages open if any arrived, otherwise
            // MainActivity; any other stored value goes straight to MainActivity.
            if (com.quatadex.app.busvs.common.util.SPUtils.get(activity, "appfirstinto", "").equals("")) {
                if (activity.pageList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("piclist", (Serializable) activity.pageList);
                    activity.openActivity(GuidePageActivity.class, bundle);
                } else {
                    activity.openActivity(MainActivity.class);
                }
            } else {
                activity.openActivity(MainActivity.class);
            }
            // Cancels the 5-second navigation so it cannot open a second screen after this one.
            if (activity.runnable != null) {
                activity.handler.removeCallbacks(activity.runnable);
            }
            activity.finish();
        }
    }

    @SingleClick(2000)
    @OnClick(R.id.tv_jump_over)
    public void onViewClicked(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new SplashActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it lets any Throwable leave
            // without being wrapped.
            throw SplashActivity.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Starts the permission request, the countdown and the 5-second navigation together; handler
     * is assigned before the runnable is posted, and the skip click reads both.
     */
    private void initView() {
        applyPermission();
        timer.schedule(task, 1000, 1000);

        handler = new Handler();
        runnable = (new Runnable() {
            @Override
            public void run() {
                // Same destination rule as the skip click; the two copies must be kept in step
                // when either changes.
                if (com.quatadex.app.busvs.common.util.SPUtils.get(SplashActivity.this, "appfirstinto", "").equals("")) {
                    if (pageList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("piclist", (Serializable) pageList);
                        openActivity(GuidePageActivity.class, bundle);
                    } else {
                        openActivity(MainActivity.class);
                    }
                } else {
                    openActivity(MainActivity.class);
                }
                finish();
            }
        });
        //延迟5s后发送handler信息
        handler.postDelayed(runnable, 5000);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending navigation so it cannot start a screen after this activity is gone,
        // for example after pressing Back within five seconds.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    private void applyPermission() {
        // Requests the storage and location groups plus camera in one call; the splash flow does
        // not wait on the result.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Shows a toast only on a partial grant; a full grant shows nothing.
                        if (!isAll) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Both denial paths open the app's permission settings; only the toast
                        // text depends on quick.
                        if (quick) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }
}
