/*
 * Connects the checkout activity's fields to views in its layout and routes clicks on the
 * confirm-pay view and the address row to onViewClicked through DebouncingOnClickListener; unbind
 * undoes each step and may run only once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class ShoppingCartSettleActivity_ViewBinding extends XFBaseActivity_ViewBinding
{

    private ShoppingCartSettleActivity target;
    private View tvConfirmPayView;
    private View selectAddressLayoutView;

    @UiThread
    public ShoppingCartSettleActivity_ViewBinding(ShoppingCartSettleActivity activity)
    {
        // Looks the views up under the window's decor view, so setContentView must have run first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartSettleActivity_ViewBinding(final ShoppingCartSettleActivity target, View source)
    {
        super(target, source);
        this.target = target;
        // Each required lookup fails with an exception naming the field when the id is missing or
        // the view has another type, so the layout and these fields must stay in step.
        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvActuallyPay = Utils.findRequiredViewAsType(source, R.id.tv_actually_pay, "field 'tvActuallyPay'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The confirm-pay view is both a field and a click source, so it is found once, cast into
        // tvConfirmPay and kept in tvConfirmPayView for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
        target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
        tvConfirmPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                // The listener uses the final target parameter, not the field, so it keeps calling
                // the activity until unbind removes the listener itself.
                target.onViewClicked(clicked);
            }
        });
        // The address row has no field; its reference is kept only so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.select_address_layout, "method 'onViewClicked'");
        selectAddressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }

        });
    }

    @Override
    public void unbind()
    {
        ShoppingCartSettleActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as released before the activity's fields are
        // reset.
        this.target = null;

        target.tvSelectAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.addressLayout = null;
        target.recyclerView = null;
        target.etRemarks = null;
        target.tvFreight = null;
        target.tvActuallyPay = null;
        target.tvTotal = null;
        target.tvConfirmPay = null;

        // Removing both listeners drops the links from these views back to the activity.
        tvConfirmPayView.setOnClickListener(null);
        tvConfirmPayView = null;
        selectAddressLayoutView.setOnClickListener(null);
        selectAddressLayoutView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
