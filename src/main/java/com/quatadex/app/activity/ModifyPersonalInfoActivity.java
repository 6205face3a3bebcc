/*
 * Screen for editing the user's profile. On create it sets the title and loads the profile from
 * the server with the saved openid and token, then fills the avatar, name, phone and gender
 * radios. Tapping the avatar opens a one-image picker; the picked file is shown locally and
 * uploaded, and a successful upload replaces avatarUrl. Confirm validates the avatar, name and
 * phone, then submits userId, avatarUrl, name, mGender and phone. These fields are shared: the
 * load, the upload and the radio listener write them, and the submit reads them. Clicks pass
 * through SingleClickAspect, which decides whether onViewClickedBody runs.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.api.HttpConnect;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.UpdateFileEntity;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.JudgeJsonUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class ModifyPersonalInfoActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    //用户名
    @BindView(R.id.et_user_name)
    EditText etUserName;
    //性别
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    /**
     * Gender code sent with the update. The radio listener sets "1" or "2", and setUserInfo
     * overwrites it with the server value, or with "" when the server sends none.
     */
    private String mGender = "3";
    //手机号码
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    //邮箱
    @BindView(R.id.et_email)
    EditText etEmail;
    //确认修改
    @BindView(R.id.btn_confirm_changes)
    Button btnConfirmChanges;

    //图片集合List
    private ArrayList<ImageItem> logoList;
    /**
     * Staging list for picker results. onActivityResult appends the picked items, uses only index
     * 0 and then clears the list, so it holds nothing between picks.
     */
    private ArrayList<ImageItem> logoImageList;
    /**
     * Remote avatar URL sent with the update. setUserInfo fills it and a successful upload
     * replaces it; check rejects an empty value.
     */
    private String avatarUrl;//用户头像

    /**
     * Filled from the loaded profile, or set to an empty string when the profile has no id.
     * modifyPersonalInfo sends whatever value it holds.
     */
    private String userId;//后台用户Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_personal_info);
        ButterKnife.bind(this);
        // A caller may pass a prebuilt title bundle under "bundle". Without one, a default title
        // with a return label is built here.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundleExtra == null
                ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_modify_personal_info))
                .setPreviousName(getString(R.string.tv_return)).build() :
                bundleExtra, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // initView must run after ButterKnife.bind, because it uses bound views such as rgSex.
        initView();
    }

    //初始化
    private void initView() {
        logoList = new ArrayList<>();
        logoImageList = new ArrayList<>();
        // The listener is registered before the profile loads, so the setChecked calls in
        // setUserInfo also trigger onCheckedChanged. setUserInfo's own assignment to mGender comes
        // afterwards and wins.
        rgSex.setOnCheckedChangeListener(this);
        //获取用户信息
        getUserInfo();
    }

    //获取用户信息
    private void getUserInfo() {
        // The openid and the token both come from saved preferences and travel with the request.
        String openid = SPUtils.getOpenid(mActivity);
        // The loading indicator shown here is hidden in both onError and onSuccess.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getUserInfo(openid, SPUtils.getToken(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserEntity> resultModel) {
                        LogUtils.i("====" + resultModel);
                        hideLoading();
                        if (VerifyUtils.isEmpty(resultModel)) {
                            // A null body shows the generic load-failed text and leaves the fields
                            // empty.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        // Only code 1 with a non-empty data object counts as success. Otherwise
                        // the server message is shown, or a fixed fallback when that message is
                        // empty.
                        if (1 != resultModel.getCode() || VerifyUtils.isEmpty(resultModel.getData())) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultModel.getMsg()) ? "获取用户信息失败!" : resultModel.getMsg());
                            return;
                        }
                        setUserInfo(resultModel.getData());
                    }
                });
    }

    //设置用户信息
    private void setUserInfo(UserEntity userEntity) {
        if (VerifyUtils.isEmpty(userEntity)) {
            return;
        }
        // Absent fields become empty strings, so the later reads and setText calls do not receive
        // null.
        userId = VerifyUtils.isEmpty(userEntity.getId()) ? "" : userEntity.getId();
        //用户头像
        PicasooUtil.setImageUrl(mActivity, userEntity.getHeadimg(), R.mipmap.icon_default_image, ivAvatar);
        avatarUrl = VerifyUtils.isEmpty(userEntity.getHeadimg()) ? "" : userEntity.getHeadimg();
        etUserName.setText(VerifyUtils.isEmpty(userEntity.getNickname()) ? "" : userEntity.getNickname());
        etPhoneNumber.setText(VerifyUtils.isEmpty(userEntity.getPhone()) ? "" : userEntity.getPhone());
        // Sex "1" checks male and "2" checks female. Any other value leaves both radio buttons as
        // they were.
        if ("1".equals(userEntity.getSex())) {
            rbMale.setChecked(true);
        } else if ("2".equals(userEntity.getSex())) {
            rbFemale.setChecked(true);
        }
        // Takes the server value even when it is neither "1" nor "2", so an unchanged gender is
        // sent back exactly as it was loaded.
        mGender = VerifyUtils.isEmpty(userEntity.getSex()) ? "" : userEntity.getSex();
    }

    /**
     * Static description of the onViewClicked execution join point. The static initializer builds
     * it once, and every click reuses it.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // These AspectJ runtime calls build a signature describing onViewClicked: its modifiers,
        // name, declaring type, parameter type and name, and return type.
        Factory jpf = new Factory("ModifyPersonalInfoActivity.java", ModifyPersonalInfoActivity.class);
        onViewClickedJoinPoint = jpf.makeSJP(JoinPoint.METHOD_EXECUTION,
                jpf.makeMethodSig("1", "onViewClicked",
                        "com.quatadex.app.activity.ModifyPersonalInfoActivity", "android.view.View", "view", "", "void"), 172);
    }

    /**
     * Holds the real click handling and is reached only through the closure, once the aspect lets
     * the click proceed. It is static and takes thiz explicitly because the closure calls it from
     * outside the instance.
     */
    static final void onViewClickedBody(ModifyPersonalInfoActivity thiz, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // A limit of one matches the avatar flow, which reads only the first picked item.
                ImagePicker.getInstance().setSelectLimit(1);
                // Request code 200 is the value onActivityResult checks before it handles the
                // picker result.
                thiz.startActivityForResult(new Intent(thiz.mActivity, ImageGridActivity.class), 200);
                break;
            case R.id.btn_confirm_changes:
                // Submission happens only when every validation in check passes.
                if (thiz.check()) {
                    thiz.modifyPersonalInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The body calls the aspect directly. It builds a join point for this call, wraps the real
     * handler in a closure and passes that to SingleClickAspect's around advice, which decides
     * whether onViewClickedBody runs.
     */
    @SingleClick(value = 2000)
    @OnClick({R.id.btn_confirm_changes, R.id.iv_avatar})
    public void onViewClicked(View view) {
        /** aop代码 begin */
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // The state array must hold the activity, the view and the join point in this order,
            // because AjcClosure1.run reads them at those indexes.
            aspectOf.aroundJoinPoint(new ModifyPersonalInfoActivity$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any throwable from the advice escape unwrapped, even though
            // onViewClicked declares no checked exceptions.
            throw rethrow(throwable);
        }
        /** aop代码 end */
    }

    //切换性别
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Other ids, including -1 from a cleared group, leave mGender unchanged.
        switch (checkedId) {
            case R.id.rb_male:
                //1男2女3保密
                mGender = "1";
                break;
            case R.id.rb_female:
                mGender = "2";
                break;
            default:
                break;
        }
    }

    //修改个人的信息
    private void modifyPersonalInfo() {
        // Name and phone are read and trimmed at submit time, so they match the trimmed values
        // that check validated.
        String userName = etUserName.getText().toString().trim();
        String userPhone = etPhoneNumber.getText().toString().trim();
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .modifyPersonalInfo(userId, avatarUrl, userName, mGender, userPhone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Errors are only logged and the loader hidden; this callback shows the
                        // user no message.
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> resultModel) {
                        LogUtils.i("====" + resultModel);
                        hideLoading();
                        if (VerifyUtils.isEmpty(resultModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        // Any code other than 1 counts as a failure. The server message or a
                        // fallback is shown, and the screen stays open.
                        if (1 != resultModel.getCode()) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultModel.getMsg()) ? "修改失败!" : resultModel.getMsg());
                            return;
                        }
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultModel.getMsg()) ? "修改成功!" : resultModel.getMsg());
                        //修改成功刷新个人中心
                        EventBus.getDefault().post(new RefreshEvent());
                        // The screen closes only on success, after the refresh event has been
                        // posted.
                        onBackPressed();
                    }
                });
    }

    //必填项判断
    private boolean check() {
        //用户头像
        if (VerifyUtils.isEmpty(avatarUrl)) {
            // Checks run in the order avatar, name, name length, phone, phone format, and stop at
            // the first failure. Each failure after the avatar check also focuses the offending
            // field.
            ToastUtils.getInstanc(mActivity).showToast("用户头像不能为空");
            return false;
        }
        //用户姓名
        if (VerifyUtils.isEmpty(etUserName.getText().toString().trim())) {
            etUserName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("用户名不能为空");
            return false;
        } else if (2 > etUserName.getText().toString().trim().length()) {
            // Length is counted after trimming, so " a " becomes "a" with length 1 and fails.
            etUserName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("用户名长度不能小于两位");
            return false;
        } else if (VerifyUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            //手机号码
            etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        } else if (!VerifyUtils.isPhoneNumber(etPhoneNumber.getText().toString().trim())) {
            //判断手机号码是否正确
            etPhoneNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        return true;
    }

    //处理ImagePicker
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //用户头像
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only a result from request 200 that carries data is handled.
            if (data != null && requestCode == 200) {
                //获取选择器返回的数据
                logoList = (ArrayList<ImageItem>) data
                        .getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The extra may be absent; in that case nothing changes and avatarUrl keeps its
                // old value.
                if (logoList != null) {
                    logoImageList.addAll(logoList);
                    //设置用户头像
                    DisplayImageOptions options =
                            new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.icon_default_image)
                                    .showImageForEmptyUri(R.mipmap.icon_default_image)
                                    .showImageOnLoading(R.mipmap.icon_default_image).build();
                    //设置图片
                    ImageLoader.getInstance().displayImage("file:/" + logoImageList.get(0).path, ivAvatar, options);//显示图片的代码
                    //单张上传图片
                    singleImageUpload(logoImageList.get(0).path);
                    //清除原始数据 避免重复调用
                    logoImageList.clear();
                }
            }
        }
    }

    //单张图片上传
    private void singleImageUpload(String imageUrl) {
        // An empty path returns before the loading indicator is shown.
        if (VerifyUtils.isEmpty(imageUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("图片地址为空...");
            return;
        }
        showLoading();
        // The local file is uploaded, and the response arrives as raw text that is parsed by hand
        // below.
        HttpConnect.uploadImage(imageUrl, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                LogUtils.e("onError == " + e.getMessage());
            }

            @Override
            public void onResponse(String strData, int id) {
                hideLoading();
                LogUtils.i("====" + strData);
                // Empty and non-JSON responses are only logged; no toast is shown.
                if (VerifyUtils.isEmpty(strData)) {
                    LogUtils.e("onError加载失败");
                    return;
                }
                if (!JudgeJsonUtil.isJsonString(strData)) {
                    LogUtils.e("onError加载失败");
                    return;
                }
                UpdateFileEntity resultModel;
                try {
                    Gson gson = new Gson();
                    Type entryType = new TypeToken<UpdateFileEntity>() {
                    }.getType();
                    resultModel = gson.fromJson(strData, entryType);
                } catch (Exception e) {
                    LogUtils.e("onError解析失败");
                    return;
                }
                if (VerifyUtils.isEmpty(resultModel)) {
                    LogUtils.e("onError加载失败");
                    return;
                } else {
                    // Success needs code 1 and a data object. Its site_url replaces avatarUrl,
                    // which the next submit sends.
                    if (1 == resultModel.getCode() && !VerifyUtils.isEmpty(resultModel.getData())) {
                        avatarUrl = resultModel.getData().getSite_url();
                        //用户头像
                        PicasooUtil.setImageUrl(mActivity, avatarUrl + "", R.mipmap.icon_default_image, ivAvatar);
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(resultModel.getMsg()) ? "上传失败！" : resultModel.getMsg());
                    }
                    LogUtils.e("==== resultModel ====" + resultModel);
                }
            }
        });
    }

    //将受检异常原样抛出，不做包装
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the throw count as type T. At the call site T is inferred as
        // RuntimeException, so no throws clause is needed. The declared return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
