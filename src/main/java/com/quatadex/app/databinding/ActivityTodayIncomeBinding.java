/*
 * Holds typed references to the title bar, refresh container, empty-state layout and recycler view
 * of the activity_today_income layout. The constructor lets the base class collect five slots from
 * the view tree, the root at slot 0 and four id-mapped views after it, and casts each slot into a
 * field. The inflate and bind factories lead to that constructor. Since the layout binds no
 * values, the dirty flag only records that a rebind is pending.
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
import android.widget.LinearLayout;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityTodayIncomeBinding extends ViewDataBinding
    {
@NonNull
public final FrameEmptyLayout emptyLayout;
@NonNull
    private final LinearLayout rootLayout;
@NonNull
public final MeTitle metitle;
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final SmartRefreshLayout refreshLayout;
/**
 * Pending-rebind bits, read and written only under the lock on this.
 */
private long dirtyFlags = -1;

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;

    static {
            sViewsWithIds = new SparseIntArray();
            // Maps each view id to its slot. R.id.recycler_view lands in slot 4, the last of the
            // five slots sized in mapBindings.
            sViewsWithIds.put(R.id.metitle,1);
            sViewsWithIds.put(R.id.refresh_layout,2);
            sViewsWithIds.put(R.id.empty_layout,3);
            sViewsWithIds.put(R.id.recycler_view,4);
            }

public ActivityTodayIncomeBinding(@NonNull DataBindingComponent bindingComponent,@NonNull View root){
        super(bindingComponent,root,0);
final Object[]bindings=mapBindings(bindingComponent,root,5,sIncludes,sViewsWithIds);
        this.emptyLayout=(FrameEmptyLayout)bindings[3];
        this.rootLayout=(LinearLayout)bindings[0];
        // Removing the root's layout tag means bind would reject this view if called on it again.
        this.rootLayout.setTag(null);
        this.metitle=(MeTitle)bindings[1];
        this.recyclerView=(RecyclerView)bindings[4];
        this.refreshLayout=(SmartRefreshLayout)bindings[2];
        setRootTag(root);
        // Sets bit 0 and schedules executeBindings, so the binding reports pending work right
        // after construction.
        invalidateAll();
        }

@Override
public void invalidateAll(){
        synchronized(this){
        dirtyFlags=0x1L;
        }
        requestRebind();
        }

@Override
public boolean hasPendingBindings(){
        synchronized(this){
        if(dirtyFlags!=0){
        return true;
        }
        }
        return false;
        }

/**
 * Nothing is stored for any variable id; the result is true whatever the arguments.
 */
public boolean setVariable(int variableId,@Nullable Object variable){
        boolean variableSet=true;
        return variableSet;
        }

@Override
protected boolean onFieldChange(int localFieldId,Object object,int fieldId){
        return false;
        }
@Override
protected void executeBindings(){
        // Copies and zeroes the flags together under the lock, which ends the pending state. No
        // view update follows because nothing is bound.
        long dirtyFlags=0;
        synchronized(this){
        dirtyFlags=this.dirtyFlags;
        this.dirtyFlags=0;
        }
        }

@NonNull
public static ActivityTodayIncomeBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot){
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
        }
@NonNull
public static ActivityTodayIncomeBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup root,boolean attachToRoot,
@Nullable DataBindingComponent bindingComponent){
        return(ActivityTodayIncomeBinding)DataBindingUtil.<ActivityTodayIncomeBinding>inflate(inflater,R.layout.activity_today_income,root,attachToRoot,bindingComponent);
        }
@NonNull
public static ActivityTodayIncomeBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
        }
@NonNull
public static ActivityTodayIncomeBinding inflate(@NonNull LayoutInflater inflater,
@Nullable DataBindingComponent bindingComponent){
        // Inflates with no parent and attach set to false, then passes the detached tree through
        // the tag-checked bind.
        return bind(inflater.inflate(R.layout.activity_today_income,null,false),bindingComponent);
        }
@NonNull
public static ActivityTodayIncomeBinding bind(@NonNull View view){
        return bind(view,DataBindingUtil.getDefaultComponent());
        }
@NonNull
public static ActivityTodayIncomeBinding bind(@NonNull View view,
@Nullable DataBindingComponent bindingComponent){
        // Any tag other than this layout's string, null included, raises a RuntimeException that
        // reports the tag.
        if(!"layout/activity_today_income_0".equals(view.getTag())){
        throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
        }
        return new ActivityTodayIncomeBinding(bindingComponent,view);
        }
/* flag mapping
flag 0 (0x1L): null
flag mapping end*/
        }
