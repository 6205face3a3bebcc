/*
 * Shows one crowdfunding item, identified by the "id" intent extra, which is posted to
 * "gather/details". The response is stored in detEnt and drawn into the banner, text fields,
 * progress bar and status colour. Clicks go through onClick, which builds a JoinPoint and hands a
 * closure to SingleClickAspect's around advice; the real handling is in onClick_aroundBody0.
 * detEnt stays null until a response with data arrives, so most branches check it first. A
 * quantity stepper keeps the count between 1 and the item's limit, and confirming opens the
 * payment screen with the computed price.
 */
package com.quatadex.app.busvs.crowd.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.act.OrderInvestmentPayActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.StatusBarUtil;
import com.quatadex.app.busvs.crowd.entity.CrowdFundingDetEnt;
import com.quatadex.app.busvs.util.NavigationTools;
import com.quatadex.app.databinding.ActivityCrowdFundingDetBinding;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.VerifyUtils;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CrowdFundingDetActivity extends BBActivity<ActivityCrowdFundingDetBinding> implements View.OnClickListener {

    /**
     * Static description of the onClick execution, built once by the static initializer and reused
     * to create each click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private Intent mIntent;
    private String id;
    CrowdFundingDetEnt.DataBean detEnt;
    /**
     * Refreshed from the quantity text field on every stepper tap, so the field, not this value,
     * is the source of truth.
     */
    private int sum_ber;//当前数量

    static {
        // Must run during class initialization because onClick reads ajc$tjp_0 on every click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CrowdFundingDetActivity.java", CrowdFundingDetActivity.class);
        // Describes onClick(View v) on this class, so the aspect sees the method that carries the
        // @SingleClick annotation.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.crowd.act.CrowdFundingDetActivity",
                        "android.view.View", "v", "", "void"), 162);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crowd_funding_det;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // The immersion bar is turned off here; the status bar is made translucent in initView
        // instead.
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        mBinding.backImg.setOnClickListener(View -> finish());
        mIntent = getIntent();
        id = mIntent.getStringExtra("id");
        // With no id, none of the click listeners below are attached, so the layouts and buttons
        // do nothing.
        if (id == null) return;
        mBinding.layout1.setOnClickListener(this);
        mBinding.layout2.setOnClickListener(this);
        mBinding.layout3.setOnClickListener(this);
        mBinding.layout4.setOnClickListener(this);
        mBinding.layout5.setOnClickListener(this);
        mBinding.trueBtn.setOnClickListener(this);
        mBinding.shopListItemSub.setOnClickListener(this);
        mBinding.shopListItemAdd.setOnClickListener(this);
        mBinding.lookShoppingCart.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        postData("gather/details", map)
                .execute(new JsonCallback<Result<CrowdFundingDetEnt>>() {
                    @Override
                    public void onSuccess(Result<CrowdFundingDetEnt> detEnt, Call call, Response response) {
                        dismissProgressDialog();
                        // If the payload is missing, detEnt stays null and the guarded click
                        // branches do nothing; the stepper shows the overdue toast instead.
                        if (detEnt.data != null && detEnt.data.data != null) {
                            // Qualified with the activity because the callback parameter shadows
                            // the field name detEnt.
                            CrowdFundingDetActivity.this.detEnt = detEnt.data.data;
                            setDataShow();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                    }
                });

    }

    private void setDataShow() {
        // group_image holds pipe-separated paths, and the pipe is escaped because split takes a
        // regex. For example, "a.jpg|b.jpg" gives two banners, and a value without a pipe becomes
        // a one-element list.
        if (detEnt.group_image.contains("|")) {
            setBanner(Arrays.asList(detEnt.group_image.split("\\|")));
        } else {
            List<String> banners = new ArrayList<>();
            banners.add(detEnt.group_image);
            setBanner(banners);
        }
        mBinding.addressTv.setText(detEnt.address);
        mBinding.classname.setText(detEnt.classname);
        mBinding.names.setText(detEnt.names);
        mBinding.title.setText(detEnt.title);
        mBinding.tv3.setText(detEnt.start_moneys);
        mBinding.tv1.setText(detEnt.target_money);
        // An empty amount is shown as "0".
        mBinding.tv2.setText(VerifyUtils.isEmpty(detEnt.ervedamount) ? "0" : detEnt.ervedamount);
        mBinding.seekBar.setProgress(detEnt.percentage);
        mBinding.addressTvDh.setText(detEnt.address);
        mBinding.limitTv.setText("限购:" + detEnt.limit);
        mBinding.pricePjo.setText(detEnt.start_moneys);
        // The "即将预约" status disables the buy button and swaps its background, so no purchase can
        // start. The match here uses contains, while the switch below needs an exact match.
        if (detEnt.names.contains("即将预约")) {
            mBinding.trueBtn.setBackgroundResource(R.drawable.forget_psd_bnt1);
            mBinding.trueBtn.setEnabled(false);
        }
        mBinding.introduction.setText(detEnt.introduction);
        // Only these four exact statuses recolour the text; any other value keeps the layout's
        // colour.
        switch (detEnt.names) {
            case "已结束":
                mBinding.names.setTextColor(getResources().getColor(R.color.item_color));
                break;
            case "认购中":
                mBinding.names.setTextColor(getResources().getColor(R.color.red_ff55));
                break;
            case "即将预约":
                mBinding.names.setTextColor(getResources().getColor(R.color.blue_219));
                break;
            case "预约中":
                mBinding.names.setTextColor(getResources().getColor(R.color.orange_e86));
                break;
        }

    }

    private void setBanner(List<String> mBannerList) {
        // Slides advance every 3000 ms.
        mBinding.banner.setDelayTime(3000);
        //设置指示器位置
        mBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器
        mBinding.banner.setImageLoader(new BannerGlideImageLoader());
        //设置图片集合
        mBinding.banner.setImages(mBannerList);
        //banner设置方法全部调用完毕时最后调用
        mBinding.banner.start();
    }

    // 点击处理主体，由 SingleClickAspect 防重复点击后调用
    static final void onClick_aroundBody0(CrowdFundingDetActivity activity, View v, JoinPoint point) {
        // Dispatches on the clicked view's id. Every branch except the customer-service one
        // depends on detEnt, which is filled asynchronously.
        switch (v.getId()) {
            case R.id.layout1:
                if (activity.detEnt != null) {
                    activity.statrActDet("项目介绍", activity.detEnt.project_introduction);
                }
                break;
            case R.id.layout2:
                if (activity.detEnt != null) {
                    activity.statrActDet("品牌故事", activity.detEnt.brand_story);
                }
                break;
            case R.id.layout3:
                if (activity.detEnt != null) {
                    activity.statrActDet("发起团队", activity.detEnt.initiate_team);
                }
                break;
            case R.id.layout4:
                if (activity.detEnt != null) {
                    // Asks before navigating; detEnt is checked again inside the callback because
                    // it runs later, when the dialog button is pressed.
                    activity.msgDialogBuilder("您将前往[" + activity.detEnt.address + "] ?", (dialog, which) -> {
                        dialog.dismiss();
                        if (activity.detEnt != null)
                            new NavigationTools(activity.mActivity, activity.detEnt.latitude, activity.detEnt.longitude, activity.detEnt.address).judgeNavigation();
                    }).setTitle("导航").setCancelable(false).create().show();
                }
                break;
            case R.id.layout5:
                if (activity.detEnt != null) {
                    activity.statrActDet("投资方案", activity.detEnt.project_plan);
                }
                break;
            case R.id.true_btn:
                if (activity.detEnt != null) {

                    // Proceeds only if the quantity text is non-empty and greater than zero;
                    // non-numeric text makes parseDouble throw.
                    if (!activity.mBinding.shopListItemNum.getText().toString().equals("")
                            && Double.parseDouble(activity.mBinding.shopListItemNum.getText().toString()) > 0)
                        activity.msgDialogBuilder("是否确认发起投资？", (dialog, which) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("crowd_id", activity.detEnt.id);
                            bundle.putString("num", activity.mBinding.shopListItemNum.getText().toString());
                            // Price is start_moneys times quantity, formatted with the inherited
                            // df. For example, "99.5" and "3" give 298.5 before formatting.
                            bundle.putString("price", activity.df.format(
                                    Double.parseDouble(activity.detEnt.start_moneys) * Double.parseDouble(activity.mBinding.shopListItemNum.getText().toString())
                            ));
                            activity.openActivity(OrderInvestmentPayActivity.class, bundle);
                        }).create().show();
                }
                break;
            case R.id.shop_list_item_sub:
                if (activity.detEnt != null) {
                    // The decrement is applied tentatively and undone below 1. For example, 1
                    // becomes 0, is restored to 1, the field is left unchanged and the
                    // minimum-quantity toast shows.
                    activity.sum_ber = Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());
                    activity.sum_ber -= 1;
                    if (activity.sum_ber < 1) {
                        activity.sum_ber += 1;
                        activity.showToast(activity.getString_tx(R.string.minimum_quantity));
                    } else {
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.shop_list_item_add:
                if (activity.detEnt != null) {
                    activity.sum_ber = Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());

                    // The upper bound is detEnt.limit. For example, with a limit of 5 the text 4
                    // becomes 5, while 5 stays 5 and the toast shows.
                    if (activity.sum_ber >= activity.detEnt.limit) {
                        activity.showToast("已超过最大限购");
                    } else {
                        activity.sum_ber += 1;
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.look_shopping_cart:
                // Opens the online customer-service chat page in the browse screen; it does not
                // need detEnt.
                Bundle bundle = new TitleResourceBuilder(activity.mActivity).setTitleText("在线客服").setPreviousName("返回").build();
                bundle.putString("path", "http://chat.looyuoms.com/chat/chat/p.do?c=YOUR_COMPANY_ID&f=YOUR_F_ID&g=YOUR_G_ID&refer=app");
                bundle.putString("title", "在线客服");
                activity.intoActivity(BrowsePathActivity.class, bundle);
                break;
        }
    }

    @Override
    @SingleClick(2000)
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // Binds the closure to the join point before handing it to the advice, so the advice
            // can proceed into onClick_aroundBody0.
            aspect.aroundJoinPoint(new CrowdFundingDetActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Lets any Throwable from the advice, checked or not, leave onClick without a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Opens the browse screen with a fixed "详情" title bar, a fixed "www" path, and the given
     * section title and content.
     */
    private void statrActDet(String title, String vlue) {
        Bundle mBundle = new TitleResourceBuilder(CrowdFundingDetActivity.this).setTitleText("详情").setPreviousName("返回").build();
        mBundle.putString("path", "www");
        mBundle.putString("title", title);
        mBundle.putString("content", vlue);
        intoActivity(BrowsePathActivity.class, mBundle);
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original Throwable is thrown as
        // it is; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
