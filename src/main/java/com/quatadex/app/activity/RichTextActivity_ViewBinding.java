/*
 * Connects a RichTextActivity's WebView field to the view with its id after the base binding has
 * run. Unbind clears that field once and throws if called again.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class RichTextActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private RichTextActivity target;

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    // The decor view is the root searched for the WebView's id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichTextActivity_ViewBinding(RichTextActivity target, View source) {
    super(target, source);

    this.target = target;

    target.wbWebView = Utils.findRequiredViewAsType(source, R.id.wb_web_view, "field 'wbWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbWebView = null;

    super.unbind();
  }
}
