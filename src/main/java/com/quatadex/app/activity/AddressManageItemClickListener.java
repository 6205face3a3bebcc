/*
 * Handles taps on whole address rows. onItemClick packs its arguments into an
 * AddressManageItemClickClosure and passes it to SingleClickAspect, which decides whether
 * onItemClickBody runs. The body acts only when the screen was opened with source "order". It then
 * builds an OrderAddAddressEvent from the tapped row, posts it on the default EventBus and closes
 * the screen. Under any other source a row tap does nothing.
 */
package com.quatadex.app.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

/**
 * 具体的方法实现
 */
class AddressManageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Gives access to source, dataList and onBackPressed.
    */
   final AddressManageActivity activity;

 AddressManageItemClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }
    /**
     * Describes onItemClick for the aspect. It is filled once by the static block.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AddressManageActivity.java", AddressManageItemClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.activity.AddressManageActivity$3", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 139);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint jPoint = Factory.makeJP(joinPointStatic, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // Slots 0 to 4 must stay in the order AddressManageItemClickClosure.run casts them.
            Object[] state = new Object[5];
            state[0] = this;
            state[1] = adapter;
            state[2] = view;
            state[3] = Conversions.intObject(position);
            state[4] = jPoint;
            AddressManageItemClickClosure argClosure = new AddressManageItemClickClosure(state);
            singleClickAspect.aroundJoinPoint(argClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Throwables from the aspect or the body propagate unchanged.
            throw rethrow(th);
        }
    }

    static final void onItemClickBody(AddressManageItemClickListener location, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // "order".equals is used, so a null source is simply not a match.
        if ("order".equals(location.activity. source)) {
            // Each text field falls back to "" when VerifyUtils.isEmpty reports it empty.
            String address_id = (VerifyUtils.isEmpty(location.activity.dataList.get(position).getId())) ? "" : location.activity.dataList.get(position).getId();
            String userName = (VerifyUtils.isEmpty(location.activity.dataList.get(position).getUsername())) ? "" : location.activity.dataList.get(position).getUsername();
            String telephone = (VerifyUtils.isEmpty(location.activity.dataList.get(position).getPhone())) ? "" : location.activity.dataList.get(position).getPhone();
            String mProvince = (VerifyUtils.isEmpty(location.activity.dataList.get(position).getProvince())) ? "" : location.activity.dataList.get(position).getProvince();
            String mCity = (VerifyUtils.isEmpty(location.activity.dataList.get(position).getCity())) ? "" : location.activity.dataList.get(position).getCity();
            String mArea = (VerifyUtils.isEmpty(location.activity.dataList.get(position).getArea())) ? "" : location.activity.dataList.get(position).getArea();
            String mAdress = (VerifyUtils.isEmpty(location.activity.dataList.get(position).getAddress())) ? "" : location.activity.dataList.get(position).getAddress();
            // The parts are joined with no separator: province A, city B, area C and street D give
            // "ABCD".
            String address = mProvince + mCity + mArea + mAdress;
            // is_default is boxed so that VerifyUtils can check it, and it falls back to 0 when
            // reported empty.
            int address_default = (VerifyUtils.isEmpty(Integer.valueOf(location.activity.dataList.get(position).getIs_default()))) ? 0 : location.activity.dataList.get(position).getIs_default();
            OrderAddAddressEvent message = new OrderAddAddressEvent(address_id, userName, telephone, address, address_default, "select");
            // The event is posted before the screen is closed, and onBackPressed then returns to
            // the screen that opened this list.
            EventBus.getDefault().post(message);
            location.activity.onBackPressed();
        }
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the Throwable as it is, and the RuntimeException return type only
        // allows the throw rethrow(th) form.
        throw (T) thrown;
    }
}
