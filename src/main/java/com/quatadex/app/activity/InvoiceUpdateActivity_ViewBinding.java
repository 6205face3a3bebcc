/*
 * Connects each annotated view field of InvoiceUpdateActivity to its view in the layout and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root and delegates to the two-argument form. That form lets the base binding run first,
 * then looks up each id under that root. unbind may be called once per binding; it nulls every
 * field it set, then releases the base bindings.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class InvoiceUpdateActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private InvoiceUpdateActivity target;

    @UiThread
    public InvoiceUpdateActivity_ViewBinding(InvoiceUpdateActivity target) {
        // The decor view is the window's root, so lookups succeed only after setContentView, which
        // is why onCreate binds after setting the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoiceUpdateActivity_ViewBinding(InvoiceUpdateActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the
        // view is not of the given class. A layout change therefore breaks binding in onCreate
        // rather than later.
        target.imgGoodsLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_logo, "field 'imgGoodsLogo'", ImageView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        target.fpMoneyTv = Utils.findRequiredViewAsType(source, R.id.fp_money_tv, "field 'fpMoneyTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.personalBtn = Utils.findRequiredViewAsType(source, R.id.personal_btn, "field 'personalBtn'", RadioButton.class);
        target.enterpriseBtn = Utils.findRequiredViewAsType(source, R.id.enterprise_btn, "field 'enterpriseBtn'", RadioButton.class);
        target.radiogrorup = Utils.findRequiredViewAsType(source, R.id.radiogrorup, "field 'radiogrorup'", RadioGroup.class);
        target.invTitle = Utils.findRequiredViewAsType(source, R.id.inv_title, "field 'invTitle'", EditText.class);
        target.invCode = Utils.findRequiredViewAsType(source, R.id.inv_code, "field 'invCode'", EditText.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
        target.bankCode = Utils.findRequiredViewAsType(source, R.id.bank_code, "field 'bankCode'", EditText.class);
        target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
        target.companyTel = Utils.findRequiredViewAsType(source, R.id.company_tel, "field 'companyTel'", EditText.class);
        target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.trueBnt = Utils.findRequiredViewAsType(source, R.id.true_bnt, "field 'trueBnt'", Button.class);
    }

    @Override
    public void unbind() {
        InvoiceUpdateActivity target = this.target;
        if (target != null) {
            // Cleared before the fields, so a second unbind takes the throwing branch below.
            this.target = null;
            target.imgGoodsLogo = null;
            target.orderNo = null;
            target.fpMoneyTv = null;
            target.priceTv = null;
            target.personalBtn = null;
            target.enterpriseBtn = null;
            target.radiogrorup = null;
            target.invTitle = null;
            target.invCode = null;
            target.layout1 = null;
            target.bankName = null;
            target.layout2 = null;
            target.bankCode = null;
            target.layout3 = null;
            target.companyTel = null;
            target.layout4 = null;
            target.addressTv = null;
            target.trueBnt = null;
            // Base bindings are released after this class's own fields.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
