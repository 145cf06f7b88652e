/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation.SupportFragment), written from
 * its callers over android.support.v4.app (support-fragment 28.0.0): start/pop/popTo over the
 * fragment manager's back stack, lazy init and visibility callbacks, back handling, soft input.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    /** Id of the back stack entry that added this fragment; -1 for a root fragment. */
    private int mBackStackId = -1;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSaveInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No transition animations here, so the enter "animation" ends as soon as the view is up.
        onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view gets its own lazy init.
        mLazyInitDone = false;
    }

    /** Called once per view, when the fragment first becomes visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    /** Back press; return true when handled. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Visible: resumed, not hidden, user-visible hint set, and the parent visible too. */
    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (parent == null || parent instanceof SupportFragment && ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSaveInstanceState);
            }
            dispatchChildren();
        } else {
            dispatchChildren();
            onSupportInvisible();
        }
    }

    private void dispatchChildren() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    /** Puts toFragment on top of this one in this fragment's manager, on the back stack. */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        String tag = toFragment.getClass().getName();
        toFragment.mBackStackId = fm.beginTransaction()
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
        execute(fm);
    }

    /**
     * Pops the top fragment of this fragment's manager. Like the library, the pop runs after the
     * caller returns (callers go on using the fragment, e.g. pop() then activity.Login()).
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    /** Pops every fragment above the last one of that class, and that one too when includeTarget. */
    public void popTo(Class<?> targetFragmentClass, boolean includeTarget) {
        FragmentManager fm = getFragmentManager();
        List<SupportFragment> stack = stackOf(fm);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetFragmentClass) {
                int first = includeTarget ? i : i + 1;
                if (first < stack.size()) {
                    fm.popBackStack(stack.get(first).mBackStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    execute(fm);
                }
                return;
            }
        }
    }

    /**
     * The last fragment of that class in this fragment's manager; once this fragment has been
     * popped (it has no manager any more), in the activity's.
     */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getFragmentManager() != null ? getFragmentManager() : _mActivity.getSupportFragmentManager();
        List<SupportFragment> stack = stackOf(fm);
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == fragmentClass) {
                return (T) stack.get(i);
            }
        }
        return null;
    }

    /** Adds toFragment as the root of this fragment's child manager, in containerId. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
        execute(fm);
    }

    protected void hideSoftInput() {
        View view = _mActivity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showSoftInput(final View view) {
        final InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        view.postDelayed(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT), 200);
    }

    /**
     * Runs the committed transactions now, so the caller sees their result. When the manager is
     * already executing (the call came from a lifecycle callback it is dispatching) it throws
     * before doing anything, and the manager runs them right after its current work.
     */
    static void execute(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // runs once the manager finishes its current transaction
        }
    }

    /** The SupportFragments of a manager, bottom to top (other libraries' fragments left out). */
    static List<SupportFragment> stackOf(FragmentManager fm) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment) {
                stack.add((SupportFragment) f);
            }
        }
        return stack;
    }

    /** The innermost visible SupportFragment under a manager, or null. */
    static SupportFragment activeFragment(FragmentManager fm) {
        List<SupportFragment> stack = stackOf(fm);
        for (int i = stack.size() - 1; i >= 0; i--) {
            SupportFragment f = stack.get(i);
            if (f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                SupportFragment child = activeFragment(f.getChildFragmentManager());
                return child != null ? child : f;
            }
        }
        return null;
    }
}
