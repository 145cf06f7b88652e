/*
 * Binds the views of the fragment_register layout to typed fields. A static table assigns each of
 * 13 view ids a slot, the constructor gets a 14-slot array from the library and casts each slot
 * into its field, and the static inflate and bind methods are how callers obtain an instance. bind
 * accepts only a root tagged as this layout. There are no variables or observed fields, so the
 * flag methods just track whether a rebind is pending, and executeBindings clears them.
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

public class FragmentRegisterBinding extends ViewDataBinding {

    /**
     * There are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot, numbered 1 to 13 with slot 0 left for the root. The casts in the
     * constructor depend on these numbers: for example, R.id.et_pwd is put at 13 and read back
     * into etPwd.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.cb_child, 2);
        sViewsWithIds.put(R.id.tv_xieyi, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.ll_name, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.ll_yzm, 8);
        sViewsWithIds.put(R.id.et_yzm, 9);
        sViewsWithIds.put(R.id.get_yzm, 10);
        sViewsWithIds.put(R.id.line_yzm, 11);
        sViewsWithIds.put(R.id.ll_pwd, 12);
        sViewsWithIds.put(R.id.et_pwd, 13);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbChild;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.EditText etYzm;
    @NonNull
    public final android.widget.TextView getYzm;
    @NonNull
    public final View line;
    @NonNull
    public final View lineYzm;
    @NonNull
    public final android.widget.LinearLayout llName;
    @NonNull
    public final android.widget.LinearLayout llPwd;
    @NonNull
    public final android.widget.LinearLayout llYzm;
    /**
     * The root view, at slot 0. It has no id entry in the table.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.TextView tvXieyi;

    // bit 0 marks a pending full rebind
    private long mDirtyFlags = -1;
    /**
     * Expects a root that bind has already matched to this layout. The 0 passed to super means no
     * observable fields, which is why onFieldChange never reports a change.
     */
    public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is 13 ids plus the root, which is one more than the top slot, 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbChild = (android.widget.CheckBox) bindings[2];
        this.etName = (android.widget.EditText) bindings[6];
        this.etPwd = (android.widget.EditText) bindings[13];
        this.etYzm = (android.widget.EditText) bindings[9];
        this.getYzm = (android.widget.TextView) bindings[10];
        this.line = (View) bindings[7];
        this.lineYzm = (View) bindings[11];
        this.llName = (android.widget.LinearLayout) bindings[5];
        this.llPwd = (android.widget.LinearLayout) bindings[12];
        this.llYzm = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // With the marker tag gone, calling bind again on this root throws.
        this.mboundView0.setTag(null);
        this.tvBack = (android.widget.TextView) bindings[1];
        this.tvLogin = (android.widget.TextView) bindings[4];
        this.tvXieyi = (android.widget.TextView) bindings[3];
        // Attaches this binding to the root so the library can look it up from the view.
        setRootTag(root);
        // Marks a rebind as pending right away, so hasPendingBindings is true before the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0 alone, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag value means a rebind is pending. This includes the initial -1 and the 1 set
     * by invalidateAll.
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
     * No variables exist, so any id or value, null included, is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields exist, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the same lock as invalidateAll; no view is changed.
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
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then sends the root through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The library handles inflation into root and creates the binding.
        return DataBindingUtil.<FragmentRegisterBinding>inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRegisterBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Throws when the tag is null, belongs to another layout, or was cleared by an earlier
        // bind of the same root. The message includes the tag that was found.
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
}
