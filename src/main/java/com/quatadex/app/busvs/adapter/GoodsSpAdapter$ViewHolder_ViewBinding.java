/*
 * Binds GoodsSpAdapter.ViewHolder's text view from the item view, failing when
 * R.id.search_hot_item_tv is missing or not a TextView, and clears that field again on unbind.
 */
package com.quatadex.app.busvs.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatadex.app.R;

public class GoodsSpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsSpAdapter.ViewHolder target;

  @UiThread
  public GoodsSpAdapter$ViewHolder_ViewBinding(GoodsSpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.searchHotItemTv = Utils.findRequiredViewAsType(source, R.id.search_hot_item_tv, "field 'searchHotItemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSpAdapter.ViewHolder target = this.target;
    // Since target is set to null on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHotItemTv = null;
  }
}
