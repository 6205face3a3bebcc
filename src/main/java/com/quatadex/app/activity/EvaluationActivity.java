/*
 * Lets the user write and post a review of an ordered product with a star rating, text and
 * pictures. onCreate reads the order and goods ids from the "bundle" extra and sets up the rating
 * bar and the picture grid. selImageList is shared by the grid adapter and both list listeners,
 * and it grows from the picker result in onActivityResult. Tapping the title-bar release text runs
 * check, then either posts at once or first uploads the pictures, whose returned URLs flow through
 * submitData into createComment.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.quatadex.app.adapter.EvaluationImageAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.api.HttpConnect;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.MultiImageEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.RefreshEvent;
import com.quatadex.app.util.JudgeJsonUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.RatingBarView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * @阐述 评论发布
 */

public class EvaluationActivity extends XFBaseActivity {

    //AspectJ 织入 onViewClicked 的连接点
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;

    /**
     * Created in initView and handed to the adapter. This screen and EvaluationActivity$3 edit it
     * in place and then notify the adapter, so the grid shows its current contents.
     */
    ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private EvaluationImageAdapter adapter;

    /**
     * Both ids stay "" unless the "bundle" extra exists. In that case they take its "orderId" and
     * "mGoodsId" entries, which are null if those keys are absent.
     */
    private String orderId = "";
    private String mGoodsId = "";
    /**
     * Zero means no star has been picked; check refuses to post while it is zero, and the rating
     * listener overwrites it on each change.
     */
    private int mScore = 0;//评分

    static {
        ajc$preClinit();
    }

