/*
 * Binds the fragment_vip_buy_user layout, which has a title bar with a back control and two text
 * views, and a carousel area holding a ViewPager and a ViewPagerIndicator from the com.lwj widget
 * library. mapBindings fills a 9-slot array by the ids numbered in the static block, and the
 * constructor casts each slot into its field. The inflate overloads default the
 * DataBindingComponent when none is given and end in DataBindingUtil.inflate or in bind. bind
 * accepts only a root carrying the layout's tag. A lock-guarded dirty-flag long tells whether a
 * rebind is pending.
 */
package com.yg.cattlebusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lwj.widget.viewpagerindicator.ViewPagerIndicator;
import com.yg.cattlebusiness.R;

public class FragmentVipBuyUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final ViewPager cardVip;
    @NonNull
    public final ViewPagerIndicator indicatorVip;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlLunbotu;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVipBuyOne;
    @NonNull
    public final TextView tvVipBuyTwo;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // The ids are numbered 1 to 8, and slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_vip_buy_one, 4);
        sViewsWithIds.put(R.id.tv_vip_buy_two, 5);
        sViewsWithIds.put(R.id.rl_lunbotu, 6);
        sViewsWithIds.put(R.id.card_vip, 7);
        sViewsWithIds.put(R.id.indicator_vip, 8);
    }

    public FragmentVipBuyUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit set, but only until invalidateAll writes 1 at the end of the constructor.
        this.mDirtyFlags = -1;
        // The size of 9 is the eight numbered ids plus the root. Slot 7, for example, holds
        // card_vip, which is cast to ViewPager below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = (RelativeLayout) bindings[2];
        this.cardVip = (ViewPager) bindings[7];
        // This slot must hold the library's ViewPagerIndicator in the layout, or the cast throws
        // ClassCastException.
        this.indicatorVip = (ViewPagerIndicator) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout marker tag is cleared once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        this.rlLunbotu = (RelativeLayout) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[3];
        this.tvVipBuyOne = (TextView) bindings[4];
        this.tvVipBuyTwo = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true while mDirtyFlags is nonzero, which holds from construction until the first
     * executeBindings.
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
        // requestRebind runs outside the synchronized block, so the lock covers only the flag
        // write.
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and keeps nothing, because there are no variables to set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset to 0 under one lock so that a concurrent invalidateAll
            // is not split by the reset. Nothing is pushed to the views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentVipBuyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipBuyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the layout id lets DataBindingUtil inflate into root, attaching only when
        // attachToRoot is true.
        return (FragmentVipBuyUserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_vip_buy_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentVipBuyUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipBuyUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent yields a detached root, which bind then validates by its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_vip_buy_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentVipBuyUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVipBuyUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant-first comparison treats a null tag as a mismatch, so any view not inflated
        // from this layout reaches the exception below.
        if ("layout/fragment_vip_buy_user_0".equals(view.getTag())) {
            return new FragmentVipBuyUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
