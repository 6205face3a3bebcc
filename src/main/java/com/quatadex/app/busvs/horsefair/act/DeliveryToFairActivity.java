/*
 * Shows one market goods item passed in the intent, lets the user pick a quantity and enter a
 * resale price, and posts them to market/create_shop. initView reads the item and wires the
 * listeners, while initData fetches the agreement text that the agreement row opens. Each click
 * goes through onClick, which hands SingleClickAspect a closure that calls onClick_aroundBody0 for
 * the real handling. A successful submit closes the screen with result code 200.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.GoMarketGoodsEnt;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.busvs.horsefair.entity.ZmAgreement;
import com.quatadex.app.databinding.ActivityDeliveryToFairBinding;
import com.quatadex.app.util.PicasooUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeliveryToFairActivity extends BBActivity<ActivityDeliveryToFairBinding> implements View.OnClickListener {

    /**
     * Static description of onClick's execution, built once in ajc$preClinit and passed to
     * Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    Intent intent;
    GoMarketGoodsEnt.ListBean bean;
    /**
     * Count parsed from the quantity field, re-read from the text on each add or subtract tap, so
     * the field, not this value, holds the current count.
     */
    private int sum_ber;
    /**
     * Agreement text from index/getmarketprotocol; it stays empty until that request succeeds, so
     * a tap on the agreement row before then opens a page with empty content.
     */
    private String zmagreement = "";

    static {
        // Runs when the class loads, so ajc$tjp_0 is already set when onClick builds its join
        // point.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DeliveryToFairActivity.java", DeliveryToFairActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.horsefair.act.DeliveryToFairActivity",
                        "android.view.View", "v", "", "void"), 113);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_to_fair;
    }

    @Override
    protected void initView() {
        super.initView();
        intent = getIntent();
        mBinding.metitle.setlImgClick(view -> {
            finish();
        });
        // The key data matches the one GoMarketActivity puts in the bundle. Without an item the
        // early return leaves the buttons and the agreement row without listeners and the fields
        // blank.
        bean = (GoMarketGoodsEnt.ListBean) intent.getSerializableExtra("data");
        if (bean == null) {
            return;
        }
        mBinding.shopListItemSub.setOnClickListener(this);
        mBinding.shopListItemAdd.setOnClickListener(this);
        mBinding.btnSendGoods.setOnClickListener(this);
        mBinding.ageLayout.setOnClickListener(view -> {
            Bundle bundle = new TitleResourceBuilder(DeliveryToFairActivity.this).setTitleText("详情").setPreviousName("返回").build();
            bundle.putString("path", "www");
            bundle.putString("title", "转卖协议");
            bundle.putString("content", zmagreement);
            intoActivity(BrowsePathActivity.class, bundle);
        });
        setInfoShow();
    }

    @Override
    protected void initData() {
        super.initData();
        getUserAgreement();
    }

    private void getUserAgreement() {
        showProgressDialog();
        // Sends an empty form; on success the text is kept for the agreement row, and on error
        // only a toast with the exception message appears.
        postData("index/getmarketprotocol", new HashMap<>()).execute(new JsonCallback<Result<ZmAgreement>>() {
            @Override
            public void onSuccess(Result<ZmAgreement> result, Call call, Response response) {
                dismissProgressDialog();
                zmagreement = result.data.data;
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
     * Fills the header views from bean; the quantity field starts at bean.total, the stock limit,
     * so the first add tap reports over inventory until the count is lowered.
     */
    private void setInfoShow() {
        mBinding.tvGoodsName.setText(bean.goods_title);
        mBinding.tvGoodsPrice.setText(bean.good_price);
        mBinding.tvQuantity.setText("库存：" + bean.total);
        PicasooUtil.setImageResource(bean.goods_image, R.mipmap.icon_default_banner, mBinding.ivGoodsImage, 0);
        mBinding.shopListItemNum.setText("" + bean.total);

    }

    /**
     * Runs the click body once the aspect lets the tap through; the activity arrives as a
     * parameter because the method is static.
     */
    static final void onClick_aroundBody0(DeliveryToFairActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.shop_list_item_add:
                if (activity.bean != null) {
                    // Example: the field shows 4 and total is 5, so the count becomes 5; the next
                    // tap finds 5 >= 5 and only shows the over-inventory toast. The text parses as
                    // an int because only setInfoShow and these branches write it.
                    activity.sum_ber = Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());
                    if (activity.sum_ber >= activity.bean.total) {
                        activity.showToast(activity.getString_tx(R.string.over_inventory));
                    } else {
                        activity.sum_ber++;
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.shop_list_item_sub:
                if (activity.bean != null) {
                    activity.sum_ber = Integer.parseInt(activity.mBinding.shopListItemNum.getText().toString());
                    // Decrement first, then undo it below 1: from 1 the count drops to 0, is
                    // restored to 1, and the field stays at 1 with a minimum-quantity toast.
                    activity.sum_ber--;
                    if (activity.sum_ber < 1) {
                        activity.sum_ber++;
                        activity.showToast(activity.getString_tx(R.string.minimum_quantity));
                    } else {
                        activity.mBinding.shopListItemNum.setText(String.valueOf(activity.sum_ber));
                    }
                } else {
                    activity.showToast(activity.getString_tx(R.string.overdue_purchase));
                }
                break;
            case R.id.btn_send_goods:
                // A non-empty price and a ticked agreement checkbox are both required before
                // suBitData is called.
                if (TextUtils.isEmpty(activity.mBinding.priceTv.getText().toString())) {
                    activity.showToast("请输入转卖金额");
                    return;
                }
                if (activity.mBinding.checkbox.isChecked()) {
                    activity.suBitData();
                } else {
                    activity.showToast("请勾选转卖协议");
                }
                break;
            default:
                break;
        }
    }

    // Clicks are routed through SingleClickAspect, which filters out repeated taps.
    @Override
    public void onClick(View v) {
        try {
            // Packs this, v and the join point in the order DeliveryToFairActivity$AjcClosure1.run
            // unpacks them; the aspect then decides whether that closure runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.aroundJoinPoint(new DeliveryToFairActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the aspect, checked or not, leaves onClick unchanged through
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Posts the item id, user id, chosen quantity and price, all as strings taken from bean and
     * the current text of the fields.
     */
    private void suBitData() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bean.id + "");
        map.put("mid", getUserId_2());
        map.put("num", mBinding.shopListItemNum.getText().toString());
        map.put("price", mBinding.priceTv.getText().toString());
        postData("market/create_shop", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                // 200 is the code GoMarketActivity.onActivityResult checks before reloading page
                // one.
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

    /**
     * Throws the given Throwable without wrapping it; the unchecked cast to T lets a checked
     * exception escape without a throws clause, and the RuntimeException return type lets callers
     * write throw rethrow$(...). It never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
