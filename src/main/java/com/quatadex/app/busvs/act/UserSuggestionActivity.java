/*
 * Screen for submitting a complaint or suggestion. Four checkboxes act as a single choice that
 * sets payMethod (1 to 4, or -1 when none is checked), the text field holds the content, and a
 * horizontal list shows up to five attached images followed by an "add" entry. Images come from
 * the camera or gallery through TakePhoto, whose permission checks and results come back through
 * invoke, onRequestPermissionsResult, onActivityResult and the take* callbacks. The confirm click
 * passes through SingleClickAspect before handleConfirmClick validates the form and sumBData posts
 * everything to complaints/complaintsadd.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.FileSizeUtil;
import com.quatadex.app.busvs.common.tools.Tools;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityUserSuggestionBinding;
import com.quatadex.app.util.LogUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/***
 * 用户建议
 */
public class UserSuggestionActivity extends BBActivity<ActivityUserSuggestionBinding> implements
        CompoundButton.OnCheckedChangeListener, TakePhoto.TakeResultListener, InvokeListener, View.OnClickListener {

    /**
     * 是否 金码
     **/
    private boolean mCJinMaPay = false;
    /**
     * 是否 微信
     **/
    private boolean mCbWeChatPay = false;
    /**
     * 是否 支付宝
     **/
    private boolean mCbAliPay = false;
    /**
     * 是否 通宝
     **/
    private boolean mCbTongBaoPay = false;

    /***投诉建议类型 */
    private int payMethod = 1;

    /**
     * Created lazily by getTakePhoto; go through that getter rather than this field.
     */
    private TakePhoto takePhoto;
    /**
     * Saved by invoke while a permission prompt is pending, then handed back in
     * onRequestPermissionsResult so the held call can run.
     */
    private InvokeParam invokeParam;
    private ArrayList<TImage> logoList;
    /**
     * Paths to upload, kept equal to imgList without its trailing "add" entry: takeSuccess
     * rebuilds it and the cancel button trims it.
     */
    private List<String> planting_imgList = new ArrayList<String>();

    DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnFail(R.mipmap.icon_default_image)
            .showImageForEmptyUri(R.mipmap.icon_default_image).showImageOnLoading(R.mipmap.icon_default_image).build();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_suggestion;
    }

    /**
     * Adapter data whose last item is the "add" marker; for example, two photos give [p1, p2,
     * "add"].
     */
    List<String> imgList = new ArrayList<String>();
    CommonAdapter<String> imgadapter;

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        // Checked before its listener is attached, so no callback fires here; payMethod already
        // starts at 1 to match.
        mBinding.jinmaPayCek.setChecked(true);
        mBinding.jinmaPayCek.setOnCheckedChangeListener(this);
        mBinding.cbWechatPay.setOnCheckedChangeListener(this);
        mBinding.cbAliPay.setOnCheckedChangeListener(this);
        mBinding.tongbaoPayAliPay.setOnCheckedChangeListener(this);
        mBinding.btnConfirmRecharge.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.phoneRecview.setLayoutManager(layoutManager);

        // Seeds the marker so the list shows the add button even before any image is chosen.
        imgList.add("add");
        setImgListAdapter();
    }

    /***
     * 图片集合
     */
    private void setImgListAdapter() {
        mBinding.phoneRecview.setAdapter(imgadapter = new CommonAdapter<String>(mActivity,
                R.layout.item_imglist, imgList) {
            @Override
            protected void convert(ViewHolder holder, final String push, final int i) {
                // The marker row shows the add icon and hides its cancel button, so the marker
                // itself cannot be removed.
                if (push.equals("add")) {
                    holder.setVisible(R.id.cancel_img, false);
                    Glide.with(mActivity).load(R.mipmap.add).into((ImageView) holder.getView(R.id.title_right_img));
                } else {
                    holder.setVisible(R.id.cancel_img, true);
                    Glide.with(mActivity).load(push).into((ImageView) holder.getView(R.id.title_right_img));
                }
                // Index i works for both lists because planting_imgList holds the same paths in
                // the same order, minus the marker.
                holder.setOnClickListener(R.id.cancel_img, v -> {
                    imgList.remove(i);
                    // keep the upload list in step with the shown images
                    if (i < planting_imgList.size()) {
                        planting_imgList.remove(i);
                    }
                    imgadapter.notifyDataSetChanged();
                });
                holder.setOnClickListener(R.id.title_right_img, v -> {
                    if (push.equals("add")) {
                        // The count includes the marker, so 6 entries means 5 images: [p1..p5,
                        // "add"] shows the limit toast instead of the dialog.
                        if (imgList.size() >= 6) {
                            showToast("最多能上传5张图");
                        } else {
                            showPhoneDialog();
                        }
                    }
                });
            }
        });
        imgadapter.notifyDataSetChanged();

    }

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("UserSuggestionActivity.java", UserSuggestionActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.UserSuggestionActivity", "android.view.View", "v", "", "void"), 134);
    }

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            // State order is activity, view, join point; ClickAspectClosure.run reads it back by
            // these indexes.
            ClickAspectClosure collectClosure = new ClickAspectClosure(new Object[]{this,
                    v, Factory.makeJP(clickJoinPoint, this, this, v)});
            // handleConfirmClick runs only if SingleClickAspect's advice proceeds with this join
            // point.
            SingleClickAspect.aspectOf().aroundJoinPoint(collectClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from the advice without wrapping it, checked exceptions included.
            throw rethrow(throwable);
        }
    }


    /***
     * 用户投诉建议：
     */
    static final void handleConfirmClick(UserSuggestionActivity activity, View v, JoinPoint joinPoint1) {
        // Checks run in order: a type must be chosen (payMethod is -1 when all boxes are cleared),
        // then the content must have at least 5 characters; for example, "abcd" has 4 and is
        // rejected.
        switch (v.getId()) {
            case R.id.btn_confirm_recharge:
                if (activity.payMethod == -1) {
                    activity.showToast("请选择投诉建议类型");
                } else if (activity.mBinding.edtJy.getText().toString().length() < 5) {
                    activity.showToast("内容不能小于5个字符");
                } else {
                    activity.sumBData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 用户投诉建议：
     */
    private void sumBData() {
        // The progress dialog is dismissed in both the success callback and the error callback.
        showProgressDialog();
        StringBuilder paramsImg = new StringBuilder();
        HashMap<String, String> params = new HashMap<>();

        if (planting_imgList.size() > 0) {
            for (int i = 0; i < planting_imgList.size(); i++) {
                // Each path becomes a data URI typed by the text after its last dot, followed by a
                // "|" separator; for example, "/x/a.jpg" gives "data:image/jpg;base64,...".
                paramsImg.append("data:image/" + planting_imgList.get(i).substring
                        (planting_imgList.get(i).lastIndexOf(".") + 1) + ";base64," +
                        Tools.imageToBase64(planting_imgList.get(i)));
                paramsImg.append("|");
            }
            // Drops the trailing separator, so two images give "uri1|uri2".
            if (paramsImg.toString().length() > 0) {
                paramsImg.deleteCharAt(paramsImg.toString().length() - 1);
            }
            // complaints_img is sent only when at least one image is attached.
            params.put("complaints_img", paramsImg.toString());
        }
        params.put("userid", getUserId_2());
        params.put("complaints_type", payMethod + "");
        params.put("complaints_content", mBinding.edtJy.getText().toString());
        // On success the server message is shown and the screen closes; on error the screen stays
        // open with the form as it was, so the user can send again.
        postData("complaints/complaintsadd", params).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> obj, Call call, Response response) {
                dismissProgressDialog();
                showToast(obj.msg);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 选择投诉建议类型
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one box clears the other three. Each setChecked(false) on a box that was
        // checked re-enters this method with isChecked false, which sets payMethod to -1, so every
        // branch assigns its own payMethod only after those calls; a box that was already clear
        // fires no callback. Clearing the checked box by hand leaves payMethod at -1, and confirm
        // is then refused.
        switch (buttonView.getId()) {
            case R.id.jinma_pay_cek:
                if (isChecked) {
                    mCJinMaPay = true;

                    //支付宝支付方式取消
                    mCbAliPay = true;
                    mBinding.cbAliPay.setChecked(false);
                    mCbAliPay = false;

                    //微信支付方式取消
                    mCbWeChatPay = true;
                    mBinding.cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;

                    //通宝支付取消
                    mCbTongBaoPay = true;
                    mBinding.tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;

                    //金码
                    payMethod = 1;
                } else {
                    mCJinMaPay = false;
                    payMethod = -1;
                }
                break;
            case R.id.cb_wechat_pay:
                if (isChecked) {
                    mCbWeChatPay = true;

                    //取消支付宝
                    mCbAliPay = true;
                    mBinding.cbAliPay.setChecked(false);
                    mCbAliPay = false;

                    //通宝支付取消
                    mCbTongBaoPay = true;
                    mBinding.tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;

                    //取消金码
                    mCJinMaPay = true;
                    mBinding.jinmaPayCek.setChecked(false);
                    mCJinMaPay = false;
                    payMethod = 2;

                } else {
                    mCbWeChatPay = false;
                    payMethod = -1;
                }
                break;
            case R.id.cb_ali_pay:
                if (isChecked) {
                    mCbAliPay = true;

                    //取消微信
                    mCbWeChatPay = true;
                    mBinding.cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;

                    //通宝支付取消
                    mCbTongBaoPay = true;
                    mBinding.tongbaoPayAliPay.setChecked(false);
                    mCbTongBaoPay = false;

                    //金码
                    mCJinMaPay = true;
                    mBinding.jinmaPayCek.setChecked(false);
                    mCJinMaPay = false;
                    payMethod = 3;
                } else {
                    mCbAliPay = false;
                    payMethod = -1;
                }
                break;
            case R.id.tongbao_pay_ali_pay:
                if (isChecked) {
                    mCbTongBaoPay = true;

                    //支付宝支付方式取消
                    mCbAliPay = true;
                    mBinding.cbAliPay.setChecked(false);
                    mCbAliPay = false;

                    //微信支付方式取消
                    mCbWeChatPay = true;
                    mBinding.cbWechatPay.setChecked(false);
                    mCbWeChatPay = false;

                    //金码
                    mCJinMaPay = true;
                    mBinding.jinmaPayCek.setChecked(false);
                    mCJinMaPay = false;
                    payMethod = 4;
                } else {
                    mCbTongBaoPay = false;
                    payMethod = -1;
                }
        }
    }


    private void showPhoneDialog() {
        // The pattern yyyyMMddHHmmss gives a 14-digit name, so captures made within the same
        // second share one file path.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileName = format.format(new Date(System.currentTimeMillis()));
        // handlePhotoTypeClick picks the camera for any title containing "拍照", so these titles
        // decide which branch each row triggers.
        String[] payTitles = {"点击拍照", "相册获取"};

        ActionSheetDialog dialog = new ActionSheetDialog(mActivity, payTitles, null);
        dialog.title("请选择照片").titleTextSize_SP(18.5f).show();

        // The listener keeps this dialog so it can dismiss it after a choice.
        dialog.setOnOperItemClickL(new PhotoTypeClickListener(this, fileName, payTitles, dialog));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to TakePhoto, which reports them through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /***
     * 从摄像头或者相册拿到图片
     * @return TakePhoto
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Bound through TakePhotoInvocationHandler with this activity as the InvokeListener,
            // so TakePhoto calls first pass through invoke's permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission prompt is showing, so the call is kept for
        // onRequestPermissionsResult; other results go straight back to the handler.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the pending call once the user has answered the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is the call that invoke saved when the prompt was raised.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /***
     * 访问成功
     * @param result Tresult
     */
    @Override
    public void takeSuccess(TResult result) {
        // Rebuilds the list: the old images stay, new paths are added until there are five, and
        // the marker goes back at the end. For example, [a, b, "add"] plus five picks x1..x5 gives
        // [a, b, x1, x2, x3, "add"], and x4 and x5 are dropped.
        int i = 0;
        if (result.getImages() != null) {
            logoList = result.getImages();
            if (logoList != null && logoList.size() > 0) {
                // Logs only the size of the first returned image.
                LogUtils.e("文件大小" + FileSizeUtil.getAutoFileOrFilesSize(logoList.get(0).getPath()));

                // Cleared because it is refilled from imgList below.
                planting_imgList.clear();
                List<String> itemList = new ArrayList<String>();

                itemList.addAll(imgList);
                // Drops the last entry, which is the marker.
                itemList.remove(itemList.size() - 1);
                imgList.clear();
                for (int a = 0; a < itemList.size(); a++) {
                    imgList.add(itemList.get(a));
                }

                for (i = 0; i < logoList.size() && imgList.size() < 5; i++) {
                    imgList.add(logoList.get(i).getPath());
                }
                // Copied before the marker is added back, so uploads never include "add".
                planting_imgList.addAll(imgList);
                imgList.add("add");
                imgadapter.notifyDataSetChanged();
            }
        }
    }

    /***
     * 访问失败
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the message that TakePhoto passed with the failure.
        showToast(msg);
    }


    /***
     * 用户取消
     */
    @Override
    public void takeCancel() {
        // Shown when the user backs out of the camera or gallery.
        showToast("您已取消获取照片");
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
