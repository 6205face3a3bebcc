/*
 * Connects a HomeFragment's fields to the views in its layout and later disconnects them, through
 * Butter Knife's Unbinder. The constructor looks up each id under the source view, casts it to the
 * field's type and assigns it to the fragment. Three of those views also get a click listener that
 * forwards to the fragment's onViewClicked. This binding keeps those three views itself so unbind
 * can detach their listeners. The constructor must run first, and unbind works only once because
 * it clears the target reference and a second call throws.
 */
package com.quatadex.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.view.NoConflictRecyclerView;
import com.quatadex.app.busvs.common.view.ObservableAlphaScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private HomeFragment target;

    /**
     * The clickable views are held apart from the fragment's fields so their listeners can still
     * be removed after those fields are nulled.
     */
    private View tvSearchView;
    private View msgTv1View;
    private View fabView;

    /**
     * Source must contain every id below: a missing id, or a view of a different class than the
     * field, makes the Utils lookup throw, so the layout and these fields must change together.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the view is absent.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // All three clickable views call the same onViewClicked, so the fragment must tell them
        // apart by the view it receives; the debouncing listener filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NoConflictRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", TextView.class);
        target.scanImg = Utils.findRequiredViewAsType(source, R.id.scan_img, "field 'scanImg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.msg_tv1, "field 'msgTv1' and method 'onViewClicked'");
        target.msgTv1 = Utils.castView(view, R.id.msg_tv1, "field 'msgTv1'", TextView.class);
        msgTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeaderView = Utils.findRequiredViewAsType(source, R.id.tv_headerView, "field 'tvHeaderView'", LinearLayout.class);
        target.tvTopView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'tvTopView'", LinearLayout.class);
        target.moreBsRelayout = Utils.findRequiredViewAsType(source, R.id.more_bs_relayout, "field 'moreBsRelayout'", LinearLayout.class);
        target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_contentView, "field 'llContentView'", LinearLayout.class);
        target.svContentView = Utils.findRequiredViewAsType(source, R.id.svContentView, "field 'svContentView'", ObservableAlphaScrollView.class);
        target.llFixedView = Utils.findRequiredViewAsType(source, R.id.ll_fixedView, "field 'llFixedView'", LinearLayout.class);
        target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recycler_view, "field 'topRecyclerView'", RecyclerView.class);
        target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.float_btn, "field 'fab' and method 'onViewClicked'");
        target.fab = Utils.castView(view, R.id.float_btn, "field 'fab'", ImageView.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSearchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'mSearchLl'", RelativeLayout.class);
        // The fake status bar and the divider are bound as plain View, so no cast is made and any
        // view class is accepted.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
        target.div_view = Utils.findRequiredView(source, R.id.div_view, "field 'div_view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops holding the fragment even though the local copy is
        // still used below.
        this.target = null;

        target.tvSearch = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.leftImg = null;
        target.scanImg = null;
        target.msgTv1 = null;
        target.tvHeaderView = null;
        target.tvTopView = null;
        target.moreBsRelayout = null;
        target.llContentView = null;
        target.svContentView = null;
        target.llFixedView = null;
        target.topRecyclerView = null;
        target.tabMenuLayout = null;
        target.fab = null;
        target.mSearchLl = null;
        target.mFakeStatusBar = null;
        target.div_view = null;

        // The listeners are detached through this binding's own references, because
        // target.tvSearch and the others were already set to null above.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        msgTv1View.setOnClickListener(null);
        msgTv1View = null;
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
