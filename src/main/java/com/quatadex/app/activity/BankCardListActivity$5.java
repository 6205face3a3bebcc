/*
 * Listener for the delete and edit buttons inside each card row. The click passes through
 * SingleClickAspect as a closure, and the body dispatches on the clicked view's id. Delete asks
 * the activity to remove the card by its bank id, while edit opens BindBankCardActivity in edit
 * mode with the whole row entity in the bundle. Any other child view is ignored.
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

class BankCardListActivity$5 implements BaseQuickAdapter.OnItemChildClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BankCardListActivity activity;

    static {
        ajc$preClinit();
    }

    BankCardListActivity$5(BankCardListActivity bankCardListActivity) {
        this.activity = bankCardListActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BankCardListActivity.java", BankCardListActivity$5.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemChildClick", "com.quatadex.app.activity.BankCardListActivity$5", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 155);
    }

    static final void onItemChildClick_aroundBody0(BankCardListActivity$5 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // The bank id is read on every child click, even for edit, and an empty id reaches
        // deleteBankCard as "".
        String bankId = VerifyUtils.isEmpty(listener.activity.dataList.get(position).getBankid()) ? "" : listener.activity.dataList.get(position).getBankid();
        switch (view.getId()) {
            case R.id.tv_delete://删除
                listener.activity.deleteBankCard(bankId);
                return;
            case R.id.tv_edit://修改
                Bundle bundle = new TitleResourceBuilder(listener.activity.mActivity).setTitleText(listener.activity.getString(R.string.tv_bind_bank_card)).setPreviousName(listener.activity.getString(R.string.tv_return)).build();
                bundle.putString("types", "edit");
                // The row entity travels as a Serializable under the key "dataList", alongside the
                // "edit" mode flag.
                bundle.putSerializable("dataList", listener.activity.dataList.get(position));
                listener.activity.intoActivity(BindBankCardActivity.class, bundle);
                return;
            // Clicks on child views other than delete and edit fall through here and do nothing.
            default:
                return;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The position is boxed because the join point and the closure take their arguments as
            // Object arrays.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            singleClickAspect.aroundJoinPoint(new BankCardListActivity$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
