/*
 * Shows the signed-in user's avatar, QR code image, nickname and level, and offers a bottom share
 * dialog for the user's share URL. onCreate sets the title bar and calls initView, which fetches
 * the profile; a successful reply fills the views and stores shareUrl. Taps on the QR image or the
 * title's right icon go through SingleClickAspect to handleViewClicked, which either refreshes the
 * QR code and then refetches the profile, or opens the share dialog. The dialog's buttons are
 * wired to separate listener classes, each holding this activity, the link, a bitmap and the
 * dialog.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyQRCodeActivity extends XFBaseActivity {
    /**
     * Filled by the static block, so it exists before onViewClicked builds its JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Share link from the last successful profile load; it stays empty until then, so a share tap
     * before loading only shows the invalid-URL toast.
     */
    private String shareUrl = "";

    static {
        initClickPoint();
    }

    private static void initClickPoint() {
        Factory factory = new Factory("MyQRCodeActivity.java", MyQRCodeActivity.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.MyQRCodeActivity", "android.view.View", "view", "", "void"), 160);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qr_code);
        ButterKnife.bind(this);

        // A caller may supply its own title settings under the "bundle" extra; without it a
        // default title with a share icon on the right is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_my_fans))
                    .setTitleRightImageRes(R.mipmap.icon_qr_code_share)
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_I));
        setTitleBottomLineVisibility(View.GONE);

        initView();
    }

    private void initView() {
        getUserInfo();
    }

    /**
     * Uses the stored openid and token, and shows the loading indicator until one of the two
     * callbacks hides it.
     */
    private void getUserInfo() {
        String openid = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getUserInfo(openid, SPUtils.getToken(mActivity))
                .compose(Transformer.<XFBaseModel<UserEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failure only logs and hides the loading indicator; no toast is shown and
                        // the views keep their current content.
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserEntity> responseBase) {
                        LogUtils.i("====" + responseBase);
                        hideLoading();
                        // Three outcomes: code 1 with data fills the views; any other code, or
                        // empty data, toasts the server message, or a fixed failure text when that
                        // message is empty; a missing response toasts the generic load-failed
                        // string.
                        if (!VerifyUtils.isEmpty(responseBase)) {
                            if (1 == responseBase.getCode() && !VerifyUtils.isEmpty(responseBase.getData())) {
                                setUserInfo(responseBase.getData());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseBase.getMsg()) ? "获取用户信息失败!" : responseBase.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Views are touched only when the entity is present; each missing text field is shown as an
     * empty string.
     */
    private void setUserInfo(UserEntity userInfo) {
        if (!VerifyUtils.isEmpty(userInfo)) {
            PicasooUtil.setImageUrl(this, userInfo.getHeadimg(), R.mipmap.icon_default_image, ivAvatar);
            if (VerifyUtils.isEmpty(userInfo.getQrcode())) {
                ivQrCode.setImageResource(R.mipmap.icon_default_image);
            } else if (userInfo.getQrcode().startsWith("http://") || userInfo.getQrcode().startsWith("https://")) {
                PicasooUtil.setImageUrl(this, userInfo.getQrcode(), R.mipmap.icon_default_image, ivQrCode);
            } else {
                PicasooUtil.setImageUrl(this, "http://" + userInfo.getQrcode(), R.mipmap.icon_default_image, ivQrCode);
            }
            tvPhone.setText(VerifyUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
            tvLevel.setText(VerifyUtils.isEmpty(userInfo.getVipname()) ? "" : userInfo.getVipname());
            shareUrl = VerifyUtils.isEmpty(userInfo.getUrl()) ? "" : userInfo.getUrl();
        }
    }

    // body of onViewClicked, run through SingleClickAspect
    static final void handleViewClicked(MyQRCodeActivity activity, View view, JoinPoint jp) {
        // Only these two ids are handled; a tap on any other view does nothing.
        switch (view.getId()) {
            case R.id.iv_title_right_image://分享
                if (!VerifyUtils.isEmpty(activity.shareUrl) && (activity.shareUrl.startsWith("http://") || activity.shareUrl.startsWith("https://"))) {
                    activity.showShareDialog();
                } else {
                    ToastUtils.getInstanc(activity.mActivity).showToast("分享url不正确");
                }
                break;
            case R.id.iv_qr_code://刷新二维码
                activity.refreshQRCode();
                break;
        }
    }

    /**
     * Builds the JoinPoint from clickPoint and hands a MyQRCodeActivityClosure holding {this,
     * view, jp} to SingleClickAspect; the click logic runs only if the aspect proceeds with that
     * closure. Throwables come back out unchanged through rethrow.
     */
    @SingleClick(2000)
    @OnClick({R.id.iv_qr_code, R.id.iv_title_right_image})
    public void onViewClicked(View view) {
        try {
            JoinPoint jp = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArray = {this, view, jp};
            aspectOf.aroundJoinPoint(new MyQRCodeActivityClosure(objArray).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds a new dialog on each call; all listeners share the same launcher bitmap, the dialog
     * and a copy of shareUrl taken here, so a later profile reload does not change the link of a
     * dialog already open.
     */
    private void showShareDialog() {
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        String shareLink = shareUrl;
        //美化分享的代码板块
        final Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_share_layout);
        TextView tvShareTitle = (TextView) dialog.findViewById(R.id.tv_share_title);//标题
        tvShareTitle.setText("请选择分享平台");
        dialog.findViewById(R.id.share_wechat_layout).setOnClickListener(new ShareWechatListener(this, shareLink, bitmap, dialog));

        //分享到朋友圈
        dialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(new ShareWechatMomentsListener(this, shareLink, bitmap, dialog));
        //分享到QQ
        dialog.findViewById(R.id.share_qq).setOnClickListener(new ShareQqListener(this, shareLink, bitmap, dialog));
        //分享到QQ空间
        dialog.findViewById(R.id.share_qzone_on).setOnClickListener(new ShareQzoneListener(this, shareLink, bitmap, dialog));
        //取消分享
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new CancelShareListener(this, dialog));
        // The window settings below are applied after show(): the dialog is pinned to the bottom,
        // its padding is removed, and it is sized to full width and content height.
        dialog.show();

        // Together with keyListener, a touch outside or an unrepeated back press does not close
        // the dialog, leaving its buttons to dismiss it.
        dialog.setCanceledOnTouchOutside(false);//设置Dialog外透事件
        //拦截返回键，弹窗不随返回键关闭
        dialog.setOnKeyListener(keyListener);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns true, consuming the event, for back key events whose repeat count is 0; every other
     * key, and repeated back events, return false and get default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Asks the server to regenerate the QR code for the stored openid; on code 1 it logs the
     * message and calls getUserInfo so the new image and fields are loaded.
     */
    private void refreshQRCode() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .refreshQRCode(SPUtils.getOpenid(mActivity))
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> responseBase) {
                        LogUtils.i("====" + responseBase);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(responseBase)) {
                            if (1 == responseBase.getCode()) {
                                LogUtils.i(VerifyUtils.isEmpty(responseBase.getMsg()) ? "二维码刷新成功" : responseBase.getMsg());
                                getUserInfo();
                            } else {
                                // A non-1 code toasts the server message, or a fixed
                                // refresh-failed text when that message is empty; the displayed QR
                                // code is left as it was.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseBase.getMsg()) ? "二维码刷新失败!" : responseBase.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Throws thr unchanged, checked or not, since the cast to the erased type T is unchecked;
     * returning RuntimeException lets onViewClicked write it as a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
