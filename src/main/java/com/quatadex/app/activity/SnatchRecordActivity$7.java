/*
 * Handles button taps on the rows of the old-order list, which serves the 全部 and 待付款 tabs of
 * SnatchRecordActivity. As in the $11 listener, onItemChildClick wraps its arguments in a
 * SnatchRecordActivity$7$AjcClosure1 and passes it to SingleClickAspect, which may run
 * onItemChildClick_aroundBody0. The body indexes the activity's shared dataList by position.
 * Depending on the button and the order status, it shows a toast, starts payment through
 * showCheckPayPwd, opens the logistics record, or asks to cancel. It can also start
 * RushOrderDeliverActivity with the row serialized into the activity's bundle field.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.horsefair.act.RushOrderDeliverActivity;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SnatchRecordActivity$7 implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Static description of the onItemChildClick execution. It is created once when the class
     * loads and shared by the join points of all taps.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final SnatchRecordActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SnatchRecordActivity.java", SnatchRecordActivity$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.quatadex.app.activity.SnatchRecordActivity$7", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 296);
    }

    SnatchRecordActivity$7(SnatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The arguments are recorded in declaration order, and the int position is boxed so it
            // fits the Object array.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This slot order must match the casts in SnatchRecordActivity$7$AjcClosure1.run: 0
            // listener, 1 adapter, 2 view, 3 boxed position, 4 join point.
            Object[] state = {this, adapter, view, Conversions.intObject(position), makeJP};
            //点击逻辑经 SingleClickAspect 处理后执行
            aspect.aroundJoinPoint(new SnatchRecordActivity$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The throwable is rethrown as is. Checked exceptions from the aspect are not wrapped
            // in a RuntimeException.
            throw sneakyThrow(throwable);
        }
    }

    static final void onItemChildClick_aroundBody0(SnatchRecordActivity$7 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
        SnatchRecordActivity activity = listener.activity;
        switch (view.getId()) {
            // Status is tested in order. -1 only shows a toast, 0 starts payment and 2 opens
            // logistics. Any other status, such as 1, falls to the final break and does nothing.
            case R.id.tv_btn01: {
                if (-1 == activity.dataList.get(position).getStatus()) {
                    ToastUtils.getInstanc(activity.mActivity).showToast("删除订单");
                    break;
                }
                if (activity.dataList.get(position).getStatus() == 0) {//待付款
                    // An empty order id ends in the 订单不存在 toast. A present id still needs both
                    // times set and positive before the password dialog opens. For example,
                    // starttime 0 fails the > 0L check and shows 生成订单失败 instead.
                    String orderId = VerifyUtils.isEmpty(activity.dataList.get(position).getOrderid()) ? "" : activity.dataList.get(position).getOrderid();
                    if (!VerifyUtils.isEmpty(orderId)) {
                        if (!VerifyUtils.isEmpty(activity.dataList.get(position).getOrderid())
                                && !VerifyUtils.isEmpty(activity.dataList.get(position).getStarttime())
                                && !VerifyUtils.isEmpty(activity.dataList.get(position).getEndtime())
                                && activity.dataList.get(position).getStarttime() > 0L
                                && activity.dataList.get(position).getEndtime() > 0L) {
                            // The row's start and end times are passed unscaled. showCheckPayPwd
                            // multiplies them by 1000 before the dialog gets them.
                            activity.showCheckPayPwd(activity.dataList.get(position).getOrderid(), activity.dataList.get(position).getStarttime(), activity.dataList.get(position).getEndtime());
                            break;
                        }
                        ToastUtils.getInstanc(activity.mActivity).showToast("生成订单失败!");
                        break;
                    }
                    ToastUtils.getInstanc(activity.mActivity).showToast("订单不存在，或已失效");
                    break;
                }
                if (2 == activity.dataList.get(position).getStatus()) {
                    // Unlike the $11 listener, which uses the order_id field, this path reads the
                    // order id through getOrderid.
                    String orderId = VerifyUtils.isEmpty(activity.dataList.get(position).getOrderid()) ? "" : activity.dataList.get(position).getOrderid();
                    String goodsImg = "";
                    String goodsName = "";
                    // Only the first goods entry gives the image and title. A null or empty goods
                    // list leaves both as empty strings.
                    if (!VerifyUtils.isEmpty(activity.dataList.get(position).getOrdergoods()) && activity.dataList.get(position).getOrdergoods().size() > 0) {
                        goodsImg = VerifyUtils.isEmpty(activity.dataList.get(position).getOrdergoods().get(0).getGoods_image()) ? "" : activity.dataList.get(position).getOrdergoods().get(0).getGoods_image();
                        goodsName = VerifyUtils.isEmpty(activity.dataList.get(position).getOrdergoods().get(0).getGoods_title()) ? "" : activity.dataList.get(position).getOrdergoods().get(0).getGoods_title();
                    }
                    String mProvince = "";
                    String mCity = "";
                    String mArea = "";
                    String mAddress = "";
                    if (!VerifyUtils.isEmpty(activity.dataList.get(position).getAddrinfo())) {
                        mProvince = VerifyUtils.isEmpty(activity.dataList.get(position).getAddrinfo().getProvince()) ? "" : activity.dataList.get(position).getAddrinfo().getProvince();
                        mCity = VerifyUtils.isEmpty(activity.dataList.get(position).getAddrinfo().getCity()) ? "" : activity.dataList.get(position).getAddrinfo().getCity();
                        mArea = VerifyUtils.isEmpty(activity.dataList.get(position).getAddrinfo().getArea()) ? "" : activity.dataList.get(position).getAddrinfo().getArea();
                        mAddress = VerifyUtils.isEmpty(activity.dataList.get(position).getAddrinfo().getAddress()) ? "" : activity.dataList.get(position).getAddrinfo().getAddress();
                    }
                    // This title bundle also sets the back icon, which the $11 logistics path does
                    // not.
                    Bundle bundle = new TitleResourceBuilder(activity.mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText(activity.getString(R.string.tv_logistics_record)).setPreviousName(activity.getString(R.string.tv_return)).build();//跳转到物流记录
                    bundle.putString("orderId", orderId);
                    bundle.putString("goods_img", goodsImg);
                    bundle.putString("goods_name", goodsName);
                    // The address parts are concatenated with no separator, and absent parts add
                    // nothing. For example, province "A", city "B", no area and address "C" give
                    // "ABC".
                    bundle.putString("mAddress", mProvince + mCity + mArea + mAddress);
                    activity.intoActivity(LogisticsRecordActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_btn02: {//取消订单
                if (activity.dataList.get(position).getStatus() == 0) {
                    // Cancellation uses the row's id, not its order id, and only at status 0. The
                    // dialog calls cancelOrder only when the user confirms.
                    String mOrderID = VerifyUtils.isEmpty(activity.dataList.get(position).getId()) ? "" : activity.dataList.get(position).getId();
                    activity.showCancelOrder(mOrderID);
                }
                break;
            }
            case R.id.tv_btn03: {//发货申请
                // Each tap replaces the activity's bundle field with a fresh Bundle, so no extras
                // carry over from an earlier tap. The row is cast to Serializable, so a row type
                // that does not implement it would throw ClassCastException here.
                activity.bundle = new Bundle();
                activity.bundle.putSerializable("listBean", (Serializable) activity.dataList.get(position));
                activity.bundle.putString("Tag", "发货申请");
                Intent intent = new Intent(activity.mActivity, RushOrderDeliverActivity.class);
                intent.putExtras(activity.bundle);
                activity.startActivity(intent);
                break;
            }
            case R.id.tv_btn04: {//出货到集市
                // The only difference from tv_btn03 is the Tag value, which is how
                // RushOrderDeliverActivity can tell the two requests apart.
                activity.bundle = new Bundle();
                activity.bundle.putSerializable("listBean", (Serializable) activity.dataList.get(position));
                activity.bundle.putString("Tag", "出货到集市");
                Intent intent = new Intent(activity.mActivity, RushOrderDeliverActivity.class);
                intent.putExtras(activity.bundle);
                activity.startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
