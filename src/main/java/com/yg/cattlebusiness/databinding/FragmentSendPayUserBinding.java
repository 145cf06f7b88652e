/*
 * Binds the views of the fragment_send_pay_user layout, 27 id-mapped views plus the root, to typed
 * fields for direct access. A static id-to-slot table drives a single tree walk in the
 * constructor, which then casts each slot into the field for that view. All inflate overloads end
 * in either DataBindingUtil.inflate or bind, and both reach the constructor only for a view tagged
 * with this layout. No variables or observed fields exist, so the remaining methods manage a
 * single pending flag and a rebind updates no view.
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

public class FragmentSendPayUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 through 27, with slot 0 kept for the root. That is why the
        // constructor's array size is 28: one more than the highest slot, so that slot 27 is in
        // range.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.pro_title, 4);
        sViewsWithIds.put(R.id.img_pro, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_pay, 7);
        sViewsWithIds.put(R.id.rl_pro_one, 8);
        sViewsWithIds.put(R.id.img_one, 9);
        sViewsWithIds.put(R.id.tv_pro_one, 10);
        sViewsWithIds.put(R.id.tv_pro_one_content_one, 11);
        sViewsWithIds.put(R.id.tv_pro_one_content_two, 12);
        sViewsWithIds.put(R.id.line_one, 13);
        sViewsWithIds.put(R.id.rl_pro_two, 14);
        sViewsWithIds.put(R.id.img_two, 15);
        sViewsWithIds.put(R.id.tv_pro_two, 16);
        sViewsWithIds.put(R.id.line_two, 17);
        sViewsWithIds.put(R.id.rl_pro_three, 18);
        sViewsWithIds.put(R.id.img_three, 19);
        sViewsWithIds.put(R.id.tv_pro_three, 20);
        sViewsWithIds.put(R.id.line_three, 21);
        sViewsWithIds.put(R.id.rl_pro_four, 22);
        sViewsWithIds.put(R.id.img_four, 23);
        sViewsWithIds.put(R.id.tv_pro_four, 24);
        sViewsWithIds.put(R.id.tv_check_ok_content_one, 25);
        sViewsWithIds.put(R.id.home_icon, 26);
        sViewsWithIds.put(R.id.back_icon, 27);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView homeIcon;
    @NonNull
    public final ImageView imgFour;
    @NonNull
    public final ImageView imgOne;
    @NonNull
    public final ImageView imgPro;
    @NonNull
    public final ImageView imgThree;
    @NonNull
    public final ImageView imgTwo;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineThree;
    @NonNull
    public final View lineTwo;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout proTitle;
    @NonNull
    public final RelativeLayout rlProFour;
    @NonNull
    public final RelativeLayout rlProOne;
    @NonNull
    public final RelativeLayout rlProThree;
    @NonNull
    public final RelativeLayout rlProTwo;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvCheckOkContentOne;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvProFour;
    @NonNull
    public final TextView tvProOne;
    @NonNull
    public final TextView tvProOneContentOne;
    @NonNull
    public final TextView tvProOneContentTwo;
    @NonNull
    public final TextView tvProThree;
    @NonNull
    public final TextView tvProTwo;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags = -1;

    public FragmentSendPayUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The walk covers the whole tree under root. A view appears in the array only if its id is
        // in the table, or if it is the root at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order. Each field must read the slot its id
        // was given in the static block; for example, backIcon reads 27 because back_icon was put
        // at 27.
        this.back = (ImageView) bindings[2];
        this.backIcon = (ImageView) bindings[27];
        this.homeIcon = (ImageView) bindings[26];
        this.imgFour = (ImageView) bindings[23];
        this.imgOne = (ImageView) bindings[9];
        this.imgPro = (ImageView) bindings[5];
        this.imgThree = (ImageView) bindings[19];
        this.imgTwo = (ImageView) bindings[15];
        this.lineOne = (View) bindings[13];
        this.lineThree = (View) bindings[21];
        this.lineTwo = (View) bindings[17];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root. A later bind call on this same view therefore
        // fails the tag check instead of creating a second binding.
        this.mboundView0.setTag(null);
        // Slot 4 holds pro_title, and the cast requires that view to be a RelativeLayout in this
        // layout. A mismatch throws ClassCastException while the binding is being built.
        this.proTitle = (RelativeLayout) bindings[4];
        this.rlProFour = (RelativeLayout) bindings[22];
        this.rlProOne = (RelativeLayout) bindings[8];
        this.rlProThree = (RelativeLayout) bindings[18];
        this.rlProTwo = (RelativeLayout) bindings[14];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvCheckOkContentOne = (TextView) bindings[25];
        this.tvContent = (TextView) bindings[6];
        this.tvPay = (TextView) bindings[7];
        this.tvProFour = (TextView) bindings[24];
        this.tvProOne = (TextView) bindings[10];
        this.tvProOneContentOne = (TextView) bindings[11];
        this.tvProOneContentTwo = (TextView) bindings[12];
        this.tvProThree = (TextView) bindings[20];
        this.tvProTwo = (TextView) bindings[16];
        this.tvTitle = (TextView) bindings[3];
        // Attaches the binding to the root before invalidateAll, so that the first scheduled pass
        // finds it already attached.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one dirty bit stands for everything, since the layout has no variables. Setting
            // it makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1 if it were ever seen, reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Because nothing is stored, calling setVariable never causes a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the base class, no observable can call this with a real
        // change, and false tells the base class not to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the same lock that invalidateAll uses. An
            // invalidate racing with this pass either lands before the copy and is consumed here,
            // or lands after the clear and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSendPayUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so a caller who has no custom component can
        // use the shorter form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendPayUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets DataBindingUtil choose this binding class, which is what makes the
        // cast hold.
        return (FragmentSendPayUserBinding) DataBindingUtil.<FragmentSendPayUserBinding>inflate(inflater, R.layout.fragment_send_pay_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSendPayUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendPayUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the view is not attached anywhere. The caller must add
        // binding.getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.fragment_send_pay_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSendPayUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSendPayUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string combines the layout name with variant 0. A view inflated from a different
        // layout or variant carries another tag and is rejected.
        if ("layout/fragment_send_pay_user_0".equals(view.getTag())) {
            return new FragmentSendPayUserBinding(bindingComponent, view);
        }
        // The message includes the tag that was found, which may be null for a view that is
        // already bound.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
