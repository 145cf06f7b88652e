/*
 * Connects the fragment_edit_data layout to typed Java fields. The constructor walks the inflated
 * view tree once, places each view listed in sViewsWithIds into a slot of an array, and copies the
 * slots into fields. The layout has no variables or expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set and clear one dirty bit and never write to a
 * view. The static inflate methods create the views and then reach the constructor, either through
 * DataBindingUtil or through bind, which first checks the root view's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentEditDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for
        // the root, so the ten ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_ok, 4);
        sViewsWithIds.put(R.id.rl_edite_head, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.line_one, 7);
        sViewsWithIds.put(R.id.rl_edite_name, 8);
        sViewsWithIds.put(R.id.tv_title_name, 9);
        sViewsWithIds.put(R.id.et_name, 10);
    }
    // views
    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final EditText etName;
    @NonNull
    public final CircleImageView head;
    @NonNull
    public final View lineOne;
    /**
     * Root of the layout, held in slot 0. It is private because callers reach the root through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlEditeHead;
    @NonNull
    public final RelativeLayout rlEditeName;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleName;

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;
    public FragmentEditDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the ten mapped ids plus root slot 0. Each index used in the casts below
        // must match the slot given to that id in the static block; for example, et_name was put
        // at 10, so it is read from bindings[10].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (RelativeLayout) bindings[2];
        this.etName = (EditText) bindings[10];
        this.head = (CircleImageView) bindings[6];
        this.lineOne = (View) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain layout tag that bind checked. The binding itself is attached to the
        // root next, by setRootTag.
        this.mboundView0.setTag(null);
        this.rlEditeHead = (RelativeLayout) bindings[5];
        this.rlEditeName = (RelativeLayout) bindings[8];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvOk = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        this.tvTitleName = (TextView) bindings[9];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this object, so setting a flag here cannot
        // interleave with the read-and-clear in executeBindings.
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
     * Accepts any variable id, stores nothing and reports success, because the layout has no
     * variables to receive.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Reads and clears the dirty bits under the lock. The layout has no expressions, so the bits
     * are not used further, and hasPendingBindings returns false afterwards.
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
     * Returns false for every change, because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil chooses the binding class from the layout id and attaches the inflated views
     * to root only when attachToRoot is true.
     */
    @NonNull
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEditDataBinding)DataBindingUtil.<FragmentEditDataBinding>inflate(inflater, com.yg.cattlebusiness.R.layout.fragment_edit_data, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent. It then passes through bind for the tag check.
     */
    @NonNull
    public static FragmentEditDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yg.cattlebusiness.R.layout.fragment_edit_data, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEditDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException for any view whose tag is not this layout's marker, for example a
     * view from another layout or a root whose tag was already cleared by an earlier binding.
     */
    @NonNull
    public static FragmentEditDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_edit_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEditDataBinding(bindingComponent, view);
    }
}
