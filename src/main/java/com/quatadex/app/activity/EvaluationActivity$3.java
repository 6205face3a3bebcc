/*
 * Removes a picture from the review's image grid when its delete icon is tapped. onItemChildClick
 * wraps the click and a join point in EvaluationActivity$3$AjcClosure1 and gives that to
 * SingleClickAspect. If the aspect runs it, onItemChildClick_aroundBody0 removes the entry from
 * the screen's selImageList, the same list the adapter was given, and then refreshes the grid.
 */
package com.quatadex.app.activity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatadex.app.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// 删除---点击事件
class EvaluationActivity$3 implements BaseQuickAdapter.OnItemChildClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final EvaluationActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Built in the static initializer, so the join point description exists before any child
        // click arrives.
        Factory factory = new Factory("EvaluationActivity.java", EvaluationActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemChildClick", "com.quatadex.app.activity.EvaluationActivity$3",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "",
                        "void"), 147);
    }

	EvaluationActivity$3(EvaluationActivity activity) {
 		this.activity = activity;
 	}

	static final void onItemChildClick_aroundBody0(EvaluationActivity$3 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
		// Child clicks on any view other than iv_delete are ignored.
		switch (view.getId()) {
			case R.id.iv_delete:
				// Removing by index shifts every later picture down one slot, so the whole grid is
				// refreshed rather than a single cell.
				listener.activity.selImageList.remove(position);
				adapter.notifyDataSetChanged();
				break;
		}
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		try {
 			// The delete happens only if SingleClickAspect runs the closure.
 			SingleClickAspect.aspectOf().aroundJoinPoint(new EvaluationActivity$3$AjcClosure1(new Object[] { this, adapter, view, Conversions.intObject(position), Factory.makeJP(ajc$tjp_0, this, this, new Object[] { adapter, view, Conversions.intObject(position) }) }).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow$(throwable);
		}
 	}

	/**
	 * Rethrows any Throwable from the aspect without wrapping it, through an unchecked generic
	 * cast; it never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
