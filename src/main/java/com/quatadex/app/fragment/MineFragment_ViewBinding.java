/*
 * Binds a MineFragment's fields to views found under a given root and clears them again, through
 * Butter Knife's Unbinder. The constructor resolves each id in turn, casts it to its field's type,
 * and gives six of the views a debouncing click listener that calls the fragment's single
 * onViewClicked with the clicked view. Those six views are also held here, because unbind nulls
 * the fragment's fields first and still needs them to remove the listeners. The constructor must
 * run before unbind, and unbind may be called only once.
 */
package com.quatadex.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it is set to null by unbind, which marks the binding as
     * spent.
     */
    private MineFragment target;

    /**
     * These six fields are the clickable views, kept so unbind can detach their listeners without
     * relying on the fragment's fields.
     */
    private View infoLayoutView;
    private View avatarView;
    private View goldenHorseLayoutView;
    private View spikeCouponLayoutView;
    private View earningsLayoutView;
    private View totalMonthlyLayoutView;

    /**
     * Source must hold every id below with the expected view class; otherwise the Utils call
     * throws at that id and the later fields stay unset.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The view is fetched once and reused for the cast, for the held reference and for the
        // listener, so all three refer to the same object.
        view = Utils.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'onViewClicked'");
        target.infoLayout = Utils.castView(view, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        infoLayoutView = view;
        // Every clickable view routes to the same onViewClicked, so adding a clickable view means
        // the fragment must handle one more case of the passed view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The avatar is cast to CircleImageView, so the layout must use that class at this id or
        // the cast throws.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only show text are looked up and cast in one call and get no listener.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
        target.tvSuperior = Utils.findRequiredViewAsType(source, R.id.tv_superior, "field 'tvSuperior'", TextView.class);
        target.tvGoldenHorse = Utils.findRequiredViewAsType(source, R.id.tv_golden_horse, "field 'tvGoldenHorse'", TextView.class);
        // Each clickable layout is paired with the TextView just bound before it: the text is
        // bound as a plain field, and the surrounding layout takes the click.
        view = Utils.findRequiredView(source, R.id.golden_horse_layout, "field 'goldenHorseLayout' and method 'onViewClicked'");
        target.goldenHorseLayout = Utils.castView(view, R.id.golden_horse_layout, "field 'goldenHorseLayout'", RelativeLayout.class);
        goldenHorseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSpikeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_spike_coupon, "field 'tvSpikeCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.spike_coupon_layout, "field 'spikeCouponLayout' and method 'onViewClicked'");
        target.spikeCouponLayout = Utils.castView(view, R.id.spike_coupon_layout, "field 'spikeCouponLayout'", RelativeLayout.class);
        spikeCouponLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
        view = Utils.findRequiredView(source, R.id.earnings_layout, "field 'earningsLayout' and method 'onViewClicked'");
        target.earningsLayout = Utils.castView(view, R.id.earnings_layout, "field 'earningsLayout'", RelativeLayout.class);
        earningsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotalMonthly = Utils.findRequiredViewAsType(source, R.id.tv_total_monthly, "field 'tvTotalMonthly'", TextView.class);
        // The last clickable view; after it only non-clickable views are bound.
        view = Utils.findRequiredView(source, R.id.total_monthly_layout, "field 'totalMonthlyLayout' and method 'onViewClicked'");
        target.totalMonthlyLayout = Utils.castView(view, R.id.total_monthly_layout, "field 'totalMonthlyLayout'", RelativeLayout.class);
        totalMonthlyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The refresh layout here is the support SwipeRefreshLayout, so its field in the fragment
        // must have that type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.qgzl_monthly = Utils.findRequiredViewAsType(source, R.id.qgzl_monthly, "field 'qgzl_monthly'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Calling unbind twice throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared; the local copy keeps the
        // fragment reachable only until the method returns.
        this.target = null;

        // Every field set by the constructor is nulled, the six clickable ones included, so the
        // fragment keeps no view after unbind.
        target.infoLayout = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvMemberLevel = null;
        target.tvSuperior = null;
        target.tvGoldenHorse = null;
        target.goldenHorseLayout = null;
        target.tvSpikeCoupon = null;
        target.spikeCouponLayout = null;
        target.tvEarnings = null;
        target.earningsLayout = null;
        target.tvTotalMonthly = null;
        target.totalMonthlyLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.qgzl_monthly = null;

        // The listeners are removed through the held views, because the fragment's matching fields
        // are already null; each reference is then dropped too.
        infoLayoutView.setOnClickListener(null);
        infoLayoutView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        goldenHorseLayoutView.setOnClickListener(null);
        goldenHorseLayoutView = null;
        spikeCouponLayoutView.setOnClickListener(null);
        spikeCouponLayoutView = null;
        earningsLayoutView.setOnClickListener(null);
        earningsLayoutView = null;
        totalMonthlyLayoutView.setOnClickListener(null);
        totalMonthlyLayoutView = null;
    }
}
