/*
 * Wraps an inflated fragment_cattle_left_user view tree in typed fields for a root RelativeLayout,
 * a PullToRefreshView and a ListView. The static inflate and bind methods produce or validate the
 * view tree before constructing the binding from the array returned by mapBindings. A single dirty
 * flag carries the ViewDataBinding rebind cycle: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it, while no view values are set.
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
 * Holds typed references to the views of fragment_cattle_left_user. Nothing is bound beyond the
 * view lookups.
 */
public class FragmentCattleLeftUserBinding extends ViewDataBinding {
    /**
     * Assigns each id a slot in the mapBindings array; slot 0 belongs to the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // pullRefresh takes slot 1 and listview slot 2, and the constructor must cast from the
        // same indexes.
        sViewsWithIds.put(R.id.pullRefresh, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }
    // views
    @NonNull
    public final ListView listview;
    /**
     * The root layout, private, used only to clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final PullToRefreshView pullRefresh;

    /**
     * Begins at -1, every bit set, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentCattleLeftUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests a 3-slot array: the root at 0 and the two mapped views at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listview = (ListView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag checked in bind; setRootTag then ties this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.pullRefresh = (PullToRefreshView) bindings[1];
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x1 outright, because it is the only flag bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true until executeBindings sets the flags back to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock that invalidateAll uses; the copy has no
            // further use here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @NonNull
    public static FragmentCattleLeftUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCattleLeftUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true.
        return (FragmentCattleLeftUserBinding)DataBindingUtil.<FragmentCattleLeftUserBinding>inflate(inflater, R.layout.fragment_cattle_left_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCattleLeftUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCattleLeftUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_cattle_left_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCattleLeftUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCattleLeftUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws. That includes a root bound once already,
        // whose tag the constructor cleared.
        if (!"layout/fragment_cattle_left_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCattleLeftUserBinding(bindingComponent, view);
    }
}
