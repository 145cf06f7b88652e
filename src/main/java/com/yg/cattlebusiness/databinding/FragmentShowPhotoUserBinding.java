/*
 * Binds the fragment_show_photo_user layout's three id-mapped views and its root to typed fields.
 * Those three are a container, a back image and a custom zooming image view. The constructor fills
 * a four-slot array from the static id table and casts each slot. The static inflate and bind
 * methods all reach that constructor, and bind checks the layout tag first. No variables or
 * observed fields exist, so the dirty flag only records a pending, empty rebind.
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

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.ZoomImageView;

public class FragmentShowPhotoUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The mapped ids take slots 1 to 3, with slot 0 for the root, which gives the array size
        // of 4 used in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_look_photo, 1);
        sViewsWithIds.put(R.id.back_photo, 2);
        sViewsWithIds.put(R.id.zoomimg, 3);
    }

    @NonNull
    public final ImageView backPhoto;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlLookPhoto;
    @NonNull
    public final ZoomImageView zoomimg;
    private long mDirtyFlags = -1;

    public FragmentShowPhotoUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observed fields, which is why onFieldChange never triggers
        // a rebind.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // back_photo is cast to ImageView here, whereas the send-information binding casts the
        // same id to RelativeLayout. Each cast must match the view type in its own layout.
        this.backPhoto = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root, so a repeated bind on this view throws.
        this.mboundView0.setTag(null);
        this.rlLookPhoto = (RelativeLayout) bindings[1];
        // Slot 3 must be a ZoomImageView, or a ClassCastException is thrown here.
        this.zoomimg = (ZoomImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit under the lock that executeBindings also takes.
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
        // Any variable id and value are accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags ends the pending state; no view is changed by this pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentShowPhotoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShowPhotoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentShowPhotoUserBinding) DataBindingUtil.<FragmentShowPhotoUserBinding>inflate(inflater, R.layout.fragment_show_photo_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShowPhotoUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShowPhotoUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; the caller attaches the root where needed.
        return bind(inflater.inflate(R.layout.fragment_show_photo_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShowPhotoUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShowPhotoUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for variant 0 of fragment_show_photo_user is accepted. Any other
        // view, or one already bound, throws with its tag in the message.
        if ("layout/fragment_show_photo_user_0".equals(view.getTag())) {
            return new FragmentShowPhotoUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
