/*
 * Handles the buttons of the confirmation dialog that appears after a certification upload asks
 * for confirmation. onOkClick builds a join point and passes a closure to SingleClickAspect, which
 * decides whether onOkClick_aroundBody0 runs. That body reaches the activity through the enclosing
 * callback and calls certiConfirm. Cancel does nothing, and the dialog is left to its own
 * handling.
 */
package com.quatadex.app.activity;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.busvs.util.DialogUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReaNameAutheActivity$2$1 implements DialogUtils.OnBtnClickL {
  /**
   * Static join-point descriptor, built once by ajc$preClinit when the class loads, so each click
   * only has to create the dynamic join point.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ReaNameAutheActivity$2 callback;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory;
    ajc$tjp_0 = (factory = new Factory("ReaNameAutheActivity.java", ReaNameAutheActivity$2$1.class))
        .makeSJP("method-execution",
        factory.makeMethodSig("1", "onOkClick", "com.quatadex.app.activity.ReaNameAutheActivity$2$1", "", "", "",
        "void"), 203);
  }

  ReaNameAutheActivity$2$1(ReaNameAutheActivity$2 callback) {
    this.callback = callback;
  }

  /**
   * This is the real OK action. It is invoked only through ReaNameAutheActivity$2$1$AjcClosure1,
   * never directly from onOkClick.
   */
  static final void onOkClick_aroundBody0(ReaNameAutheActivity$2$1 listener, JoinPoint point) {
    listener.callback.activity.certiConfirm();
  }

  // 点击经由 SingleClickAspect 处理，防止重复点击
  @Override
  public void onOkClick() {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] os = {this, point};
      // The state order {this, point} must match the indexes the closure reads back, or its casts
      // fail.
      aspect.aroundJoinPoint(new ReaNameAutheActivity$2$1$AjcClosure1(os).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public void onCancel() {

  }

  /**
   * Lets any Throwable escape from the aspect call unchanged, including checked ones. The generic
   * cast is unchecked, so nothing is wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
