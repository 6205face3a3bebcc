/*
 * Binds the recharge screen's views to RechargeActivity fields and sends clicks on the WeChat pay
 * row, the Alipay row and the confirm button to onViewClicked. The constructor looks up each view
 * by id and fails if a required view is missing or has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind clears every field and listener,
 * then the base binding, and may run only once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.util.MyGridView;

public class RechargeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private RechargeActivity target;

  /**
   * These three are kept only so unbind can remove the listeners set on them.
   */
  private View wechatPayLayoutClick;
  private View aliPayLayoutClick;
  private View btnConfirmRechargeClick;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root to search for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // The base binding binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    target.tvGoldenHorseOver = Utils.findRequiredViewAsType(source, R.id.tv_golden_horse_over, "field 'tvGoldenHorseOver'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    target.cbWeChatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat_pay, "field 'cbWeChatPay'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.wechat_pay_layout, "field 'wechatPayLayout' and method 'onViewClicked'");
    target.wechatPayLayout = Utils.castView(view, R.id.wechat_pay_layout, "field 'wechatPayLayout'", RelativeLayout.class);
    wechatPayLayoutClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs. The same
    // handler serves all three views, telling them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "field 'aliPayLayout' and method 'onViewClicked'");
    target.aliPayLayout = Utils.castView(view, R.id.ali_pay_layout, "field 'aliPayLayout'", RelativeLayout.class);
    aliPayLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge' and method 'onViewClicked'");
    target.btnConfirmRecharge = Utils.castView(view, R.id.btn_confirm_recharge, "field 'btnConfirmRecharge'", Button.class);
    btnConfirmRechargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tongbaoPayAliPay = Utils.findRequiredViewAsType(source, R.id.tongbao_pay_ali_pay, "field 'tongbaoPayAliPay'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldenHorseOver = null;
    target.gridView = null;
    target.cbWeChatPay = null;
    target.wechatPayLayout = null;
    target.cbAliPay = null;
    target.aliPayLayout = null;
    target.btnConfirmRecharge = null;
    target.tongbaoPayAliPay = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    wechatPayLayoutClick.setOnClickListener(null);
    wechatPayLayoutClick = null;
    aliPayLayoutClick.setOnClickListener(null);
    aliPayLayoutClick = null;
    btnConfirmRechargeClick.setOnClickListener(null);
    btnConfirmRechargeClick = null;

    // The base binding is cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
