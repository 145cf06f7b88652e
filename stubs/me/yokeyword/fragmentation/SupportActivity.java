/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation.SupportActivity), written from
 * its callers over android.support.v4.app (support-fragment 28.0.0): root fragment, start on top
 * of the current one, and back presses routed to the innermost visible fragment first.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class SupportActivity extends FragmentActivity {

    /** Adds the root fragment into containerId, without a back stack entry. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
        SupportFragment.execute(fm);
    }

    /** Puts toFragment on top of the current top fragment, on the back stack. */
    public void start(SupportFragment toFragment) {
        List<SupportFragment> stack = SupportFragment.stackOf(getSupportFragmentManager());
        stack.get(stack.size() - 1).start(toFragment);
    }

    /**
     * The innermost visible fragment gets the back press first, then each of its parents; when
     * none handles it, onBackPressedSupport().
     */
    @Override
    public void onBackPressed() {
        for (Fragment f = SupportFragment.activeFragment(getSupportFragmentManager()); f != null; f = f.getParentFragment()) {
            if (f instanceof SupportFragment && ((SupportFragment) f).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /** Pops the top fragment, or finishes the activity at the root. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            SupportFragment.execute(fm);
        } else {
            finish();
        }
    }
}
