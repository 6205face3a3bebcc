/*
 * Connects ModifyPwdActivity's annotated fields to the views with matching ids and routes
 * confirm-button clicks to its onViewClicked. The constructor fills the fields and attaches a
 * debouncing listener. unbind() clears the fields and detaches that listener, and may run only
 * once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class ModifyPwdActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ModifyPwdActivity target;
    private View viewConfirmChanges;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // With no source view given, the activity window's decor view is used, so the lookups
        // search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, if the id is missing or
        // the view has another type; the field is never silently left null.
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        // The button is kept in viewConfirmChanges so unbind() can remove its listener.
        // DebouncingOnClickListener drops clicks that arrive right after one it has already
        // handled.
        View view = Utils.findRequiredView(source, R.id.btn_confirm_changes, "field 'btnConfirmChanges' and method 'onViewClicked'");
        target.btnConfirmChanges = Utils.castView(view, R.id.btn_confirm_changes, "field 'btnConfirmChanges'", Button.class);
        this.viewConfirmChanges = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second unbind() finds target null and throws. The first clears the activity's fields
        // and the listener, then lets the parent binding release its own fields.
        if (target != null) {
            this.target = null;
            target.etOldPassword = null;
            target.etNewPassword = null;
            target.etConfirmPassword = null;
            target.btnConfirmChanges = null;
            this.viewConfirmChanges.setOnClickListener(null);
            this.viewConfirmChanges = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
