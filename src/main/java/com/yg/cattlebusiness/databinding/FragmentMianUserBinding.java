/*
 * Wraps the views of the fragment_mian_user layout so callers get typed references instead of
 * looking each view up by id. A static inflate or bind call creates the instance. The constructor
 * has the data-binding library walk the inflated tree once, placing each view listed in
 * sViewsWithIds at its numbered slot, then copies the slots into the public fields. The class
 * declares no binding variables and no observed fields, so the dirty-flag methods only track
 * whether a rebind is pending and never write into a view.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.PullToRefreshView;

public class FragmentMianUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the view's slot in the array that mapBindings returns; slot 0 is kept for
        // the root, so these ids run from 1 to 6.
        sViewsWithIds.put(R.id.fillStatusBarView, 1);
        sViewsWithIds.put(R.id.rl_search, 2);
        sViewsWithIds.put(R.id.img_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.pullRefresh, 5);
        sViewsWithIds.put(R.id.listview, 6);
    }
    // views
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RelativeLayout fillStatusBarView;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final ListView listview;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final PullToRefreshView pullRefresh;
    @NonNull
    public final RelativeLayout rlSearch;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentMianUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is one root slot plus the six ids above; it has to grow with the highest slot
        // number.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[4];
        this.fillStatusBarView = (RelativeLayout) bindings[1];
        this.imgSearch = (ImageView) bindings[3];
        this.listview = (ListView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root, so a later bind on this same view fails the tag
        // check and throws instead of making a second binding.
        this.mboundView0.setTag(null);
        this.pullRefresh = (PullToRefreshView) bindings[5];
        this.rlSearch = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // the library runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock as invalidateAll means a concurrent rebind
            // request is either consumed here or left nonzero for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentMianUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMianUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMianUserBinding)DataBindingUtil.<FragmentMianUserBinding>inflate(inflater, R.layout.fragment_mian_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMianUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMianUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing a null parent means the root keeps its layout tag for bind to check but gets no
        // layout parameters from a parent.
        return bind(inflater.inflate(R.layout.fragment_mian_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMianUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMianUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted; a view from another layout, or
        // one already bound and so tagged null, throws.
        if (!"layout/fragment_mian_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMianUserBinding(bindingComponent, view);
    }
}
