/*
 * Handles the quantity dialog's confirm button. A non-empty stored openid counts as logged in. In
 * that case the listener builds an order-details bundle from the activity's good id, the chosen
 * quantity and the goods type, opens OrderDetailsActivity and closes the dialog. Without an openid
 * it opens Login2Activity and leaves the dialog open, with value unchanged. The body runs through
 * SingleClickAspect and AjcClosure1.
 */
package com.quatadex.app.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailsActivity$8 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ProductDetailsActivity activity;
    final Dialog dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailsActivity.java", ProductDetailsActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.ProductDetailsActivity$8", "android.view.View", "v", "", "void"), 470);
    }

    ProductDetailsActivity$8(ProductDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new com.quatadex.app.activity.ProductDetailsActivity$8$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ProductDetailsActivity$8 listener, View v, JoinPoint joinPoint) {
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(listener.activity.mActivity))) {
            // The bundle starts from TitleResourceBuilder, so the next screen gets its title and
            // back label along with the order data.
            Bundle bundle = new TitleResourceBuilder(listener.activity.mActivity)
                    .setTitleText(listener.activity.mActivity.getString(R.string.tv_order_details))
                    .setPreviousName(listener.activity.mActivity.getString(R.string.tv_return))
                    .build();
            bundle.putString("mGoodId", listener.activity.mGoodId);
            // quantity is the shared value field, as last written by the add, subtract or typing
            // paths.
            bundle.putInt("quantity", listener.activity.value);
            // Only the two known types map to an orderType, 1 for ordinary and 2 for snatch. Any
            // other goodsType, including null, sends no orderType key.
            if ("ordinary".equals(listener.activity.goodsType)) {
                bundle.putString("orderType", "1");
            } else if ("snatch".equals(listener.activity.goodsType)) {
                bundle.putString("orderType", "2");
            }
            ((XFBaseActivity) listener.activity.mActivity).intoActivity(OrderDetailsActivity.class, bundle);
            // The dialog is dismissed only after the navigation call, and only on this logged-in
            // path.
            listener.dialog.dismiss();
            return;
        }

        LogUtils.i("你还没有登录，请先登录");
        ((XFBaseActivity) listener.activity.mActivity).intoActivity(Login2Activity.class, null);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
