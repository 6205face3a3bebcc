/*
 * Increments the purchase quantity from the dialog's add button, up to the activity's static max,
 * which setGoodsDetails sets from stock or from the purchase limit. It writes the shared value
 * field, restyles the add button, and updates the number field and both totals. Like the other
 * dialog listeners, its body runs through SingleClickAspect and AjcClosure1 rather than directly
 * from onClick.
 */
package com.quatadex.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.R;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProductDetailsActivity$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ProductDetailsActivity activity;
    final Button btnAdd;
    final EditText etNumber;
    final TextView tvAccount;
    final double mAccount;
    final TextView tvVoucher;
    final double mVoucher;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailsActivity.java", ProductDetailsActivity$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.ProductDetailsActivity$7", "android.view.View", "v", "", "void"), 451);
    }

    ProductDetailsActivity$7(ProductDetailsActivity activity, Button btnAdd, EditText etNumber, TextView tvAccount, double mAccount,
            TextView tvVoucher, double mVoucher) {
        this.activity = activity;
        this.btnAdd = btnAdd;
        this.etNumber = etNumber;
        this.tvAccount = tvAccount;
        this.mAccount = mAccount;
        this.tvVoucher = tvVoucher;
        this.mVoucher = mVoucher;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, v, makeJP};
            aspectOf.aroundJoinPoint(new com.quatadex.app.activity.ProductDetailsActivity$7$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ProductDetailsActivity$7 listener, View v, JoinPoint joinPoint) {
        // At max the count stays put and only the toast and the grey style apply. max is read on
        // each click rather than captured, so a details reload that changes it also applies to an
        // open dialog.
        if (listener.activity.value == ProductDetailsActivity.max) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("已达到最大值");
            listener.btnAdd.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);
            return;
        }
        listener.activity.value++;
        // Example with max 5: value 4 becomes 5 and the button greys right away, so the next press
        // hits the early return.
        if (listener.activity.value == ProductDetailsActivity.max) {
            listener.btnAdd.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);
        } else {
            listener.btnAdd.setBackgroundResource(R.drawable.selecter_right);
        }
        // Setting the text triggers the dialog's TextWatcher, which parses it back into value,
        // shows the max toast when the number equals max, and recomputes the totals from the same
        // number.
        listener.etNumber.setText(String.valueOf(listener.activity.value));
        listener.tvAccount.setText("￥" + VerifyUtils.toDecimal(Double.valueOf(listener.mAccount * listener.activity.value)));
        listener.tvVoucher.setText("赠送秒杀券：" + VerifyUtils.toDecimal(Double.valueOf(listener.mVoucher * listener.activity.value)));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
