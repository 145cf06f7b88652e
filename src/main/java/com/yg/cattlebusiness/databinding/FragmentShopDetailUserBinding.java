/*
 * Binds the views of the fragment_shop_detail_user layout, 11 id-mapped views plus the root, to
 * typed fields. These include a circular image view from the hdodenhof library and a WebView. The
 * constructor fills an array from the static id table with one tree walk and casts each slot to
 * its field type. The static inflate and bind methods all lead to that constructor, guarded by the
 * layout tag check. With no variables or observed fields, the binding only tracks a single
 * pending-rebind flag.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentShopDetailUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 through 11 are assigned in the order the views appear in the table. back is last
        // at 11, so the array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_xinxi, 1);
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.rl_name, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.rl_phone, 6);
        sViewsWithIds.put(R.id.img_zixun, 7);
        sViewsWithIds.put(R.id.tv_zixun, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.wb, 10);
        sViewsWithIds.put(R.id.back, 11);
    }

    /**
     * Here back is a RelativeLayout, as in the pay layout, while the same id is an ImageView in the
     * send-pay, login and classification layouts. Each cast follows the view type declared in its
     * own layout, not the id.
     */
    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final CircleImageView imgHead;
    @NonNull
    public final ImageView imgZixun;
    @NonNull
    public final View line;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlXinxi;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvZixun;
    @NonNull
    public final WebView wb;
    private long mDirtyFlags = -1;

    public FragmentShopDetailUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // After the walk, each index holds the view mapped to it, and index 0 holds the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (RelativeLayout) bindings[11];
        // Slot 2 must be a CircleImageView or a subclass of it, or construction fails with
        // ClassCastException.
        this.imgHead = (CircleImageView) bindings[2];
        this.imgZixun = (ImageView) bindings[7];
        this.line = (View) bindings[9];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag means bind on this view cannot succeed a second time.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[4];
        this.rlName = (RelativeLayout) bindings[3];
        this.rlPhone = (RelativeLayout) bindings[6];
        this.rlXinxi = (RelativeLayout) bindings[1];
        this.time = (TextView) bindings[5];
        this.tvZixun = (TextView) bindings[8];
        // The WebView comes back with no settings changed here; any configuration is left to the
        // code that uses the binding.
        this.wb = (WebView) bindings[10];
        setRootTag(root);
        // The dirty bit is set and a rebind is scheduled. Since there is nothing to bind, that
        // pass only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever flags were there with the one bit this class defines.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to accept, so the argument is ignored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // After this swap, mDirtyFlags is 0 and hasPendingBindings reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentShopDetailUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDetailUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new view is added to root. Either way, the returned
        // binding's root is the inflated layout.
        return (FragmentShopDetailUserBinding) DataBindingUtil.<FragmentShopDetailUserBinding>inflate(inflater, R.layout.fragment_shop_detail_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDetailUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null, so a non-null root is not needed here.
        return bind(inflater.inflate(R.layout.fragment_shop_detail_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopDetailUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopDetailUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from fragment_shop_detail_user variant 0 passes the check. Any other tag, or a
        // null tag after an earlier bind, throws.
        if ("layout/fragment_shop_detail_user_0".equals(view.getTag())) {
            return new FragmentShopDetailUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
