/*
 * Gives typed access to every view with an id in the fragment_checking_right_user layout. The
 * static inflate and bind methods produce or accept the inflated view tree, and bind checks the
 * root's layout tag before constructing. The constructor walks the tree once through mapBindings
 * and casts each slot of the result into a final field. The layout declares no variables, so the
 * only mutable state is the dirty-flag word, which invalidateAll sets and executeBindings clears
 * while holding this object's lock.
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

public class FragmentCheckingRightUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the highest slot here, 14, needs an array of 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: the view with id tv_number_one lands in slot 4 and becomes tvNumberOne through
        // bindings[4] in the constructor.
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.ll_one, 2);
        sViewsWithIds.put(R.id.tv_one, 3);
        sViewsWithIds.put(R.id.tv_number_one, 4);
        sViewsWithIds.put(R.id.line_one, 5);
        sViewsWithIds.put(R.id.ll_two, 6);
        sViewsWithIds.put(R.id.tv_two, 7);
        sViewsWithIds.put(R.id.tv_number_two, 8);
        sViewsWithIds.put(R.id.line_two, 9);
        sViewsWithIds.put(R.id.ll_three, 10);
        sViewsWithIds.put(R.id.tv_three, 11);
        sViewsWithIds.put(R.id.tv_number_three, 12);
        sViewsWithIds.put(R.id.line_three, 13);
        sViewsWithIds.put(R.id.fragment_viewpager_right, 14);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final YGViewPager fragmentViewpagerRight;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineThree;
    @NonNull
    public final View lineTwo;
    @NonNull
    public final RelativeLayout llOne;
    @NonNull
    public final RelativeLayout llThree;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RelativeLayout llTwo;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvNumberOne;
    @NonNull
    public final TextView tvNumberThree;
    @NonNull
    public final TextView tvNumberTwo;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvThree;
    @NonNull
    public final TextView tvTwo;

    /**
     * Expects the root of this layout, which bind verifies; the 0 passed to super means no
     * observable fields are tracked, matching onFieldChange always returning false.
     */
    public FragmentCheckingRightUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree fills all 15 slots; each cast below relies on the layout placing
        // a view of that type under the matching id, otherwise it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.fragmentViewpagerRight = (YGViewPager) bindings[14];
        this.lineOne = (View) bindings[5];
        this.lineThree = (View) bindings[13];
        this.lineTwo = (View) bindings[9];
        this.llOne = (RelativeLayout) bindings[2];
        this.llThree = (RelativeLayout) bindings[10];
        this.llTop = (LinearLayout) bindings[1];
        this.llTwo = (RelativeLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once the root's tag is replaced, a later bind on this same view no longer sees the
        // layout string and throws.
        this.mboundView0.setTag(null);
        this.tvNumberOne = (TextView) bindings[4];
        this.tvNumberThree = (TextView) bindings[12];
        this.tvNumberTwo = (TextView) bindings[8];
        this.tvOne = (TextView) bindings[3];
        this.tvThree = (TextView) bindings[11];
        this.tvTwo = (TextView) bindings[7];
        // setRootTag ties this binding to the root so it can be looked up from the view;
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings; 0x1 is the single flag
        // bit this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, when the field starts at -1 with all bits set, until
        // executeBindings zeroes it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists to hold the value, so it is dropped and true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so hasPendingBindings turns false;
        // there are no expressions to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is answered false, so none of them triggers
        // a rebind.
        return false;
    }

    @NonNull
    public static FragmentCheckingRightUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckingRightUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only if attachToRoot is true,
        // and builds the binding from the layout id; the cast holds because that id names this
        // layout.
        return (FragmentCheckingRightUserBinding)DataBindingUtil.<FragmentCheckingRightUserBinding>inflate(inflater, R.layout.fragment_checking_right_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCheckingRightUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckingRightUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout attributes are not turned into
        // LayoutParams, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_checking_right_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCheckingRightUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCheckingRightUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes. Example: calling bind twice on one
        // view fails the second time, because the first construction replaced the tag.
        if ("layout/fragment_checking_right_user_0".equals(view.getTag())) {
            return new FragmentCheckingRightUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
