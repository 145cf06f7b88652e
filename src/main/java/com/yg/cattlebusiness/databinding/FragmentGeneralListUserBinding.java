/*
 * Connects the fragment_general_list_user layout to typed Java fields: a title bar, a search row
 * with an image and an EditText, and a PullToRefreshView holding a GridView. The constructor maps
 * the view tree once into an 8-slot array and casts each slot into a field. The layout has no
 * variables or expressions, so invalidateAll, hasPendingBindings and executeBindings only manage a
 * single dirty bit. Every inflate or bind path reaches the constructor only after the root's
 * layout tag has matched.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.PullToRefreshView;

public class FragmentGeneralListUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and the seven ids take slots 1 to 7 in the order of these
        // put calls.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.img_search, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.pullRefresh, 6);
        sViewsWithIds.put(R.id.gview, 7);
    }
    // views
    @NonNull
    public final EditText etInput;
    @NonNull
    public final GridView gview;
    @NonNull
    public final ImageView imgSearch;
    /**
     * Root view in slot 0, exposed to callers through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final PullToRefreshView pullRefresh;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor
     * finishes.
     */
    private long mDirtyFlags = -1;
    public FragmentGeneralListUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is seven mapped ids plus the root. For example, pullRefresh is read from
        // bindings[6] because R.id.pullRefresh was put at 6, so each cast must use the slot that
        // the static block assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[5];
        this.gview = (GridView) bindings[7];
        this.imgSearch = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind just checked, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.pullRefresh = (PullToRefreshView) bindings[6];
        this.rlSearch = (RelativeLayout) bindings[3];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves exactly the 0x1 bit set and schedules a rebind, so executeBindings runs once
        // after construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags locks this object, so setting the bit and clearing it in
        // executeBindings never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id without storing anything, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Reads and zeroes the dirty bits under the lock. No expressions depend on them, so no view is
     * changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Always false: nothing observable is registered with this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentGeneralListUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil resolves the binding class from the layout id and attaches the views to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static FragmentGeneralListUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGeneralListUserBinding)DataBindingUtil.<FragmentGeneralListUserBinding>inflate(inflater, com.yg.cattlebusiness.R.layout.fragment_general_list_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGeneralListUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then relies on bind to check the tag and
     * build the binding.
     */
    @NonNull
    public static FragmentGeneralListUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yg.cattlebusiness.R.layout.fragment_general_list_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGeneralListUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException when the tag does not match, for example on a view from another
     * layout or on a root whose marker was already cleared by a previous binding.
     */
    @NonNull
    public static FragmentGeneralListUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_general_list_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGeneralListUserBinding(bindingComponent, view);
    }
}
