/*
 * Gives typed access to the views of the activity_my_fans_det layout: a title bar, a circular
 * avatar image, a relative layout, and eight text views. The static table assigns each of the
 * eleven view ids a slot, mapBindings returns a twelve-slot array, and the constructor casts each
 * slot into its public field. Construction goes through bind, which checks the root's layout tag;
 * the inflate overloads call bind or DataBindingUtil with the default component when none is
 * given. One dirty-flag long, used only under the instance lock, marks the binding stale; none of
 * the text views is filled from a bound variable.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMyFansDetBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvConsumption;
    @NonNull
    public final TextView tvFanGroup;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPartner;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTeamFlow;
    @NonNull
    public final RelativeLayout userNameLayout;

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to its array slot, with slot 0 used by the root. For example, R.id.tv_team_flow
     * maps to 11, the highest slot, which the constructor reads as tvTeamFlow; R.id.iv_avatar maps
     * to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A value of -1 sets every bit, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.user_name_layout, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_grade, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_balance, 7);
        sViewsWithIds.put(R.id.tv_consumption, 8);
        sViewsWithIds.put(R.id.tv_fan_group, 9);
        sViewsWithIds.put(R.id.tv_partner, 10);
        sViewsWithIds.put(R.id.tv_team_flow, 11);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding stale using bit 1, then asks for a rebind after leaving the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any bit is still set.
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Swaps the flags to zero inside the lock, so a concurrent invalidateAll either precedes
        // the snapshot or leaves its bit for the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public ActivityMyFansDetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // No fields are observed (0), so onFieldChange never requests a rebind.
        super(bindingComponent, view, 0);
        // The size must be one more than the highest slot in sViewsWithIds: here 11 + 1 = 12.
        Object[] objects = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        // The casts rely on each slot holding the view type declared in the layout; a mismatched
        // type would throw a ClassCastException here.
        this.ivAvatar = (CircleImageView) objects[2];
        this.mboundView0 = (LinearLayout) objects[0];
        // Clears the layout tag that bind already checked.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) objects[1];
        this.tvBalance = (TextView) objects[7];
        this.tvConsumption = (TextView) objects[8];
        this.tvFanGroup = (TextView) objects[9];
        this.tvGrade = (TextView) objects[5];
        this.tvNickname = (TextView) objects[4];
        this.tvPartner = (TextView) objects[10];
        this.tvPhone = (TextView) objects[6];
        this.tvTeamFlow = (TextView) objects[11];
        this.userNameLayout = (RelativeLayout) objects[3];
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    public static ActivityMyFansDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFansDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyFansDetBinding>inflate(inflater, R.layout.activity_my_fans_det, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyFansDetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFansDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used for inflation, so the tag check in bind is the only gate.
        return bind(inflater.inflate(R.layout.activity_my_fans_det, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyFansDetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFansDetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must be exactly this string; otherwise, including when the tag is null, a
        // RuntimeException reports the actual tag.
        if (!"layout/activity_my_fans_det_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyFansDetBinding(bindingComponent, view);
    }
}
