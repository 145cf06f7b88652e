/*
 * Provides typed fields for the views of the fragment_classification_user layout, among them a
 * title bar, a list and a pull-to-refresh container. inflate and bind both lead to the
 * constructor, which maps the eight slots of the view tree once and casts them into final fields.
 * No variables are bound, so the single dirty flag, read and written under this object's lock, is
 * the only state the methods share.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.MyScroll;
import com.yg.cattlebusiness.view.PullToRefreshView;

public class FragmentClassificationUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 7 for mapBindings; slot 0 is the root, so the array in the
     * constructor has 8 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.srcoll, 4);
        sViewsWithIds.put(R.id.line, 5);
        // Example: pullRefresh is filled from bindings[6] because pullRefresh's id is assigned
        // slot 6 here.
        sViewsWithIds.put(R.id.pullRefresh, 6);
        sViewsWithIds.put(R.id.lv, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final View line;
    @NonNull
    public final ListView lv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final PullToRefreshView pullRefresh;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final MyScroll srcoll;
    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root of this layout, as bind checks; the 0 given to super means there are no
     * observable fields, in line with onFieldChange returning false.
     */
    public FragmentClassificationUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single tree walk fills all 8 slots; every cast below depends on the layout holding a
        // view of that type under the matching id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.line = (View) bindings[5];
        this.lv = (ListView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Replacing the root's tag stops bind from accepting this view again.
        this.mboundView0.setTag(null);
        this.pullRefresh = (PullToRefreshView) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.srcoll = (MyScroll) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Attaches the binding to its root view, then invalidateAll marks it dirty and requests
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single dirty bit under the lock shared with executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while the flag is nonzero, which includes the initial -1 set at
            // field initialisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is defined for this layout, so the value is ignored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock; with no expressions to evaluate, that reset
            // is all the pass changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is observed.
        return false;
    }

    @NonNull
    public static FragmentClassificationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassificationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil resolves this type from the layout id, which keeps the
        // cast valid.
        return (FragmentClassificationUserBinding)DataBindingUtil.<FragmentClassificationUserBinding>inflate(inflater, R.layout.fragment_classification_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentClassificationUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassificationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout attributes are not applied; bind performs the
        // tag check.
        return bind(inflater.inflate(R.layout.fragment_classification_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentClassificationUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentClassificationUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view inflated from a different layout carries another tag and ends in the
        // exception below, whose message shows that tag.
        if ("layout/fragment_classification_user_0".equals(view.getTag())) {
            return new FragmentClassificationUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
