/*
 * Binds the activity's six view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. The
 * base class binds its own fields first and clears them last.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldenHorseShareRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private GoldenHorseShareRecordActivity target;

  @UiThread
  public GoldenHorseShareRecordActivity_ViewBinding(GoldenHorseShareRecordActivity target) {
    // Uses the whole window as the search root, so every id must be in the content view set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenHorseShareRecordActivity_ViewBinding(GoldenHorseShareRecordActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    target.goodsBtn = Utils.findRequiredViewAsType(source, R.id.goods_btn, "field 'goodsBtn'", RadioButton.class);
    target.shopBtn = Utils.findRequiredViewAsType(source, R.id.shop_btn, "field 'shopBtn'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    GoldenHorseShareRecordActivity target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.goodsBtn = null;
    target.shopBtn = null;
    target.radiogroup = null;

    // Fields of this class are cleared before the base class clears its own.
    super.unbind();
  }
}
