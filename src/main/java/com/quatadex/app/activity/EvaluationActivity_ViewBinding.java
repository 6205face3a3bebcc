/*
 * Connects EvaluationActivity's views to its fields and click handler. The constructor looks up
 * the text box, grid and rating bar, and it puts listeners on the title-bar release text and the
 * add-image view, both of which call onViewClicked. It keeps the view references so that unbind
 * can detach the listeners and clear the fields; a second unbind throws.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.RatingBarView;

public class EvaluationActivity_ViewBinding extends XFBaseActivity_ViewBinding {
 	private EvaluationActivity target;
 	private View view2131297555;
 	private View view2131296832;

 	@UiThread
 	public EvaluationActivity_ViewBinding(EvaluationActivity target) {
 		// Uses the window's decor view as the root, so the lookups search the whole window.
 		this(target, target.getWindow().getDecorView());
 	}

 	@UiThread
 	public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
 		// The base screen's views are bound first.
 		super(target, source);
 		this.target = target;
 		// findRequiredViewAsType fails if the view is missing or of another type; the description
 		// string names the field in that error.
 		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
 		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
 		target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
 		View view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
 		this.view2131297555 = view;
 		// DebouncingOnClickListener drops rapid repeat clicks before onViewClicked is reached, and
 		// SingleClickAspect decides again after that.
 		view.setOnClickListener(new DebouncingOnClickListener() {
     		@Override
     		public void doClick(View clicked) {
      			target.onViewClicked(clicked);
     		}
  		});
 		view = Utils.findRequiredView(source, R.id.iv_add_image, "method 'onViewClicked'");
 		this.view2131296832 = view;
 		view.setOnClickListener(new DebouncingOnClickListener() {
     		@Override
     		public void doClick(View clicked) {
      			target.onViewClicked(clicked);
     		}
  		});
 	}

 	@Override
 	public void unbind() {
 		EvaluationActivity target = this.target;
 		// A null target means unbind already ran.
 		if (target == null) {
   			throw new IllegalStateException("Bindings already cleared.");
 		}
 		this.target = null;
 		target.etContent = null;
 		target.recyclerView = null;
 		target.ratingBar = null;
 		// Listeners are removed before the references are dropped, so the views no longer call
 		// back into the released screen.
 		this.view2131297555.setOnClickListener(null);
 		this.view2131297555 = null;
 		this.view2131296832.setOnClickListener(null);
 		this.view2131296832 = null;
 		super.unbind();
 	}
}
