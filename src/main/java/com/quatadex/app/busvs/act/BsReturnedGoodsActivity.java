/*
 * Builds the screen for requesting a refund on one order: it reads the order passed in the intent
 * as "data", lists its goods, lets the user attach photos by camera or gallery, and posts the
 * reason and photos to "order/applyforrefundbyorderid". imgList backs the photo strip and always
 * ends with the "add" sentinel cell, while planting_imgList holds only the real image paths that
 * subData encodes. The TakePhoto proxy from getTakePhoto checks permissions through invoke before
 * it runs, and results come back through onActivityResult into takeSuccess, takeFail or
 * takeCancel.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.leo.click.SingleClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ImageManager;
import com.quatadex.app.busvs.common.tools.Tools;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBsReturnedGoodsBinding;
import com.quatadex.app.entity.OrdinaryOrderEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退货退款申请
 */
public class BsReturnedGoodsActivity extends BBActivity<ActivityBsReturnedGoodsBinding>
        implements TakePhoto.TakeResultListener, InvokeListener, View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_returned_goods;
    }

    /**
     * Created lazily by getTakePhoto; other code reaches it only through that method so the
     * permission-checking proxy is always used.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the pending TakePhoto call while permission is in the WAIT state, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    CommonAdapter<OrdinaryOrderEntity.ListBean.OrdergoodsBean> adapter;
    CommonAdapter<String> imgadapter;
    private List<OrdinaryOrderEntity.ListBean.OrdergoodsBean> beanList = new ArrayList<>();
    /**
     * Display list for the photo strip: real image paths followed by a final "add" entry that
     * renders as the add button.
     */
    List<String> imgList = new ArrayList<>();
    private ArrayList<TImage> logoList;//图片保存本地路径list

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());
        mIntent = getIntent();
        listBean = (OrdinaryOrderEntity.ListBean) mIntent.getSerializableExtra("data");
        // Without an order there is nothing to show, so the method returns before any list or
        // adapter is set up.
        if (listBean == null) return;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.phoneRecview.setLayoutManager(linearLayoutManager);

        mBinding.rvChildListView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.submitapplyBtn.setOnClickListener(this);

        beanList.addAll(listBean.ordergoods);
        // Added before the adapter is attached so the strip starts with only the add button.
        imgList.add("add");
        setShowData();
        setImgListAdapter();
    }


    private void setShowData() {
        mBinding.ordersnTv.setText("订单号:" + listBean.order_no);
        mBinding.chiHjTxt.setText("实付金马" + listBean.real_price);
        // Each goods row falls back to an empty title or quantity and a bare "¥ " price when the
        // field is empty.
        mBinding.rvChildListView.setAdapter(adapter = new CommonAdapter<OrdinaryOrderEntity.ListBean.OrdergoodsBean>(this, R.layout.item_ordinary_order_item_layout, beanList) {
            @Override
            protected void convert(ViewHolder holder, OrdinaryOrderEntity.ListBean.OrdergoodsBean item, int position) {
                PicasooUtil.setImageUrl(mContext, item.getGoods_image(), R.mipmap.icon_default_image, holder.getView(R.id.iv_goods_image));
                holder
                        .setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title())//产品标题
                        .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getGoods_price()) ? "¥ " : "¥ " + item.getGoods_price())//产品金额
                        .setText(R.id.tv_quantity, VerifyUtils.isEmpty(item.getTotal()) ? "" : "x" + item.getTotal());//产品数量
            }
        });

    }


    /**
     * 照片显示
     */
    private void setImgListAdapter() {
        // The "add" entry hides its delete icon and shows the add image; every other entry is a
        // local path loaded as a picture with a delete icon.
        mBinding.phoneRecview.setAdapter(imgadapter = new CommonAdapter<String>(this, R.layout.item_evorder_imglist, imgList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                if (s.equals("add")) {
                    holder.setVisible(R.id.cancel_img, false);
                    Glide.with(BsReturnedGoodsActivity.this).load(R.mipmap.add).into(((ImageView) holder.getView(R.id.title_right_img)));
                } else {
                    holder.setVisible(R.id.cancel_img, true);
                    ImageManager.loadUrlImage(s, (ImageView) holder.getView(R.id.title_right_img));
                }

                //删除按钮
                holder.setOnClickListener(R.id.cancel_img, view -> {
                    // Removes the tapped entry from the display list and the same path string from
                    // the upload list, keeping the two in step.
                    String removed = imgList.remove(position);//删除数据源
                    planting_imgList.remove(removed);
                    imgadapter.notifyDataSetChanged();
                });

                //图片按钮
                holder.setOnClickListener(R.id.title_right_img, v -> {
                    if (s.equals("add")) {
                        // Six entries means five photos plus the "add" cell, so the picker is not
                        // opened again.
                        if (imgList.size() >= 6)
                            showToast("最多能上传5张图");
                        else {
                            showPhoneDialog();
                        }

                    }
                });

            }
        });
        imgadapter.notifyDataSetChanged();
    }


    private OrdinaryOrderEntity.ListBean listBean;
    private Intent mIntent;

    /**
     * The SingleClick value sets a 2000 ms window in which repeat clicks on the submit button are
     * ignored.
     */
    @Override
    @SingleClick(2000)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitapply_btn:
                // An empty reason stops submission with a toast; otherwise a confirm dialog calls
                // subData once the user accepts.
                if (TextUtils.isEmpty(mBinding.reasonEdt.getText().toString()))
                    showToast("请输入退款原因");
                else
                    msgDialogBuilder("确定提交退款申请？", (dialog, which) -> {
                        dialog.dismiss();
                        subData();
                    }).create().show();
                break;
        }
    }

    /**
     * *****接口**********************************************************************************************************************************************************************************接口****
     */

    private List<String> planting_imgList = new ArrayList<>();

    /**
     * Sends shop id, order id, the typed reason, the user id and, when photos exist, all images as
     * one string under "remarks_img".
     */
    private void subData() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        //公司编号
        map.put("shop_id", listBean.shop_id);

        /*订单编号*/
        map.put("order_id", listBean.id);
        //退款原因
        map.put("remarks", mBinding.reasonEdt.getText().toString());
        //用户id
        map.put("user_id", getUserId_2());
        //图片
        if (planting_imgList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < planting_imgList.size(); i++) {
                // Each image becomes a data URI whose type is the text after the path's last dot,
                // e.g. ".../a.jpg" gives "data:image/jpg;base64,..." followed by the Base64 of the
                // file.
                builder.append("data:image/" + planting_imgList.get(i).substring(planting_imgList.get(i).lastIndexOf(".") + 1)
                        + ";base64," + Tools.imageToBase64(planting_imgList.get(i)));
                builder.append("|");

            }
            // Drops the trailing "|" so two images give "uriA|uriB" rather than "uriA|uriB|".
            if (builder.toString().length() > 0)
                builder.deleteCharAt(builder.toString().length() - 1);
            map.put("remarks_img", builder.toString());
        }

        postData("order/applyforrefundbyorderid", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> baseBean, Call call, Response response) {
                dismissProgressDialog();
                showToast(baseBean.msg);
                // The caller can read result code 200 as a sign that the request succeeded before
                // this screen closes.
                setResult(200);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The error message from the exception is shown as a toast after the progress
                // dialog is closed.
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });

    }

    /**
     * *****照片**********************************************************************************************************************************************************************************照片****
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes camera and gallery results to TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel on this activity.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 底部弹出选择照片头像拍照或者相册获取
     */
    private void showPhoneDialog() {
        // The timestamp is taken when the dialog opens, so the capture file name is fixed per
        // dialog, e.g. "20240101120000.jpg".
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式

        final String fileName = time.format(new Date(System.currentTimeMillis()));

        final String[] stringItems = {"点击拍照", "相册获取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择照片").titleTextSize_SP(18.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @SingleClick
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The file lives in an "hmapp" folder on external storage; missing parent folders
                // are created first.
                File file = new File(Environment.getExternalStorageDirectory(),
                        "/hmapp/" + fileName + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);

                // Only the camera option uses imageUri; the gallery option lets the user pick up
                // to five images and ignores it.
                if (stringItems[position].contains("拍照")) {
                    //设置压缩参数
                    CompressConfig config = new CompressConfig.Builder().create();

                    getTakePhoto().onEnableCompress(config, true);//设置为需要压缩
                    getTakePhoto().onPickFromCapture(imageUri);//拍照获取
                } else {//从相册获取
                    //设置压缩参数
                    CompressConfig config = new CompressConfig.Builder().create();
                    getTakePhoto().onEnableCompress(config, true);//设置为需要压缩
                    getTakePhoto().onPickMultiple(5);

                }
                dialog.dismiss();

            }

        });
    }

    /**
     * ***** TakePhoto frame***
     **/
    public TakePhoto getTakePhoto() {
        // The activity is both context and result listener; the invocation handler wraps the
        // implementation so each call goes through invoke first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns the permission state for the requested TakePhoto method; WAIT means a system
        // permission request is in progress.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type and lets PermissionManager resume or
        // abandon the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 拍照成功后返回
     * 上传前要做的事
     */
    @Override
    public void takeSuccess(TResult result) {

        // Merges picked images into the strip, keeping earlier photos in their order.
        if (result.getImages() != null) {
            logoList = result.getImages();
            if (logoList != null && logoList.size() > 0) {
                // The upload list is rebuilt from the merged display list below, so it is cleared
                // first.
                planting_imgList.clear();
                List<String> oldList = new ArrayList<>();
                oldList.addAll(imgList);
                // Drops the last entry, the "add" cell, so new paths are appended after the
                // existing photos.
                oldList.remove(oldList.size() - 1);
                imgList.clear();
                for (int i = 0; i < oldList.size(); i++) {
                    imgList.add(oldList.get(i));
                }
                for (int i = 0; i < logoList.size(); i++) {
                    // A path is added only while the list holds five or fewer entries; with three
                    // photos already present and four picked, three are added (sizes 3, 4, 5) and
                    // the fourth is skipped at size 6.
                    if (imgList.size() <= 5)
                        imgList.add(logoList.get(i).getPath());
                }
                // Copied before "add" is appended, so the upload list holds only real paths.
                planting_imgList.addAll(imgList);
                imgList.add("add");
                imgadapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The message from TakePhoto is shown to the user as it stands.
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        // Cancelling leaves both photo lists as they were.
        showToast("您已取消获取照片");
    }
}
