/*
 * Real-name identity verification screen. The user photographs the front and back of an ID card;
 * each image is shrunk and previewed, OCR fills in the name and number from the front, and submit
 * uploads both images with the typed fields. Clicks pass through onClick, where the single-click
 * aspect filters them before onClick_aroundBody0 opens the camera or submits. Camera results
 * return to onActivityResult, which calls recIDCard. That call stores card_front_url or
 * card_back_url, and isCertification checks these before subMitData posts them. A reply that asks
 * for confirmation leads to certiConfirm.
 */
package com.quatadex.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.utils.ImageUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.busvs.common.util.AppSignUtil;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.busvs.util.FileUtil;
import com.quatadex.app.databinding.ActivityReaNameAutheBinding;
import com.quatadex.app.fragment.HomeFragment;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReaNameAutheActivity extends BBActivity<ActivityReaNameAutheBinding> implements View.OnClickListener {

    public static String TAG = "ReaNameAutheActivity";
    //百度ocr
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Results for this code are resized into card_scz_url in onActivityResult. The two pick-image
     * codes below share no branch there.
     */
    private static final int REQUEST_CODE_CUSTOM = 132;

    //本地文件相册
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    /**
     * Static descriptor for onClick, filled once by ajc$preClinit when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * These hold absolute paths of the resized cache copies. Each stays null until recIDCard runs
     * for that side, and isCertification blocks submit while either card path is empty.
     */
    private String card_front_url, card_back_url, card_scz_url;
    /**
     * A single builder that alertText reuses for every OCR error dialog.
     */
    private AlertDialog.Builder alertDialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ReaNameAutheActivity.java", ReaNameAutheActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.ReaNameAutheActivity",
                "android.view.View", "v", "", "void"), 149);
    }

    //获取手机存储权限
    private boolean checkGalleryPermission() {
        // Returns true only when read-storage permission is already granted. Otherwise it requests
        // the permission with request code 1000 and returns false, so the tap that triggered it
        // does not open the camera.
        int ret = ActivityCompat.checkSelfPermission(ReaNameAutheActivity.this, Manifest.permission
                .READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ReaNameAutheActivity.this, new
                    String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.backImg.setOnClickListener(v -> finish());
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mBinding.idZmImg.setOnClickListener(this);
        mBinding.idFmImg.setOnClickListener(this);
        mBinding.submitBtn.setOnClickListener(this);
        // Created here rather than at field declaration so it uses the fully created activity as
        // its context.
        alertDialog = new AlertDialog.Builder(this);
        initCot();
    }

    // 初始化本地质量控制模型,释放代码在onDestory中
    private void initCot() {
        // Initialises the OCR camera's local quality-control model with the OCR license; onDestroy
        // releases it. Failures arrive as error codes. Codes 10, 11 and 12 get a readable reason,
        // and any other code is shown as its number.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        final String tip = "本地质量控制初始化错误，错误原因： " + msg;
                        // The init callback is not guaranteed to run on the main thread, so the
                        // toast is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(tip);
                            }
                        });

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rea_name_authe;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Real click body, run only when the single-click aspect lets the click through. Both card
     * buttons need a cached OCR access token and storage permission before opening the camera. The
     * side is sent as contentType and comes back in the result to tell front from back.
     */
    static final void onClick_aroundBody0(ReaNameAutheActivity activity, View v, JoinPoint point) {
        File saveFile;
        switch (v.getId()) {
            case R.id.id_zm_img://身份证正面
                if (XFBaseApplication.baiduAccessToken != null) {
                    if (activity.checkGalleryPermission()) {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        // onActivityResult finds the photo with the same getSaveFile call, so both
                        // must resolve to the same file.
                        saveFile = FileUtil.getSaveFile(activity.getApplication());
                        intent.putExtra("outputFilePath", saveFile.getAbsolutePath());
                        intent.putExtra("contentType", "IDCardFront");
                        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                } else {
                    activity.showToast("获取授权拍照失败");
                }
                break;
            case R.id.id_fm_img://身份证反面
                if (XFBaseApplication.baiduAccessToken != null) {
                    if (activity.checkGalleryPermission()) {
                        Intent intent = new Intent(activity, CameraActivity.class);
                        saveFile = FileUtil.getSaveFile(activity.getApplication());
                        intent.putExtra("outputFilePath", saveFile.getAbsolutePath());
                        intent.putExtra("contentType", "IDCardBack");
                        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                } else {
                    activity.showToast("获取授权拍照失败");
                }
                break;
            case R.id.submit_btn://下一步
                // Submit validates the stored image paths and the two text fields before uploading
                // anything.
                if (activity.isCertification(activity.mBinding, activity.card_front_url, activity.card_back_url)) {
                    activity.subMitData();
                }
                break;
        }
    }

    // 点击经由 SingleClickAspect 处理，防止重复点击
    @Override
    @SingleClick(2000)
    public void onClick(View v) {
        // Wraps the click in a join point and hands SingleClickAspect a closure over {this, v,
        // point}. That order must match what ReaNameAutheActivity$AjcClosure1 reads. Any Throwable
        // is rethrown unchanged through rethrow$.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new ReaNameAutheActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Uploads a multipart form with the user id, the typed name and number, and both resized card
     * images as files. Both paths must be non-null; isCertification ensures this before this runs.
     * postFile adds the token, nonce and timestamp, and ReaNameAutheActivity$2 handles the reply.
     */
    private void subMitData() {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("mid", getUserId_2());
        params.put("real_name", mBinding.idName.getText().toString());
        params.put("id_card", mBinding.idCardNo.getText().toString());
        params.put("id_front", new File(card_front_url));
        params.put("id_back", new File(card_back_url));

        postFile("certification/save", params).execute(new ReaNameAutheActivity$2(this));
    }

    //身份牧马人审核确认
    final void certiConfirm() {
        // Sends accept=1 to confirm the pending certification. Success clears
        // HomeFragment.isTxDialog and closes the screen. An error shows the message and also
        // closes the screen, but leaves isTxDialog unchanged. The method is package-private so the
        // dialog listener can call it.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", getUserId_2());
        params.put("accept", "1");
        postData("certification/confirm", params).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                HomeFragment.isTxDialog = false;
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // The photo path is taken from getSaveFile again rather than from the result
                // intent, so it matches the path given to the camera.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // A missing contentType, or one other than the two card sides, is ignored and
                // nothing is recognised.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CUSTOM && resultCode == Activity.RESULT_OK) {
            // The resized copy is written to the cache directory under the current time in
            // milliseconds. It is capped at 1280 by 1280 with quality 20.
            File lastFile = new File(getCacheDir(), String.valueOf(System.currentTimeMillis()));
            ImageUtil.resize(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    lastFile.getAbsolutePath(), 1280, 1280, 20);
            card_scz_url = lastFile.getAbsolutePath();
        }

    }

    //通过百度ocr进行身份证识别
    private void recIDCard(final String idCardSide, String filePath) {
        // The progress dialog is dismissed only in the OCR callbacks, so it stays up until
        // recognition answers.
        showProgressDialog();
        // 身份证识别参数设置
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        //图片压缩
        File imageFile = param.getImageFile();
        // The resize writes a separate cache copy, at most 1280 by 1280 with the params' quality
        // of 20. The stored path and the preview use this copy, while OCR still receives the
        // original photo through param.
        File lastFile = new File(getCacheDir(), String.valueOf(System.currentTimeMillis()));
        ImageUtil.resize(imageFile.getAbsolutePath(), lastFile.getAbsolutePath(), 1280, 1280, param.getImageQuality());
        //记录并显示图片
        if (idCardSide.equals("front")) {
            card_front_url = lastFile.getAbsolutePath();
            PicasooUtil.setImageResource(card_front_url, 0, mBinding.idZmImg);
        } else {
            card_back_url = lastFile.getAbsolutePath();
            PicasooUtil.setImageResource(card_back_url, 0, mBinding.idFmImg);
        }

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                dismissProgressDialog();
                // Only the front side fills the form, and only with fields the OCR returned. Back
                // results are only logged.
                if (result != null) {
                    LogUtils.e("result=" + result.toString());
                    if (idCardSide.equals("front")) {
                        if (result.getIdNumber() != null) {
                            mBinding.idCardNo.setText(result.getIdNumber().toString());
                        }
                        if (result.getName() != null) {
                            mBinding.idName.setText(result.getName().toString());
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // alertText posts to the UI thread because this callback is not guaranteed to run
                // there.
                alertText("", error.getMessage());
                dismissProgressDialog();
            }
        });

    }

    /**
     * The builder is reused, so each call sets the title and message afresh before showing a new
     * dialog.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });

    }

    //图片地址转换
    private String getRealPathFromURI(Uri contentUri) {
        // Resolves a content URI to a file path through the media DATA column, and expects at
        // least one row. When the resolver returns no cursor, the URI's own path is used instead.
        String res = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (null == cursor) {
            res = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放本地质量控制模型
        try {
            // Any exception from releasing the model during teardown is swallowed so destruction
            // still completes.
            CameraNativeHelper.release();
        } catch (Exception e) {
        }
    }

    /**
     * 实名认证数据判断
     */
    public boolean isCertification(ActivityReaNameAutheBinding viewBinding, String card_front_url, String card_back_url) {
        // Checks in a fixed order: front image, back image, name, ID number. It toasts only the
        // first missing item and returns false; true means all four are non-empty. The paths come
        // in as arguments, so the caller passes the current fields.
        if (VerifyUtils.isEmpty(card_front_url)) {
            showToast("请上传身份证正面");
            return false;
        } else if (VerifyUtils.isEmpty(card_back_url)) {
            showToast("请上传身份证反面");
            return false;
        } else if (VerifyUtils.isEmpty(viewBinding.idName.getText().toString())) {
            showToast("请输入姓名");
            return false;
        } else if (VerifyUtils.isEmpty(viewBinding.idCardNo.getText().toString())) {
            showToast("请输入身份证号");
            return false;
        }
        return true;
    }

    public PostRequest postFile(String url, HttpParams params) {
        // When there is no token, the literal string "null" is sent as the token, so the parameter
        // is always present.
        if (getToken() == null || getToken().equals("")) {
            params.put("token", "null");
        } else {
            params.put("token", getToken());
        }
        // A fresh random nonce and a millisecond timestamp are added to every request.
        params.put("nonce", AppSignUtil.randomChar());
        params.put("timestamp", System.currentTimeMillis() + "");
        // The request is tagged with this activity so requests can be cancelled by that tag.
        return OkGo.post("https://app.backend.example/index/" + url).params(params).tag(this);
    }

    /**
     * Rethrows any Throwable unchanged; the unchecked generic cast means callers need no throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
