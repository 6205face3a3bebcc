/*
 * Decrements the purchase quantity from the dialog's subtract button. The count lives in the
 * activity's value field, which the add and confirm listeners and the quantity TextWatcher also
 * use. This listener writes the count, then refreshes the subtract button style, the number field
 * and both totals. The click reaches onClick_aroundBody0 only through SingleClickAspect and the
 * matching AjcClosure1.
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

class ProductDetailsActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ProductDetailsActivity activity;
    final Button btnSubtract;
    final EditText etNumber;
    final TextView tvAccount;
    /**
     * Per-unit price and per-unit voucher captured when the dialog was built; the totals are
     * always these times value.
     */
    final double mAccount;
    final TextView tvVoucher;
    final double mVoucher;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProductDetailsActivity.java", ProductDetailsActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.quatadex.app.activity.ProductDetailsActivity$6", "android.view.View", "v", "", "void"), 432);
    }

    ProductDetailsActivity$6(ProductDetailsActivity activity, Button btnSubtract, EditText etNumber, TextView tvAccount, double mAccount,
            TextView tvVoucher, double mVoucher) {
        this.activity = activity;
        this.btnSubtract = btnSubtract;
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
            aspectOf.aroundJoinPoint(new com.quatadex.app.activity.ProductDetailsActivity$6$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ProductDetailsActivity$6 listener, View v, JoinPoint joinPoint) {
        // At 1 nothing changes except a toast and the greyed subtract style; the literal 1 mirrors
        // the activity's min.
        if (listener.activity.value == 1) {
            ToastUtils.getInstanc(listener.activity.mActivity).showToast("已达到最小值");
            listener.btnSubtract.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);
            return;
        }
        listener.activity.value--;
        // Greys the button as soon as the decrement lands on 1, for example when value 2 becomes
        // 1, so the next press hits the early return above.
        if (listener.activity.value == 1) {
            listener.btnSubtract.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);
        } else {
            listener.btnSubtract.setBackgroundResource(R.drawable.selecter_left);
        }
        // setText also fires the dialog's TextWatcher, which parses the same number back into
        // value and rewrites the totals, so both writes agree.
        listener.etNumber.setText(String.valueOf(listener.activity.value));
        // Worked example: with a unit price of 12.5 and value dropping from 3 to 2, toDecimal
        // receives 25.0.
        listener.tvAccount.setText("￥" + VerifyUtils.toDecimal(Double.valueOf(listener.mAccount * listener.activity.value)));
        listener.tvVoucher.setText("赠送秒杀券：" + VerifyUtils.toDecimal(Double.valueOf(listener.mVoucher * listener.activity.value)));
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
