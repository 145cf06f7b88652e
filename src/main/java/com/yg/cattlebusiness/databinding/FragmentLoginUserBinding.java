/*
 * Connects the fragment_login_user layout to typed Java fields: a back image, two text actions,
 * and name and password EditTexts, each inside its own LinearLayout. The constructor maps the view
 * tree once into a 9-slot array and casts each slot into a field. The layout has no variables or
 * expressions, so the dirty-flag methods only set and clear one bit. The static factories reach
 * the constructor either through DataBindingUtil or through bind, which checks the root's layout
 * tag first.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

public class FragmentLoginUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eight ids take slots 1 to 8 in the order of these put calls, and slot 0 is reserved
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_goto_register, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.et_name, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.ll_pwd, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
    }
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llPwd;
    /**
     * Root of the layout in slot 0, available to callers through getRoot.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvGotoRegister;
    @NonNull
    public final TextView tvLogin;

    /**
     * Every bit is set at first, so the binding reports pending work until executeBindings clears
     * the flags.
     */
    private long mDirtyFlags = -1;
    public FragmentLoginUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is eight mapped ids plus the root. For example, et_pwd was put at 8, so etPwd
        // is cast from bindings[8], and these indexes must be kept in step with the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.etName = (EditText) bindings[5];
        this.etPwd = (EditText) bindings[8];
        this.line = (View) bindings[6];
        this.llName = (LinearLayout) bindings[4];
        this.llPwd = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag once bind has verified it. setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvGotoRegister = (TextView) bindings[2];
        this.tvLogin = (TextView) bindings[3];
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind, so the first executeBindings has a flag to
        // clear.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock on this object makes the flag write atomic against the read-and-clear in
        // executeBindings.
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
     * Accepts any variable id and reports success while storing nothing, because the layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Takes and zeroes the dirty bits under the lock. With no expressions to evaluate, no view is
     * touched.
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
     * Reports no change for every field, because nothing observable is tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil picks the binding class from the layout id and attaches the views to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static FragmentLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLoginUserBinding)DataBindingUtil.<FragmentLoginUserBinding>inflate(inflater, com.yg.cattlebusiness.R.layout.fragment_login_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and without attaching, then passes the root to bind for the tag
     * check.
     */
    @NonNull
    public static FragmentLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.yg.cattlebusiness.R.layout.fragment_login_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLoginUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException for a view whose tag is not this layout's marker, such as a view
     * from another layout or one already bound.
     */
    @NonNull
    public static FragmentLoginUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_login_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginUserBinding(bindingComponent, view);
    }
}
