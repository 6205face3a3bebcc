/*
 * Binds the six views of LogisticsRecordActivity from its layout after the base class binding, and
 * clears them again in unbind.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class LogisticsRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private LogisticsRecordActivity target;

  @UiThread
  public LogisticsRecordActivity_ViewBinding(LogisticsRecordActivity target) {
    // Uses the window's decor view as the root to search, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsRecordActivity_ViewBinding(LogisticsRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with that type; the quoted field name identifies
    // which binding failed.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSingleNumber = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'tvSingleNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsRecordActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvStatus = null;
    target.tvSingleNumber = null;
    target.tvAddress = null;
    target.recyclerView = null;

    // The subclass fields are cleared before the base class clears its own.
    super.unbind();
  }
}
