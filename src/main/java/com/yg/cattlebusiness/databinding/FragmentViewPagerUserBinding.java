/*
 * Gives typed access to the fragment_view_pager_user layout, whose tagged views include a
 * YGViewPager, a bottom bar of four LinearLayout and ImageView pairs, and a send panel. The static
 * block numbers fifteen layout ids. The constructor asks mapBindings for a 16-slot array and casts
 * each slot into the matching public field, with the root at slot 0. The static inflate and bind
 * entry points either delegate to DataBindingUtil or check the root's layout tag before
 * constructing. The dirty flags only track whether a rebind is pending, because the class holds no
 * variables.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.YGViewPager;

public class FragmentViewPagerUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgFeed;
    @NonNull
    public final ImageView imgHome;
    @NonNull
    public final ImageView imgManage;
    @NonNull
    public final ImageView imgMy;
    @NonNull
    public final ImageView imgSend;
    @NonNull
    public final LinearLayout llFeed;
    @NonNull
    public final LinearLayout llFood;
    @NonNull
    public final LinearLayout llHome;
    @NonNull
    public final LinearLayout llManage;
    @NonNull
    public final LinearLayout llMy;
    @NonNull
    public final LinearLayout llNiu;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlSend;
    @NonNull
    public final ImageView sendFood;
    @NonNull
    public final YGViewPager viewPager;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot numbers follow the order of the put calls. For example, ll_home goes to slot 2, so
        // the constructor reads llHome from bindings[2]. Adding a tagged view requires a new slot
        // and a larger array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottom, 1);
        sViewsWithIds.put(R.id.ll_home, 2);
        sViewsWithIds.put(R.id.img_home, 3);
        sViewsWithIds.put(R.id.ll_manage, 4);
        sViewsWithIds.put(R.id.img_manage, 5);
        sViewsWithIds.put(R.id.ll_feed, 6);
        sViewsWithIds.put(R.id.img_feed, 7);
        sViewsWithIds.put(R.id.ll_my, 8);
        sViewsWithIds.put(R.id.img_my, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.rl_send, 11);
        sViewsWithIds.put(R.id.ll_niu, 12);
        sViewsWithIds.put(R.id.ll_food, 13);
        sViewsWithIds.put(R.id.send_food, 14);
        sViewsWithIds.put(R.id.img_send, 15);
    }

    public FragmentViewPagerUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting every bit here is temporary, because invalidateAll at the end overwrites it with
        // 1.
        this.mDirtyFlags = -1;
        // The array size of 16 covers the root at 0 and the ids at 1 to 15. A smaller size would
        // leave no room for the highest slot, img_send at 15.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.imgFeed = (ImageView) bindings[7];
        this.imgHome = (ImageView) bindings[3];
        this.imgManage = (ImageView) bindings[5];
        this.imgMy = (ImageView) bindings[9];
        this.imgSend = (ImageView) bindings[15];
        this.llFeed = (LinearLayout) bindings[6];
        this.llFood = (LinearLayout) bindings[13];
        this.llHome = (LinearLayout) bindings[2];
        this.llManage = (LinearLayout) bindings[4];
        this.llMy = (LinearLayout) bindings[8];
        this.llNiu = (LinearLayout) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After mapping, the root's plain tag is cleared, so it no longer carries the layout
        // marker that bind checked.
        this.mboundView0.setTag(null);
        this.rlBottom = (RelativeLayout) bindings[1];
        this.rlSend = (RelativeLayout) bindings[11];
        this.sendFood = (ImageView) bindings[14];
        // The cast requires the viewPager id in the layout to be a YGViewPager or a subclass, and
        // any other type throws ClassCastException here.
        this.viewPager = (YGViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero flag value, whether the initial 1 or one set by a later invalidateAll, counts as
     * pending.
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
     * Returns true for every id and ignores the value, so callers cannot detect an unknown
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are zeroed under the lock so that hasPendingBindings turns false. This
            // method sets no view properties.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentViewPagerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentViewPagerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentViewPagerUserBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_view_pager_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentViewPagerUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentViewPagerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a container are not applied, and hands
        // the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_view_pager_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentViewPagerUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentViewPagerUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/fragment_view_pager_user_0 is accepted. Any other tag,
        // null included, raises a RuntimeException that shows the tag found.
        if ("layout/fragment_view_pager_user_0".equals(view.getTag())) {
            return new FragmentViewPagerUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
