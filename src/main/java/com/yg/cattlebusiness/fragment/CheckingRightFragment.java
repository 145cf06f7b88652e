/*
 * Hosts a second three-tab ViewPager built from the same three list fragments as CheckingFragment,
 * with the same tab colours, underline handling and click mapping. It differs in timing: initView
 * only builds the fragment list, and the adapter is attached in onLazyInitView, so no page
 * fragment is added until lazy init runs. The pages live in this fragment's child manager, which
 * keeps its parent reachable from them as their grandparent.
 */
package com.yg.cattlebusiness.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.databinding.FragmentCheckingRightUserBinding;
import com.yg.cattlebusiness.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckingRightFragment extends BaseBackFragment {

    private FragmentCheckingRightUserBinding binding;
    private List<BaseBackFragment> fragmentList;

    public static CheckingRightFragment newInstance() {
        CheckingRightFragment fragment = new CheckingRightFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checking_right_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======CheckingRightFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // Built here but not attached; onLazyInitView hands this list to the adapter, so initView
        // must run first, or the adapter would report 0 pages.
        fragmentList = new ArrayList<>();
        fragmentList.add(CattleLeftFragment.newInstance());
        fragmentList.add(CattleLeftTwoFragment.newInstance());
        fragmentList.add(CattleLeftThreeFragment.newInstance());
    }

    /**
     * Colours each tab's text and underline with the three strings in order, and resets the first
     * and third labels from resources; the second label is left as laid out.
     */
    private void initBtn(String stringOne, String stringTwo, String stringThree) {
        binding.tvOne.setTextColor(Color.parseColor(stringOne));
        binding.lineOne.setBackgroundColor(Color.parseColor(stringOne));
        binding.tvTwo.setTextColor(Color.parseColor(stringTwo));
        binding.lineTwo.setBackgroundColor(Color.parseColor(stringTwo));
        binding.tvThree.setTextColor(Color.parseColor(stringThree));
        binding.lineThree.setBackgroundColor(Color.parseColor(stringThree));
        binding.tvOne.setText(getResources().getString(R.string.text_kong)+getResources().getString(R.string.checking)+getResources().getString(R.string.text_kong));
        binding.tvThree.setText(getResources().getString(R.string.text_kong)+getResources().getString(R.string.closed)+getResources().getString(R.string.text_kong));
    }

    /**
     * Applies one visibility constant per underline; INVISIBLE keeps hidden lines in the layout.
     */
    private void isShowLine(int one, int two, int three) {
        binding.lineOne.setVisibility(one);
        binding.lineTwo.setVisibility(two);
        binding.lineThree.setVisibility(three);
    }

    @Override
    public void initData() {
        // Tabs one to three move fragmentViewpagerRight to pages 0 to 2.
        binding.llOne.setOnClickListener(view -> {
            initBtn("#1FAB7A", "#666666", "#666666");
            isShowLine(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            binding.fragmentViewpagerRight.setCurrentItem(0, true);
        });
        binding.llTwo.setOnClickListener(view -> {
            initBtn("#666666", "#1FAB7A", "#666666");
            isShowLine(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            binding.fragmentViewpagerRight.setCurrentItem(1, true);
        });
        binding.llThree.setOnClickListener(view -> {
            initBtn("#666666", "#666666", "#1FAB7A");
            isShowLine(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            binding.fragmentViewpagerRight.setCurrentItem(2, true);
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The adapter is attached only here, so the three list fragments are created when this
        // page is lazily initialised rather than when its view is built.
        binding.fragmentViewpagerRight.setAdapter(new YGViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
    }

    @Override
    protected void releaseData() {
    }

    //viewPager适配器
    class YGViewPagerFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseBackFragment> fragmentList;

        public YGViewPagerFragmentAdapter(FragmentManager fm, List<BaseBackFragment> mFragmentList) {
            super(fm);
            fragmentList = mFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        /**
         * Empty, so pages moved off screen are not detached and keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
