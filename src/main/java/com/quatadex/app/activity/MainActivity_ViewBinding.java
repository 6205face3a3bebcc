/*
 * Butter Knife binding that finds the main screen's four tab radio buttons and their radio group
 * and assigns them to the activity. unbind() nulls them once and then delegates to the base
 * binding.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    /**
     * Cleared by unbind(); null means the bindings were already released.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The default root is the window's decor view, so the content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the given field description if an id is missing or has
        // another view type.
        target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
        target.rbSort = Utils.findRequiredViewAsType(source, R.id.rb_sort, "field 'rbSort'", RadioButton.class);
        target.rbOpenShop = Utils.findRequiredViewAsType(source, R.id.rb_open_shop, "field 'rbOpenShop'", RadioButton.class);
        target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A repeated unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbHome = null;
        target.rbSort = null;
        target.rbOpenShop = null;
        target.rbMine = null;
        target.rgGroup = null;

        super.unbind();
    }
}
