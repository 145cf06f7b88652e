/*
 * Binds the views of the fragment_real_name_user layout to typed fields. A static table gives each
 * view id an array slot, and the constructor has the library walk the inflated tree into an
 * 18-slot array, then casts each slot into its field. The static inflate and bind methods are the
 * only ways in, and bind rejects any root that lacks this layout's tag. The layout has no
 * variables, so the dirty flags only record whether a rebind is pending, and executeBindings
 * clears them without touching a view.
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

public class FragmentRealNameUserBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its array slot. Slot 0 is kept for the root, so the ids take 1 to 17. The
     * constructor's casts must use the same numbers: for example, R.id.commit goes to slot 17 and
     * is read back into commit.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.line_one, 5);
        sViewsWithIds.put(R.id.tv_sfz, 6);
        sViewsWithIds.put(R.id.line_two, 7);
        sViewsWithIds.put(R.id.ll_choose_city, 8);
        sViewsWithIds.put(R.id.ll_one, 9);
        sViewsWithIds.put(R.id.tv_one, 10);
        sViewsWithIds.put(R.id.ll_two, 11);
        sViewsWithIds.put(R.id.tv_two, 12);
        sViewsWithIds.put(R.id.ll_three, 13);
        sViewsWithIds.put(R.id.tv_three, 14);
        sViewsWithIds.put(R.id.line_three, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.commit, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout back;
    @NonNull
    public final android.widget.TextView commit;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineThree;
    @NonNull
    public final View lineTwo;
    @NonNull
    public final android.widget.LinearLayout llChooseCity;
    @NonNull
    public final android.widget.RelativeLayout llOne;
    @NonNull
    public final android.widget.RelativeLayout llThree;
    @NonNull
    public final android.widget.RelativeLayout llTwo;
    /**
     * The root, at slot 0. It has no entry in sViewsWithIds, so it is reached only through this
     * private field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.EditText tvAddress;
    @NonNull
    public final android.widget.EditText tvName;
    @NonNull
    public final android.widget.TextView tvOne;
    @NonNull
    public final android.widget.EditText tvSfz;
    @NonNull
    public final android.widget.TextView tvThree;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTwo;

    // bit 0 marks a pending full rebind
    private long mDirtyFlags = -1;
    /**
     * The root's layout tag has already been checked by bind. Passing 0 to super means no
     * observable fields are tracked, which fits onFieldChange always returning false.
     */
    public FragmentRealNameUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 18 is the root plus the 17 ids, so it must be one more than the highest slot used, 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.back = (android.widget.RelativeLayout) bindings[2];
        this.commit = (android.widget.TextView) bindings[17];
        this.lineOne = (View) bindings[5];
        this.lineThree = (View) bindings[15];
        this.lineTwo = (View) bindings[7];
        this.llChooseCity = (android.widget.LinearLayout) bindings[8];
        this.llOne = (android.widget.RelativeLayout) bindings[9];
        this.llThree = (android.widget.RelativeLayout) bindings[13];
        this.llTwo = (android.widget.RelativeLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker, so a second bind on this same root fails the
        // tag check and throws.
        this.mboundView0.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.tvAddress = (android.widget.EditText) bindings[16];
        this.tvName = (android.widget.EditText) bindings[4];
        this.tvOne = (android.widget.TextView) bindings[10];
        this.tvSfz = (android.widget.EditText) bindings[6];
        this.tvThree = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTwo = (android.widget.TextView) bindings[12];
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces whatever flags were set with exactly bit 0, then asks the library to schedule a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        // This lock is shared with hasPendingBindings and executeBindings, so a request made on
        // another thread can't land between executeBindings' read and its clear and be lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction and after each invalidateAll, until executeBindings resets
     * the flags to 0.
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
     * The layout has no variables, so nothing is stored, and any id or value, including null,
     * gives true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step; no view is updated afterwards.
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
     * Uses the library's default component.
     */
    @NonNull
    public static FragmentRealNameUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRealNameUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root to bind for its
        // tag check.
        return bind(inflater.inflate(R.layout.fragment_real_name_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRealNameUserBinding inflate(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRealNameUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The library inflates the layout into root as asked and builds the binding itself.
        return DataBindingUtil.<FragmentRealNameUserBinding>inflate(inflater, R.layout.fragment_real_name_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRealNameUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null component is passed on to the constructor unchanged.
     */
    @NonNull
    public static FragmentRealNameUserBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout's marker exactly. A null tag, a view from another layout,
        // or a root that was already bound (its tag is now cleared) all throw, and the message
        // shows the tag that was found.
        if (!"layout/fragment_real_name_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRealNameUserBinding(bindingComponent, view);
    }
}
