/*
 * Handles taps on child views inside address rows. onItemChildClick packs its arguments into an
 * AddressManageItemChildClickClosure and passes it to SingleClickAspect. onItemChildClickBody runs
 * only if the aspect runs that closure. A tap on the modify icon opens NewShippingAddressActivity
 * in modify mode with the row's id and entry.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 具体的方法实现
 */
class AddressManageItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Gives access to mActivity, string resources, dataList and intoActivity.
     */
    final AddressManageActivity activity;

     AddressManageItemChildClickListener(AddressManageActivity activity) {
        this.activity = activity;
    }
    /**
     * Describes onItemChildClick for the aspect. It is filled once by the static block.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AddressManageActivity.java", AddressManageItemChildClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.quatadex.app.activity.AddressManageActivity$4", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 156);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint jPoint = Factory.makeJP(joinPointStatic, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            // Slots 0 to 4 must stay in the order AddressManageItemChildClickClosure.run casts
            // them.
            Object[] state = new Object[5];
            state[0] = this;
            state[1] = adapter;
            state[2] = view;
            state[3] = Conversions.intObject(position);
            state[4] = jPoint;
            AddressManageItemChildClickClosure argClosure = new AddressManageItemChildClickClosure(state);
            singleClickAspect.aroundJoinPoint(argClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Throwables from the aspect or the body propagate unchanged.
            throw rethrow(th);
        }
    }

    /**
     * position indexes activity.dataList, so it relies on the adapter rows and that list matching.
     * Child ids other than the modify icon do nothing.
     */
    static final void onItemChildClickBody(AddressManageItemChildClickListener location, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_modify:
                Bundle bundle = new TitleResourceBuilder(location.activity.mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(location.activity.getString(R.string.tv_modify_shipping_address))
                        .setTitleRightText(location.activity.getResources().getString(R.string.tv_delete_address))
                        .setPreviousName(location.activity.getString(R.string.tv_return))
                        .build();
                bundle.putString("mAddressId", location.activity.dataList.get(position).getId());
                // The form receives both the id and the whole row entry. The entry is stored as
                // Serializable so that it fits in the bundle.
                bundle.putSerializable("dataList", (Serializable) location.activity.dataList.get(position));
                bundle.putString("source", "modify");
                location.activity.intoActivity(NewShippingAddressActivity.class, bundle);
                break;
        }
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
