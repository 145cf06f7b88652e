/*
 * Wraps an inflated fragment_check_user view tree in typed fields for a title bar with back button
 * and title, a tab row with two text tabs, and a YGViewPager, all under a root RelativeLayout. The
 * static inflate and bind methods produce or validate the view tree and construct the binding,
 * whose constructor casts each view out of the array from mapBindings. One dirty flag runs the
 * ViewDataBinding rebind cycle: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it, with no data bound to any view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.YGViewPager;

/**
 * Holds typed references to the views of fragment_check_user. Nothing is bound beyond the
 * view lookups.
 */
public class FragmentCheckUserBinding extends ViewDataBinding {
    /**
     * Maps the seven view ids to slots 1 through 7 of the mapBindings array, leaving slot 0 for
     * the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The order here sets each view's slot. The constructor must read the same indexes; for
        // example, fragment_main_viewpager is 7 and is cast to YGViewPager there.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_tab, 4);
        sViewsWithIds.put(R.id.tv_left_niuyuan, 5);
        sViewsWithIds.put(R.id.tv_right_siliao, 6);
        sViewsWithIds.put(R.id.fragment_main_viewpager, 7);
    }
    // views
    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final YGViewPager fragmentMainViewpager;
    @NonNull
    public final LinearLayout llTab;
    /**
     * The private root layout, kept only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvLeftNiuyuan;
    @NonNull
    public final TextView tvRightSiliao;
    @NonNull
    public final TextView tvTitle;

    /**
     * Starts at -1, every bit set, so a new binding reports pending work before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentCheckUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sizes the array at 8: the root plus seven mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (RelativeLayout) bindings[2];
        this.fragmentMainViewpager = (YGViewPager) bindings[7];
        this.llTab = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvLeftNiuyuan = (TextView) bindings[5];
        this.tvRightSiliao = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules one rebind after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x1 rather than OR-ing, because there is a single flag
                // bit.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true until executeBindings has cleared the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the arguments are ignored and true is returned for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock shared with invalidateAll; the copy is not
            // read afterwards, because no view value depends on it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever causes a rebind.
        return false;
    }

    @NonNull
    public static FragmentCheckUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_check_user into root and attaches it only when
        // attachToRoot is true.
        return (FragmentCheckUserBinding)DataBindingUtil.<FragmentCheckUserBinding>inflate(inflater, R.layout.fragment_check_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCheckUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_check_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCheckUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged with this layout's tag. A root bound earlier through this
        // class had its tag cleared, so it throws too.
        if (!"layout/fragment_check_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCheckUserBinding(bindingComponent, view);
    }
}
