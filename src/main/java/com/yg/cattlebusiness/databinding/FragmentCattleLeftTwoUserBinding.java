/*
 * Wraps an inflated fragment_cattle_left_two_user view tree in typed fields for a root
 * RelativeLayout, a PullToRefreshView and a ListView. The inflate and bind factories produce or
 * validate the view tree before constructing the binding, and the constructor casts each view out
 * of the array built by mapBindings. One dirty flag drives the ViewDataBinding rebind cycle:
 * invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it, with no data
 * written to the views.
 */
package com.yg.cattlebusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.PullToRefreshView;

/**
 * Holds typed references to the views of fragment_cattle_left_two_user. Nothing is bound beyond the
 * view lookups.
 */
public class FragmentCattleLeftTwoUserBinding extends ViewDataBinding {
    /**
     * Gives each view id a slot in the mapBindings array, starting at 1 because slot 0 holds the
     * root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indexes the constructor reads: pullRefresh_left_two is
        // 1 and listview_left_two is 2.
        sViewsWithIds.put(R.id.pullRefresh_left_two, 1);
        sViewsWithIds.put(R.id.listview_left_two, 2);
    }
    // views
    @NonNull
    public final ListView listviewLeftTwo;
    /**
     * The private root layout; the binding touches it only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final PullToRefreshView pullRefreshLeftTwo;

    /**
     * Starts as -1, all bits set, so the binding reads as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCattleLeftTwoUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sizes the array at 3, for the root plus the two ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listviewLeftTwo = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind looks for; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.pullRefreshLeftTwo = (PullToRefreshView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x1 instead of adding a bit, because only one bit is in
                // use.
                mDirtyFlags = 0x1L;
        }
        // Requests the rebind after leaving the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true while any flag bit remains set, that is, until executeBindings
                // zeroes them.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments, since the binding has nothing to store, and reports success for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the shared lock; the copied value goes unused
            // because no view depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change triggers a rebind, since nothing is observed.
        return false;
    }

    @NonNull
    public static FragmentCattleLeftTwoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCattleLeftTwoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_cattle_left_two_user into root and attaches it only if
        // attachToRoot is true.
        return (FragmentCattleLeftTwoUserBinding)DataBindingUtil.<FragmentCattleLeftTwoUserBinding>inflate(inflater, R.layout.fragment_cattle_left_two_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCattleLeftTwoUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCattleLeftTwoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_cattle_left_two_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCattleLeftTwoUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCattleLeftTwoUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws with the tag it carried. This includes
        // a root already bound, whose tag was set to null.
        if (!"layout/fragment_cattle_left_two_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCattleLeftTwoUserBinding(bindingComponent, view);
    }
}
