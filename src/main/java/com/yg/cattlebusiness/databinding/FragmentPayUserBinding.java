/*
 * Holds typed references to the 23 identified views of the fragment_pay_user layout plus its root,
 * filled in one pass when the binding is constructed. Callers get an instance through inflate,
 * which creates the view tree, or through bind, which wraps an existing tree whose root still has
 * the expected layout tag. After construction the root's tag is cleared and a rebind is requested.
 * Because the class has no variables or observed fields, executeBindings only resets the pending
 * flag and no view content is set here.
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

public class FragmentPayUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each id to its slot in the array mapBindings builds; numbering starts at 1 because
        // slot 0 holds the root, and the highest slot here, 23, fixes the array size used in the
        // constructor.
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_describe, 4);
        sViewsWithIds.put(R.id.img_vip, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.describe, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(R.id.money, 9);
        sViewsWithIds.put(R.id.line_one, 10);
        sViewsWithIds.put(R.id.rl_money, 11);
        sViewsWithIds.put(R.id.line_two, 12);
        sViewsWithIds.put(R.id.tv_money, 13);
        sViewsWithIds.put(R.id.pay_status, 14);
        sViewsWithIds.put(R.id.img_tishi, 15);
        sViewsWithIds.put(R.id.jieshi, 16);
        sViewsWithIds.put(R.id.line_three, 17);
        sViewsWithIds.put(R.id.tv_choose_pay, 18);
        sViewsWithIds.put(R.id.rl_zfb, 19);
        sViewsWithIds.put(R.id.img_zfb, 20);
        sViewsWithIds.put(R.id.rl_wx, 21);
        sViewsWithIds.put(R.id.img_wx, 22);
        sViewsWithIds.put(R.id.tv_ok, 23);
    }
    // views
    @NonNull
    public final RelativeLayout back;
    @NonNull
    public final TextView describe;
    @NonNull
    public final ImageView imgTishi;
    @NonNull
    public final ImageView imgVip;
    @NonNull
    public final ImageView imgWx;
    @NonNull
    public final ImageView imgZfb;
    @NonNull
    public final TextView jieshi;
    @NonNull
    public final View lineOne;
    @NonNull
    public final View lineThree;
    @NonNull
    public final View lineTwo;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView payStatus;
    @NonNull
    public final RelativeLayout rlDescribe;
    @NonNull
    public final RelativeLayout rlMoney;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlWx;
    @NonNull
    public final RelativeLayout rlZfb;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvChoosePay;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * Any nonzero value means a rebind is pending: -1L at construction, 0x1 after invalidateAll,
     * and 0 only once executeBindings has run.
     */
    private long mDirtyFlags = -1L;

    public FragmentPayUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 slots cover the root at 0 plus slots 1 to 23; adding an id with slot 24 means raising
        // this count as well.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each cast assumes the widget type the layout declares at that id; if the layout changes
        // a widget's type, construction fails with ClassCastException.
        this.back = (RelativeLayout) bindings[2];
        this.describe = (TextView) bindings[7];
        this.imgTishi = (ImageView) bindings[15];
        this.imgVip = (ImageView) bindings[5];
        this.imgWx = (ImageView) bindings[22];
        this.imgZfb = (ImageView) bindings[20];
        this.jieshi = (TextView) bindings[16];
        // The separator views are held as plain View, so whatever widget type sits at these ids
        // passes the cast.
        this.lineOne = (View) bindings[10];
        this.lineThree = (View) bindings[17];
        this.lineTwo = (View) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the layout tag from the root makes any later bind call on this view throw,
        // which keeps one binding per view tree.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[9];
        this.payStatus = (TextView) bindings[14];
        this.rlDescribe = (RelativeLayout) bindings[4];
        this.rlMoney = (RelativeLayout) bindings[11];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlWx = (RelativeLayout) bindings[21];
        this.rlZfb = (RelativeLayout) bindings[19];
        this.time = (TextView) bindings[8];
        this.title = (TextView) bindings[6];
        this.tvChoosePay = (TextView) bindings[18];
        this.tvMoney = (TextView) bindings[13];
        this.tvOk = (TextView) bindings[23];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Called last so that every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowing the value from -1L to 0x1 keeps it nonzero, which is all
                // hasPendingBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the call reports success for every id and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied flags are not read afterwards; zeroing them inside the lock is what makes
            // hasPendingBindings return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so no field change ever asks for a
        // rebind.
        return false;
    }

    @NonNull
    public static FragmentPayUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, the parent's layout parameters apply to the root and attachToRoot
        // decides whether the root is added to it; DataBindingUtil then returns the binding for
        // that root.
        return (FragmentPayUserBinding)DataBindingUtil.<FragmentPayUserBinding>inflate(inflater, R.layout.fragment_pay_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation, then bind, so the tag check below runs on a freshly inflated root.
        return bind(inflater.inflate(R.layout.fragment_pay_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPayUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPayUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null tag, a tag from another layout, or a root
        // already bound all throw here.
        if (!"layout/fragment_pay_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPayUserBinding(bindingComponent, view);
    }
}
