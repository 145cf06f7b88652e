/*
 * Binds the views of the fragment_send_information_user layout to typed fields, so callers reach
 * them without findViewById. The static table maps view ids to array slots. The constructor has
 * the base class walk the inflated tree once, fill that array, and cast each slot into its field.
 * Every static inflate and bind path ends in that constructor, and bind refuses any view whose tag
 * does not name this layout. The layout has no variables or observed fields, so the dirty flag
 * only records whether a rebind is pending, and a rebind writes to no view.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.view.MyGridView;
import com.yg.cattlebusiness.view.MyListView;

public class FragmentSendInformationUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because slot 0 is kept for the root view. The highest slot, 14, is why
        // the constructor asks mapBindings for an array of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back_photo, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
        sViewsWithIds.put(R.id.scroll, 6);
        sViewsWithIds.put(R.id.ll_title, 7);
        sViewsWithIds.put(R.id.tv_title_content, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_upload_pic, 10);
        sViewsWithIds.put(R.id.mygridview, 11);
        sViewsWithIds.put(R.id.line_one, 12);
        sViewsWithIds.put(R.id.lv, 13);
        sViewsWithIds.put(R.id.fl, 14);
    }

    @NonNull
    public final RelativeLayout backPhoto;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final View line;
    @NonNull
    public final View lineOne;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final MyListView lv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MyGridView mygridview;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText tvTitleContent;
    @NonNull
    public final TextView tvUploadPic;
    private long mDirtyFlags = -1;

    public FragmentSendInformationUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view whose id is in sViewsWithIds is stored at its mapped index, and the root goes
        // to index 0. An id that the layout does not contain leaves its slot null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.backPhoto = (RelativeLayout) bindings[2];
        this.fl = (FrameLayout) bindings[14];
        this.line = (View) bindings[9];
        this.lineOne = (View) bindings[12];
        this.llTitle = (LinearLayout) bindings[7];
        this.lv = (MyListView) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks. Calling bind again on the same view then sees a
        // null tag and throws.
        this.mboundView0.setTag(null);
        this.mygridview = (MyGridView) bindings[11];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.scroll = (ScrollView) bindings[6];
        this.tvAdd = (TextView) bindings[5];
        this.tvSubmit = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Slot 8 is cast to EditText, so the layout must declare that view as an EditText or a
        // subclass of it. Any other type fails here with ClassCastException.
        this.tvTitleContent = (EditText) bindings[8];
        this.tvUploadPic = (TextView) bindings[10];
        // Attaches this binding to the root view. invalidateAll then sets the dirty flag and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the one bit this class uses; any non-zero value counts
            // as pending. The lock pairs with the read-and-clear in executeBindings, so a flag set
            // between them is not lost.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        // The layout declares no variables, so the value is dropped and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step. After this, hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSendInformationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendInformationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and builds this binding from the result.
        return (FragmentSendInformationUserBinding) DataBindingUtil.<FragmentSendInformationUserBinding>inflate(inflater, R.layout.fragment_send_information_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSendInformationUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendInformationUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // resolved against a container.
        return bind(inflater.inflate(R.layout.fragment_send_information_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSendInformationUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendInformationUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for variant 0 of this layout is accepted. Any other view, including
        // one already bound, throws with its actual tag in the message.
        if ("layout/fragment_send_information_user_0".equals(view.getTag())) {
            return new FragmentSendInformationUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