    /**
     * Builds the static description used for every onViewClicked join point; the static
     * initializer runs it so it exists before the first click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EvaluationActivity.java", EvaluationActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.EvaluationActivity",
                        "android.view.View", "view", "", "void"), 160);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Binding must come before any use of etContent, recyclerView or ratingBar, including
        // initView below.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getBundleExtra("bundle");
        // A caller-supplied bundle serves both as the title configuration and as the source of the
        // ids; only when there is none is the default back/title/release bar built here.
        Bundle titleBundle = extras != null ? extras : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.tv_post_evaluation))
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText(getResources().getString(R.string.tv_release))
                .build();
        //初始化头部
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.GONE);
        if (!VerifyUtils.isEmpty(extras)) {
            orderId = extras.getString("orderId");
            mGoodsId = extras.getString("mGoodsId");
        }
        initView();
    }

    private void initView() {
        // Makes the stars touchable; mScore stays 0 until the user picks a rating.
        ratingBar.setmClickable(true);
        ratingBar.setOnRatingListener(new RatingBarView.OnRatingListener() {
            @Override
            public void onRating(Object object, int RatingCount) {
                mScore = RatingCount;
            }
        });
        //---------图片选择---------初始化图片列表------------
        selImageList = new ArrayList<>();
        // Four pictures per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new EvaluationImageAdapter(R.layout.item_image_picker_adapter_layout, selImageList);
        recyclerView.setAdapter(adapter);
        //列表被点击，查看大图
        adapter.setOnItemClickListener(new EvaluationActivity$2(this));
        //删除---点击事件
        adapter.setOnItemChildClickListener(new EvaluationActivity$3(this));
    }

    /**
     * Static click body run once SingleClickAspect lets a click through, so the screen arrives as
     * the activity parameter.
     */
    static final void onViewClicked_aroundBody0(EvaluationActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_title_right_text://发布
                // After validation any pictures are uploaded and their URLs then go with the
                // review; without pictures the review is posted directly.
                if (!activity.check()) return;
                if (activity.selImageList.isEmpty()) {
                    activity.createComment("");
                } else {
                    activity.multiImageUpload(activity.selImageList);
                }
                break;
            case R.id.iv_add_image://添加照片
                // Caps one picker session at the room left out of eight; e.g. with 3 pictures
                // already chosen, the picker allows 5 more.
                ImagePicker.getInstance().setSelectLimit(8 - activity.selImageList.size());    //设置最大可选择图片数量
                Intent intent = new Intent(activity.mActivity, ImageGridActivity.class);
                // onActivityResult checks request code 201 before it takes the picked images.
                activity.startActivityForResult(intent, 201);
                break;
        }
    }

    /**
     * ButterKnife's binding calls this for both views; the real body runs only through the aspect
     * call below.
     */
    @SingleClick(2000)
    @OnClick({R.id.tv_title_right_text, R.id.iv_add_image})
    public void onViewClicked(View view) {
        //交给 SingleClickAspect 防重复点击后再执行
        try {
            // The join point records this screen as both this and target, with the view as its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect.aspectOf().aroundJoinPoint(
                    new EvaluationActivity$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown unchanged through the unchecked cast in
            // rethrow$.
            throw rethrow$(throwable);
        }
    }

    ///-----------------上传到服务器--------------------
    private void multiImageUpload(List<ImageItem> list) {
        // The loading indicator stays up until one of the callbacks hides it.
        showLoading();
        HttpConnect.uploadImages(list, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoading();
                LogUtils.e("onError" + e.getMessage());
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoading();
                LogUtils.e("onResponse" + " ===== " + response);

                // Only a non-empty JSON reply is parsed; anything else is just logged, with no
                // toast.
                if (!TextUtils.isEmpty(response) && JudgeJsonUtil.isJsonString(response)) {
                    XFBaseModel<MultiImageEntity> mResultModel;
                    try {
                        Gson gson = new Gson();
                        mResultModel = gson.fromJson(response, new TypeToken<XFBaseModel<MultiImageEntity>>() {
                        }.getType());
                        if (mResultModel != null) {
                            // Code 1 with data hands the uploaded URLs to submitData. Any other
                            // outcome shows the server's message, or a default failure text when
                            // the message is empty.
                            if (1 == mResultModel.getCode()) {
                                if (!VerifyUtils.isEmpty(mResultModel.getData())) {
                                    submitData(mResultModel.getData().getSite_url());
                                } else {
                                    //上传失败
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(mResultModel.getMsg()) ? "图片上传失败！请稍后重试" : mResultModel.getMsg());
                                }
                            } else {
                                //上传失败
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(mResultModel.getMsg()) ? "图片上传失败！请稍后重试" : mResultModel.getMsg());
                            }
                            LogUtils.e("==== resultModel ====" + mResultModel);
                        } else {
                            LogUtils.e("onError" + "加载失败");
                        }
                    } catch (Exception e) {
                        LogUtils.e("onError" + "解析失败");
                    }
                } else {
                    LogUtils.e("onError" + "加载失败");
                }
            }
        });
    }

    //提交-评论列表
    private void submitData(List<String> site_url) {
        // With a null or empty URL list, nothing is posted.
        if (!VerifyUtils.isEmpty(site_url)) {
            List<String> discussImages = new ArrayList<>();
            for (String str : site_url) {
                discussImages.add(str);
            }
            StringBuilder newPath = new StringBuilder();
            if (!VerifyUtils.isEmpty(discussImages) && discussImages.size() > 0) {
                for (int i = 0; i < discussImages.size(); i++) {
                    // Joins the URLs with commas and no trailing separator, because a comma is
                    // added only once newPath is non-empty; e.g. ["a.jpg","b.jpg"] gives
                    // "a.jpg,b.jpg".
                    newPath.append(newPath.length() > 0 ? "," : "").append(discussImages.get(i));
                    LogUtils.e("url" + discussImages.get(i));
                }
            }
            LogUtils.i("newPath = " + newPath.toString());
            createComment(newPath.toString());
        }
    }

    //发布评论
    private void createComment(String discussImages) {
        // Sends the user id from SPUtils, the order and goods ids, the score, the trimmed text and
        // the comma-joined image URLs. An empty image string means a text-only review.
        String uId = SPUtils.getOpenid(mActivity);
        //评论内容
        String replyContent = etContent.getText().toString().trim();
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .createComment(uId, orderId, mGoodsId, mScore, replyContent, discussImages)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hideLoading();
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> responseString) {
                        LogUtils.i("====" + responseString);
                        hideLoading();

                        if (!VerifyUtils.isEmpty(responseString)) {
                            // On code 1, posts RefreshEvent so EventBus subscribers can refresh,
                            // and leaves the screen through onBackPressed.
                            if (1 == responseString.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseString.getMsg()) ? "评价成功" : responseString.getMsg());
                                EventBus.getDefault().post(new RefreshEvent());
                                onBackPressed();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseString.getMsg()) ? "评价失败" : responseString.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(responseString.getMsg()) ? "评价失败" : responseString.getMsg());
                        }
                    }
                });
    }

    /**
     * Returns false after a toast at the first failing rule: empty text, trimmed text shorter than
     * five characters (e.g. "good", with 4), or no rating.
     */
    private boolean check() {
        //评论内容
        String replyContent = etContent.getText().toString().trim();
        if (VerifyUtils.isEmpty(replyContent)) {
            etContent.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("评价内容不能为空");
            return false;
        } else if (5 > etContent.getText().toString().trim().length()) {
            etContent.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("亲！请多给点评价呗");
            return false;
        }
        if (mScore == 0) {
            ToastUtils.getInstanc(mActivity).showToast("亲！评分不能为空哟");
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //重写onActivityResult，处理图片添加
        super.onActivityResult(requestCode, resultCode, data);
        // Takes a result only when the picker reports items and the request code is 201; new
        // images are appended after those already chosen.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 201) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null) {
                    selImageList.addAll(images);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Uses the same unchecked-cast rethrow as the listeners; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
