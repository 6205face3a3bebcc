/*
 * Handles button taps on the rows of the new-order list in SnatchRecordActivity. onItemChildClick
 * does not act itself. It packs its arguments and a join point into a
 * SnatchRecordActivity$11$AjcClosure1 and hands that to SingleClickAspect, which may then run
 * onItemChildClick_aroundBody0 through the closure. That body reads the tapped row from the
 * activity's shared dataList by position, so the row must still sit at that index. It then either
 * opens the logistics record with order, goods and address extras, or asks the activity to confirm
 * receipt.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SnatchRecordActivity$11 implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Static description of the onItemChildClick execution. It is built once in the static
     * initializer and reused for every join point made on a tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final SnatchRecordActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SnatchRecordActivity.java", SnatchRecordActivity$11.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.quatadex.app.activity.SnatchRecordActivity$11", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 541);
    }

    SnatchRecordActivity$11(SnatchRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The arguments go into the join point in declaration order, and the int position is
            // boxed because the array holds objects.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This slot order must match the casts in SnatchRecordActivity$11$AjcClosure1.run: 0
            // listener, 1 adapter, 2 view, 3 boxed position, 4 join point.
            Object[] state = {this, adapter, view, Conversions.intObject(position), makeJP};
            //点击逻辑经 SingleClickAspect 处理后执行
            aspect.aroundJoinPoint(new SnatchRecordActivity$11$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, propagates unchanged and unwrapped,
            // because the generic cast inside sneakyThrow is erased.
            throw sneakyThrow(throwable);
        }
    }

    static final void onItemChildClick_aroundBody0(SnatchRecordActivity$11 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint thisJoinPoint) {
        SnatchRecordActivity activity = listener.activity;
        switch (view.getId()) {
            case R.id.tv_btn01: {//订单状态：0=待发货，1=待收货，2=已完成
                // Only statuses 1 and 2 open logistics. For status 0, both 1 != 0 and 2 != 0 are
                // true, so the case breaks and does nothing.
                if (1 != activity.dataList.get(position).getStatus() && 2 != activity.dataList.get(position).getStatus()) {
                    break;
                }
                String orderId = VerifyUtils.isEmpty(activity.dataList.get(position).order_id) ? "" : activity.dataList.get(position).order_id;
                String goodsImg = "";
                String goodsName = "";
                // Only the first goods entry supplies the image and the title. With a null or
                // empty goods list, both extras stay empty strings.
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
                Bundle bundle = new TitleResourceBuilder(activity.mActivity).setTitleText(activity.getString(R.string.tv_logistics_record)).setPreviousName(activity.getString(R.string.tv_return)).build();//跳转到物流记录
                bundle.putString("orderId", orderId);
                bundle.putString("goods_img", goodsImg);
                bundle.putString("goods_name", goodsName);
                // The four parts are joined with no separator. A missing addrinfo or field adds an
                // empty string, so with no address at all the extra is "".
                bundle.putString("mAddress", mProvince + mCity + mArea + mAddress);
                activity.intoActivity(LogisticsRecordActivity.class, bundle);
                break;
            }
            case R.id.tv_btn02: {//确认收货
                // Receipt can only be confirmed at status 1. OrderConfirmReceipt sends the request
                // and refreshes the list when the reply comes back.
                if (1 == activity.dataList.get(position).getStatus()) {
                    String orderId = VerifyUtils.isEmpty(activity.dataList.get(position).order_id) ? "" : activity.dataList.get(position).order_id;
                    activity.OrderConfirmReceipt(orderId);
                }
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
