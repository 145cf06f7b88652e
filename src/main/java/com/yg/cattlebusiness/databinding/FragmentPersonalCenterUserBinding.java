/*
 * Gives typed access to the 33 identified views of the fragment_personal_center_user layout and
 * its root. The static inflate overloads create the view tree, either through DataBindingUtil when
 * a parent is involved or detached and then passed to bind; bind checks the root's layout tag
 * before calling the constructor. The constructor has mapBindings collect the views into a 34-slot
 * array, copies each slot into its field, clears the root tag and requests a rebind. No variables
 * or observed fields exist, so a rebind pass only clears the pending flag.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentPersonalCenterUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here are indices into the array from mapBindings: 0 is reserved for the
        // root and the ids take 1 to 33, so the highest slot plus one gives the 34 passed in the
        // constructor.
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.img_head, 2);
        sViewsWithIds.put(R.id.img_vip, 3);
        sViewsWithIds.put(R.id.rl_ziliao, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.img_edit, 6);
        sViewsWithIds.put(R.id.gxqm, 7);
        sViewsWithIds.put(R.id.rl_one, 8);
        sViewsWithIds.put(R.id.img_one, 9);
        sViewsWithIds.put(R.id.img_arrow, 10);
        sViewsWithIds.put(R.id.tv_one, 11);
        sViewsWithIds.put(R.id.tv_xmrz, 12);
        sViewsWithIds.put(R.id.rl_two, 13);
        sViewsWithIds.put(R.id.img_two, 14);
        sViewsWithIds.put(R.id.tv_xmrz_twp, 15);
        // Separators get slots between the row groups like any other identified view, so the
        // numbering follows their position in the tree rather than their kind.
        sViewsWithIds.put(R.id.line_one, 16);
        sViewsWithIds.put(R.id.rl_three, 17);
        sViewsWithIds.put(R.id.img_three, 18);
        sViewsWithIds.put(R.id.tv_xmrz_three, 19);
        sViewsWithIds.put(R.id.rl_four, 20);
        sViewsWithIds.put(R.id.img_four, 21);
        sViewsWithIds.put(R.id.tv_xmrz_four, 22);
        sViewsWithIds.put(R.id.rl_five, 23);
        sViewsWithIds.put(R.id.img_five, 24);
        sViewsWithIds.put(R.id.tv_xmrz_five, 25);
        sViewsWithIds.put(R.id.rl_six, 26);
        sViewsWithIds.put(R.id.img_six, 27);
        sViewsWithIds.put(R.id.img_arrow_six, 28);
        sViewsWithIds.put(R.id.tv_xmrz_six, 29);
        sViewsWithIds.put(R.id.line_two, 30);
        sViewsWithIds.put(R.id.rl_seven, 31);
        sViewsWithIds.put(R.id.img_seven, 32);
        sViewsWithIds.put(R.id.tv_xmrz_seven, 33);
    }
    // views
    @NonNull
    public final TextView gxqm;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView imgArrowSix;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final ImageView imgFive;
    @NonNull
    public final ImageView imgFour;
    /**
     * Held as CircleImageView from the de.hdodenhof library, so the widget at this id must be that
     * class or a subclass for the constructor's cast to pass.
     */
    @NonNull
    public final CircleImageView imgHead;
    @NonNull
    public final ImageView imgOne;
    @NonNull
    public final ImageView imgSeven;
    @NonNull
    public final ImageView imgSix;
    @NonNull
    public final ImageView imgThree;
    @NonNull
    public final ImageView imgTwo;
    @NonNull
    public final ImageView imgVip;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineTwo;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout rlFive;
    @NonNull
    public final RelativeLayout rlFour;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final RelativeLayout rlOne;
    @NonNull
    public final RelativeLayout rlSeven;
    @NonNull
    public final RelativeLayout rlSix;
    @NonNull
    public final RelativeLayout rlThree;
    @NonNull
    public final RelativeLayout rlTwo;
    @NonNull
    public final RelativeLayout rlZiliao;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvXmrz;
    @NonNull
    public final TextView tvXmrzFive;
    @NonNull
    public final TextView tvXmrzFour;
    @NonNull
    public final TextView tvXmrzSeven;
    @NonNull
    public final TextView tvXmrzSix;
    @NonNull
    public final TextView tvXmrzThree;
    @NonNull
    public final TextView tvXmrzTwp;

    /**
     * Set to all ones so a freshly built binding reports pending work before invalidateAll runs in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentPersonalCenterUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 34 is one root slot plus the 33 ids above; a new id given slot 34 needs this count
        // raised as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.gxqm = (TextView) bindings[7];
        this.imgArrow = (ImageView) bindings[10];
        this.imgArrowSix = (ImageView) bindings[28];
        this.imgEdit = (ImageView) bindings[6];
        this.imgFive = (ImageView) bindings[24];
        this.imgFour = (ImageView) bindings[21];
        // The cast to CircleImageView fails with ClassCastException if the layout puts a plain
        // ImageView at this id.
        this.imgHead = (CircleImageView) bindings[2];
        this.imgOne = (ImageView) bindings[9];
        this.imgSeven = (ImageView) bindings[32];
        this.imgSix = (ImageView) bindings[27];
        this.imgThree = (ImageView) bindings[18];
        this.imgTwo = (ImageView) bindings[14];
        this.imgVip = (ImageView) bindings[3];
        // Separators are typed as plain View, so any widget at these ids passes the cast.
        this.lineOne = (View) bindings[16];
        this.lineTwo = (View) bindings[30];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is slot 0; clearing its tag means a second bind on this tree fails the tag
        // check instead of building another binding.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[5];
        this.rlFive = (RelativeLayout) bindings[23];
        this.rlFour = (RelativeLayout) bindings[20];
        this.rlHead = (RelativeLayout) bindings[1];
        this.rlOne = (RelativeLayout) bindings[8];
        this.rlSeven = (RelativeLayout) bindings[31];
        this.rlSix = (RelativeLayout) bindings[26];
        this.rlThree = (RelativeLayout) bindings[17];
        this.rlTwo = (RelativeLayout) bindings[13];
        this.rlZiliao = (RelativeLayout) bindings[4];
        this.tvOne = (TextView) bindings[11];
        this.tvXmrz = (TextView) bindings[12];
        this.tvXmrzFive = (TextView) bindings[25];
        this.tvXmrzFour = (TextView) bindings[22];
        this.tvXmrzSeven = (TextView) bindings[33];
        this.tvXmrzSix = (TextView) bindings[29];
        this.tvXmrzThree = (TextView) bindings[19];
        this.tvXmrzTwp = (TextView) bindings[15];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        // Runs after every field is set, so a scheduled rebind never sees an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending; 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that calls executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings and invalidateAll use, so
            // the answer reflects the most recent completed update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id and value, null included, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is not used further; clearing the field while holding the lock is the step
            // that makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observed fields, so no field change triggers a rebind.
        return false;
    }

    @NonNull
    public static FragmentPersonalCenterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalCenterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A parent supplies layout parameters for the root, and attachToRoot controls whether the
        // root is added to it; DataBindingUtil returns the binding for the inflated root.
        return (FragmentPersonalCenterUserBinding)DataBindingUtil.<FragmentPersonalCenterUserBinding>inflate(inflater, R.layout.fragment_personal_center_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPersonalCenterUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalCenterUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent keeps the root detached and its layout tag intact for the check
        // in bind.
        return bind(inflater.inflate(R.layout.fragment_personal_center_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPersonalCenterUserBinding bind(@NonNull View view) {
        // Uses the process-wide default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPersonalCenterUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, passing a root from fragment_pay_user fails this check, and so does a root
        // already bound by this class, whose tag was set to null.
        if (!"layout/fragment_personal_center_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalCenterUserBinding(bindingComponent, view);
    }
}
