/*
 * Wraps the views of the fragment_successful_operation layout in one object. The constructor walks
 * the inflated tree once with mapBindings and uses the id-to-slot table from the static block to
 * fill the root and four public view fields. The bind methods reach that constructor after
 * checking the root's tag, and the inflate methods either delegate to DataBindingUtil.inflate or
 * inflate a detached view and pass it to bind. One dirty-flag long, guarded by the instance lock,
 * records whether a rebind is pending.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

public class FragmentSuccessfulOperationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView imgOperation;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSuccess;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Each layout id maps to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root, so the numbering starts at 1 and the constructor asks for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_operation, 1);
        sViewsWithIds.put(R.id.tv_success, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
    }

    public FragmentSuccessfulOperationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A value of -1 sets every bit. invalidateAll at the end of the constructor replaces it
        // with 1, so a new binding reports pending work until executeBindings runs.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgOperation = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind compared, once
        // mapping has finished.
        this.mboundView0.setTag(null);
        this.tvBack = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[3];
        this.tvSuccess = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true from construction or invalidateAll until the next executeBindings zeroes the
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and value and returns true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset share one lock, so an invalidateAll from another thread lands
            // either before or after them, never between. No view is written here.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSuccessfulOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSuccessfulOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSuccessfulOperationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_successful_operation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSuccessfulOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSuccessfulOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root comes back detached, and
        // bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_successful_operation, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSuccessfulOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSuccessfulOperationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant-first equals lets a view with a null tag fail the check and reach the
        // RuntimeException instead of a NullPointerException.
        if ("layout/fragment_successful_operation_0".equals(view.getTag())) {
            return new FragmentSuccessfulOperationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
