/*
 * Holds typed references to the eight tagged views of the user suggestion layout, among them one
 * EditText, one RecyclerView and four CheckBoxes. The view-id table fixes a slot per view; the
 * constructor reads the slots that mapBindings fills, assigns them to the public fields, and then
 * replaces the root's layout tag with the binding. Calls must come through bind or inflate, since
 * bind checks the root tag before constructing. Because the layout declares no variables,
 * invalidateAll and executeBindings only set and clear the dirty flag, and nothing is ever written
 * to a view.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_user_suggestion: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityUserSuggestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirmRecharge;
    @NonNull
    public final CheckBox cbAliPay;
    @NonNull
    public final CheckBox cbWechatPay;
    @NonNull
    public final EditText edtJy;
    @NonNull
    public final CheckBox jinmaPayCek;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView phoneRecview;
    @NonNull
    public final CheckBox tongbaoPayAliPay;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Pending-rebind marker, accessed only under synchronized(this); 0 means nothing is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.edt_jy, 2);
        // The RecyclerView takes slot 3, so the constructor's cast of bindings[3] to RecyclerView
        // gives phoneRecview; changing a slot here means changing that cast too.
        sViewsWithIds.put(R.id.phone_recview, 3);
        sViewsWithIds.put(R.id.jinma_pay_cek, 4);
        sViewsWithIds.put(R.id.tongbao_pay_ali_pay, 5);
        sViewsWithIds.put(R.id.cb_wechat_pay, 6);
        sViewsWithIds.put(R.id.cb_ali_pay, 7);
        sViewsWithIds.put(R.id.btn_confirm_recharge, 8);
    }

    public ActivityUserSuggestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 9 slots, root at 0 plus eight tagged views at 1 to 8; a count at or below 8 would leave
        // no room for btn_confirm_recharge's slot.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnConfirmRecharge = (Button) bindings[8];
        this.cbAliPay = (CheckBox) bindings[7];
        this.cbWechatPay = (CheckBox) bindings[6];
        this.edtJy = (EditText) bindings[2];
        this.jinmaPayCek = (CheckBox) bindings[4];
        this.metitle = (MeTitle) bindings[1];
        // phoneRecview is only found, not configured: no layout manager or adapter is set on it
        // here.
        this.phoneRecview = (RecyclerView) bindings[3];
        this.tongbaoPayAliPay = (CheckBox) bindings[5];
        this.mboundView0 = (ViewGroup) bindings[0];
        // The layout tag has served its purpose in mapBindings; it is removed before setRootTag
        // attaches the binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so the binding starts out pending.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True whenever the flag is nonzero, i.e. from construction or any invalidateAll until the
     * next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * There is no variable to store; every id is accepted and the value dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (0 passed to the super constructor), so this always
        // returns false.
        return false;
    }

    /**
     * Reads and resets the flag in one locked block; there is no binding expression to evaluate
     * afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityUserSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the layout id; the returned binding is cast to this
        // class.
        return (ActivityUserSuggestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_suggestion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag via bind.
        return bind(inflater.inflate(R.layout.activity_user_suggestion, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserSuggestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserSuggestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string; otherwise a RuntimeException with
        // the actual tag is thrown and no binding is built.
        if ("layout/activity_user_suggestion_0".equals(view.getTag())) {
            return new ActivityUserSuggestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
