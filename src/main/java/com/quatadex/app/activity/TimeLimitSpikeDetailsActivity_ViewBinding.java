/*
 * Binds the views of a TimeLimitSpikeDetailsActivity into its fields, wires two of them to the
 * activity's onViewClicked, and undoes all of it in unbind. The constructor looks up each required
 * view by id under source and casts it to the field's type. It also keeps the two clickable views
 * in their own fields so that unbind can detach their listeners later. The superclass is bound
 * first and unbound last, and unbind may run only once per binding.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class TimeLimitSpikeDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private TimeLimitSpikeDetailsActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener after the activity's fields
     * are cleared.
     */
    private View view2131296568;
    private View view2131297427;

    @UiThread
    public TimeLimitSpikeDetailsActivity_ViewBinding(TimeLimitSpikeDetailsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimeLimitSpikeDetailsActivity_ViewBinding(final TimeLimitSpikeDetailsActivity target, View source) {
        // The superclass binds against the same root before this class sets its own fields.
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent under source or
        // the view is not of the given class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
        target.tvSpikeTime = Utils.findRequiredViewAsType(source, R.id.tv_spike_time, "field 'tvSpikeTime'", TextView.class);
        target.purchaseLimit = Utils.findRequiredViewAsType(source, R.id.purchase_limit, "field 'purchaseLimit'", TextView.class);
        target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
        // Looked up untyped once because the same view serves both a field and the click handler,
        // and castView then checks its type.
        View view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
        target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
        view2131296568 = view;
        // A debouncing listener stops rapid repeated taps from each reaching onViewClicked. Both
        // clickable views share that one handler, which tells them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        view2131297427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TimeLimitSpikeDetailsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.bannerLayout = null;
        target.tvGoodsName = null;
        target.tvOriginalPrice = null;
        target.tvGoodsPrice = null;
        target.tvLabel = null;
        target.tvVoucher = null;
        target.countdownView = null;
        target.tvSpikeTime = null;
        target.purchaseLimit = null;
        target.wbView = null;
        target.customerServiceLayout = null;
        target.tvBuyNow = null;

        // Clearing the listeners drops the anonymous classes, which capture target and would
        // otherwise keep the activity reachable from these views.
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131297427.setOnClickListener(null);
        view2131297427 = null;

        // The superclass is unbound only after this class has cleared everything it set.
        super.unbind();
    }
}
