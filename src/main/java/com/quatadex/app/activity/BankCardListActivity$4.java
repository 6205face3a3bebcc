/*
 * Row-click listener for the bank card list. The click reaches SingleClickAspect as a closure, and
 * the body copies the tapped card's id, bank name, account number, branch name and holder name,
 * using "" for any empty field. Only when the activity was opened with types "select" does it post
 * these as a BankCardEvent and close the screen. In any other mode a row tap only reads the card
 * and does nothing else.
 */
package com.quatadex.app.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.events.BankCardEvent;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class BankCardListActivity$4 implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Static descriptor for onItemClick, filled once by ajc$preClinit in the static initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BankCardListActivity activity;

    static {
        ajc$preClinit();
    }

    BankCardListActivity$4(BankCardListActivity bankCardListActivity) {
        this.activity = bankCardListActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BankCardListActivity.java", BankCardListActivity$4.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.quatadex.app.activity.BankCardListActivity$4", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 141);
    }

    static final void onItemClick_aroundBody0(BankCardListActivity$4 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // Position indexes dataList directly, so it must be a valid index into that list,
        // otherwise get throws IndexOutOfBoundsException. Each field is read twice: once for the
        // emptiness test and once for the value.
        String bankId = VerifyUtils.isEmpty(listener.activity.dataList.get(position).getBankid()) ? "" : listener.activity.dataList.get(position).getBankid();
        String bankName = VerifyUtils.isEmpty(listener.activity.dataList.get(position).getYhk_name()) ? "" : listener.activity.dataList.get(position).getYhk_name();
        String bankAccount = VerifyUtils.isEmpty(listener.activity.dataList.get(position).getYhk_number()) ? "" : listener.activity.dataList.get(position).getYhk_number();
        String branchName = VerifyUtils.isEmpty(listener.activity.dataList.get(position).getYhk_zhname()) ? "" : listener.activity.dataList.get(position).getYhk_zhname();
        String userName = VerifyUtils.isEmpty(listener.activity.dataList.get(position).getReal_name()) ? "" : listener.activity.dataList.get(position).getReal_name();
        // Putting the constant first keeps this false instead of throwing when types was never set
        // because the activity had no launch bundle.
        if ("select".equals(listener.activity.types)) {
            EventBus.getDefault().post(new BankCardEvent(bankId, bankName, bankAccount, branchName, userName));
            // The event is posted before leaving, so subscribers get the selected card as this
            // screen closes.
            listener.activity.onBackPressed();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // Position is boxed with Conversions.intObject because the join point arguments and
            // the closure state are both Object arrays.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            Object[] args = {this, adapter, view, Conversions.intObject(position), joinPoint};
            singleClickAspect.aroundJoinPoint(new BankCardListActivity$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows whatever the aspect throws without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
