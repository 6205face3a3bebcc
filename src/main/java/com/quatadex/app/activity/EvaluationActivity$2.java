/*
 * Opens a full-screen image pager when a picture in the review's image grid is tapped. onItemClick
 * packs its arguments and a join point into EvaluationActivity$2$AjcClosure1 and hands that to
 * SingleClickAspect, which decides whether onItemClick_aroundBody0 runs. That body reads the
 * owning screen's shared selImageList, collects each item's path and starts ImagePagerActivity at
 * the tapped index.
 */
package com.quatadex.app.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// 列表被点击，查看大图
class EvaluationActivity$2 implements BaseQuickAdapter.OnItemClickListener {
  /**
   * Static description of the onItemClick execution, built once by ajc$preClinit and reused for
   * every join point this listener creates.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  /**
   * Lets the handler body reach the screen's selImageList and mActivity.
   */
  final EvaluationActivity activity;

  static {
    ajc$preClinit();
  }

  /**
   * Must run before the first click, because onItemClick dereferences ajc$tjp_0 when it makes the
   * join point.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("EvaluationActivity.java", EvaluationActivity$2.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.activity.EvaluationActivity$2",
            "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
            "void"), 127);
  }

  EvaluationActivity$2(EvaluationActivity activity) {
    this.activity = activity;
  }

  /**
   * Paths are copied in list order, so position indexes the same picture in the pager; e.g. with
   * three selected images, position 1 opens the second.
   */
  static final void onItemClick_aroundBody0(EvaluationActivity$2 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
    List<String> listData = new ArrayList<>();
    for (ImageItem item : listener.activity.selImageList) {
      listData.add(item.path);
    }
    PictureConfig pictureConfig = new PictureConfig.Builder()
        .setListData((ArrayList<String>) listData)//图片数据List<String> list
        .setPosition(position)//图片下标（从第position张图片开始浏览）
        .setDownloadPath("pictureviewer")//图片本地路径，路径名自定义
        .setIsShowNumber(true)//是否显示序号
        .needDownload(false)// 是否需要下载按钮
        .setPlacrHolder(R.mipmap.icon_default_banner)//默认图片样式
        .build();
    ImagePagerActivity.startActivity(listener.activity.mActivity, pictureConfig);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    try {
      // The handler body is never called directly here; SingleClickAspect receives the linked
      // closure and decides whether it runs.
      SingleClickAspect.aspectOf().aroundJoinPoint(new EvaluationActivity$2$AjcClosure1(new Object[] { this, adapter, view, Conversions.intObject(position), Factory.makeJP(ajc$tjp_0, this, this, new Object[] { adapter, view, Conversions.intObject(position) }) }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // aroundJoinPoint may throw any Throwable; rethrow$ passes it on unchanged, since this
      // listener method cannot declare checked exceptions.
      throw rethrow$(throwable);
    }
  }

  /**
   * The unchecked cast to T lets a checked Throwable leave a method without a matching throws
   * clause. The RuntimeException return type only allows callers to write throw rethrow$(...); the
   * method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
