/*
 * Lets a merchant refuse a user's after-sale request with a written reason and up to five photos.
 * initView reads the order passed as "data", shows its number and amount, and binds a photo strip
 * over imgList, whose last entry is the "add" marker. Tapping the marker opens an action sheet
 * that drives TakePhoto; takeSuccess then rebuilds imgList and mirrors the real paths into
 * planting_imgList. The submit button goes through SingleClickAspect to onClickAdvice, which
 * requires a reason and a confirmation. subData then posts the reason and the base64 photos and
 * finishes with result 200.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ImageManager;
import com.quatadex.app.busvs.common.tools.Tools;
import com.quatadex.app.busvs.entity.BSAfterSaleOrderList;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBsRefusalRefundBinding;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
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

/**
 * 拒绝用户申请
 */
public class BsRefusalRefundOrderActivity extends BBActivity<ActivityBsRefusalRefundBinding>
        implements TakePhoto.TakeResultListener, InvokeListener, View.OnClickListener {

    /**
     * Built once by the static block below, before any click can happen.
     */
    private static JoinPoint.StaticPart CLICK_JP;

    private TakePhoto takePhoto;
    /**
     * The TakePhoto call held back while a permission answer is pending. invoke sets it, and
     * onRequestPermissionsResult passes it on.
     */
    private InvokeParam invokeParam;


    /**
     * The most recent pictures returned by TakePhoto.
     */
    private ArrayList<TImage> logoList;


    Intent intent;
    BSAfterSaleOrderList.ListBean listBean;

    CommonAdapter<String> imgadapter;

    /**
     * Strip entries: picked file paths followed by the literal "add" marker. The marker must stay
     * last, because takeSuccess drops the last element before appending.
     */
    List<String> imgList = new ArrayList<>();

    /**
     * The same paths without the marker; this is the list subData uploads.
     */
    private List<String> planting_imgList = new ArrayList<>();

    static {
        initJoinPoints();
    }

    // Join point of onClick, handed to SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("BsRefusalRefundOrderActivity.java", BsRefusalRefundOrderActivity.class);
        CLICK_JP = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.BsRefusalRefundOrderActivity",
                        "android.view.View", "v", "", "void"), 131);
    }


    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        intent = getIntent();
        listBean = (BSAfterSaleOrderList.ListBean) intent.getSerializableExtra("data");
        // Without the order nothing is set up, including the submit listener and the strip.
        if (listBean == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.phoneRecview.setLayoutManager(layoutManager);

        mBinding.ordersnTv.setText("订单号：" + listBean.order_no);
        mBinding.chiHjTxt.setText("实付金马" + listBean.real_price);

        mBinding.submitapplyTk.setOnClickListener(this);


        // Seeds the strip with only the marker, so the add tile shows before any photo is chosen.
        imgList.add("add");
        setImgListAdapter();


    }


    private void setImgListAdapter() {
        mBinding.phoneRecview.setAdapter(imgadapter = new CommonAdapter<String>(BsRefusalRefundOrderActivity.this, R.layout.item_evorder_imglist, imgList) {
            @Override
            protected void convert(ViewHolder holder, String s, final int position) {

                // The marker renders the add icon with no cancel badge; a real path renders its
                // picture with one.
                if (s.equals("add")) {
                    holder.setVisible(R.id.cancel_img, false);
                    Glide.with(mActivity).load(R.mipmap.add).into((ImageView) holder.getView(R.id.title_right_img));
                } else {
                    holder.setVisible(R.id.cancel_img, true);
                    ImageManager.loadUrlImage(s, (ImageView) holder.getView(R.id.title_right_img));
                }

                holder.setOnClickListener(R.id.cancel_img, v -> {
                    // Removes the entry at the bound position from the strip and the same path
                    // from the upload list, so the two stay in step.
                    String removed = imgList.remove(position);
                    planting_imgList.remove(removed);
                    imgadapter.notifyDataSetChanged();
                });

                holder.setOnClickListener(R.id.title_right_img, v -> {
                    if (s.equals("add")) {
                        // imgList counts the marker, so 6 entries means 5 pictures, the limit.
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
     * Runs the submit action once SingleClickAspect lets the click through. An empty reason stops
     * with a toast. Otherwise a confirmation dialog runs subData from the listener given to
     * msgDialogBuilder.
     */
    static final void onClickAdvice(BsRefusalRefundOrderActivity activity, View v, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(activity.mBinding.reasonEdt.getText().toString())) {
            activity.showToast("请输入拒绝原因？");
            return;
        }

        activity.msgDialogBuilder("确定拒绝用户申请？", (dialog, which) -> {
            dialog.dismiss();
            activity.subData();

        }).create().show();
    }

    /**
     * The annotation marks this method for SingleClickAspect. The body only packs this, v and the
     * join point into a closure and hands it to the aspect.
     */
    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(CLICK_JP, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new BsRefusalRefundOrderActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Sends shop_id, order_id and the reason, plus remarks_img when photos exist. Each photo
     * becomes "data:image/<ext>;base64,<text>", where ext is the text after the path's last dot
     * and text comes from Tools.imageToBase64. Entries are joined with "|", and the trailing pipe
     * is deleted, so paths a.jpg and b.png give two data URIs separated by a single pipe.
     */
    private void subData() {
        showProgressDialog();
        HashMap<String, String> subMap = new HashMap<>();
        subMap.put("shop_id", "" + listBean.shop_id);
        subMap.put("order_id", "" + listBean.id);
        subMap.put("remarks", mBinding.reasonEdt.getText().toString());
        if (planting_imgList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < planting_imgList.size(); i++) {
                String exportPath = "data:image/" + planting_imgList.get(i).substring(planting_imgList.get(i).lastIndexOf(".") + 1) + ";base64," + Tools.imageToBase64(planting_imgList.get(i));
                builder.append(exportPath);
                builder.append("|");
            }
            if (builder.toString().length() > 0)
                builder.deleteCharAt(builder.toString().length() - 1);
            subMap.put("remarks_img", builder.toString());
        }

        postData("order/merchantrefuserefund", subMap).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                // Result code 200 goes back to the launching screen as this one finishes.
                setResult(200);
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_refusal_refund;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and album results to TakePhoto, which reports back to this listener
        // through takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TakePhoto needs the permission answer to resume the call kept in invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 底部拍照编辑弹框
     */
    private void showPhoneDialog() {

        // A second-precision timestamp used as the capture file name, so each opening of the
        // dialog targets a new file unless two openings fall within the same second.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String photoName = sDateFormat.format(new Date(System.currentTimeMillis()));

        final String[] stringItems = {"点击拍照", "相册获取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择照片").titleTextSize_SP(18.5f).show();

        // The choice is handled by BsRefusalRefundOrderActivity$3, which receives the name, items
        // and dialog it needs.
        dialog.setOnOperItemClickL(new BsRefusalRefundOrderActivity$3(this, photoName, stringItems, dialog));

    }


    // 获取TakePhoto实例
    public TakePhoto getTakePhoto() {
        // Created on first use and reused afterwards. It is wrapped by TakePhotoInvocationHandler
        // with this as the InvokeListener, so invoke below sees the TakePhoto calls.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks permissions for the method being called. On WAIT the call is kept in invokeParam
        // until the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Rebuilds the strip: drop the trailing marker, append new paths while there are fewer
        // than 5 entries, copy the result into planting_imgList, then restore the marker. For
        // example, [a, b, add] with new pictures p1 to p4 gives [a, b, p1, p2, p3, add]. p4 is
        // dropped, and the add tile then shows the limit toast.
        if (result.getImages() != null) {
            logoList = result.getImages();
            if (logoList != null && logoList.size() > 0) {
                planting_imgList.clear();
                List<String> strings = new ArrayList<>();
                strings.addAll(imgList);
                // Drops the last entry, which is the marker.
                strings.remove(strings.size() - 1);
                imgList.clear();
                for (int i = 0; i < strings.size(); i++) {
                    imgList.add(strings.get(i));
                }
                for (int i = 0; i < logoList.size(); i++) {
                    if (imgList.size() < 5) {
                        imgList.add(logoList.get(i).getPath());
                    }
                }
                // planting_imgList was cleared above and now mirrors imgList exactly, before the
                // marker goes back on.
                planting_imgList.addAll(imgList);
                imgList.add("add");
                imgadapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        showToast("您已取消获取照片");
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so a checked throwable passes
        // through onClick undeclared.
        throw (T) thrown;
    }
}
