/*
 * Binds the five views of the fragment_detail_article_user layout, a title bar, a back control, a
 * title text and a WebView, to typed final fields. Callers go through inflate or bind, and both
 * end in the constructor, which maps the tree once via mapBindings. The layout has no variables,
 * so invalidateAll and executeBindings only set and clear one dirty flag under this object's lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

public class FragmentDetailArticleUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are assigned here and slot 0 is the root, so the constructor asks mapBindings
     * for 5 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        // Example: back is read from bindings[2], and the constructor casts it to RelativeLayout
        // because that is what the layout places under this id.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.wb, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout back;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView wb;

    /**
     * Must receive this layout's root; super gets 0 because there are no observable fields to
     * track.
     */
    public FragmentDetailArticleUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk fills all 5 slots; a view of an unexpected type under any of these ids would
        // fail the cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the layout string gone from the root's tag, bind rejects this view from now on.
        this.mboundView0.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvTitle = (TextView) bindings[3];
        this.wb = (WebView) bindings[4];
        // Stores this binding on the root, then invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock orders this write against the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending; the initial -1 makes this true until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There is nothing to assign, so any id gets true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock; this reset is the pass's whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never force a rebind.
        return false;
    }

    @NonNull
    public static FragmentDetailArticleUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailArticleUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding from the layout id, so the cast matches this class.
        return (FragmentDetailArticleUserBinding)DataBindingUtil.<FragmentDetailArticleUserBinding>inflate(inflater, R.layout.fragment_detail_article_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailArticleUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailArticleUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, leaving the root's layout attributes unapplied, then checked in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_detail_article_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailArticleUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailArticleUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged with this layout's string; anything else, including a
        // view already bound, throws below.
        if ("layout/fragment_detail_article_user_0".equals(view.getTag())) {
            return new FragmentDetailArticleUserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
