/*
 * Binds the fragment_search_result_user layout's views to typed fields. These include a ListView
 * inside the project's PullToRefreshView. A static table maps 8 view ids to slots, the constructor
 * gets a 9-slot array from the library and casts each slot into its field, and instances come from
 * the static inflate and bind methods, with bind checking the root's layout tag first. No
 * variables are bound, so the flag methods only record whether a rebind is pending.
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

import com.yg.cattlebusiness.R;

public class FragmentSearchResultUserBinding extends ViewDataBinding {

    /**
     * There are no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 8, with 0 left for the root. For example, R.id.listview becomes slot
     * 8 and is read back into listview.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_search, 3);
        sViewsWithIds.put(R.id.img_search, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.tv_rmss, 6);
        sViewsWithIds.put(R.id.pullRefresh, 7);
        sViewsWithIds.put(R.id.listview, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.ImageView imgSearch;
    @NonNull
    public final android.widget.ListView listview;
    /**
     * The root, at slot 0, with no entry in the id table.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.yg.cattlebusiness.view.PullToRefreshView pullRefresh;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvRmss;
    @NonNull
    public final android.widget.TextView tvTitle;

    // bit 0 marks a pending full rebind
    private long mDirtyFlags = -1;
    public FragmentSearchResultUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the root plus 8 ids, one more than the top slot, 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etInput = (android.widget.EditText) bindings[5];
        this.imgSearch = (android.widget.ImageView) bindings[4];
        this.listview = (android.widget.ListView) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the marker tag means a second bind on this root will throw.
        this.mboundView0.setTag(null);
        // If the view at this id is not a PullToRefreshView, this cast throws ClassCastException.
        this.pullRefresh = (com.yg.cattlebusiness.view.PullToRefreshView) bindings[7];
        this.rlSearch = (android.widget.RelativeLayout) bindings[3];
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.tvRmss = (android.widget.TextView) bindings[6];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Stores the binding on the root so the library can find it from the view.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true from the start.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0 alone, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings resets the flags to 0.
     */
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
     * With no variables in the layout, every id and value is ignored and the result is true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so nothing requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the shared lock; no view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_search_result_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The library inflates into root as requested and creates the binding.
        return DataBindingUtil.<FragmentSearchResultUserBinding>inflate(inflater, R.layout.fragment_search_result_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchResultUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchResultUserBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag, a view from another layout, or a root bound before, and puts the
        // tag found in the message.
        if (!"layout/fragment_search_result_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchResultUserBinding(bindingComponent, view);
    }
}
