/*
 * Hosts a three-page ViewPager of CattleLeftFragment, CattleLeftTwoFragment and
 * CattleLeftThreeFragment under a row of three tabs. Each tab click recolours all tabs through
 * initBtn, shows only its own underline through isShowLine and moves the pager to its page. The
 * pager is filled in initView, and the pages sit in this fragment's child manager, so this
 * fragment's own parent is their grandparent.
 */
package com.yg.cattlebusiness.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.databinding.FragmentCheckingUserBinding;

import java.util.ArrayList;
import java.util.List;

public class CheckingFragment extends BaseBackFragment {

    private FragmentCheckingUserBinding binding;
    private List<BaseBackFragment> fragmentList;

    public static CheckingFragment newInstance() {
        CheckingFragment fragment = new CheckingFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checking_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(CattleLeftFragment.newInstance());
        fragmentList.add(CattleLeftTwoFragment.newInstance());
        fragmentList.add(CattleLeftThreeFragment.newInstance());
        // The child fragment manager makes this fragment the parent of the three pages.
        binding.fragmentViewpager.setAdapter(new YGViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
    }

    /**
     * Each argument is the colour for one tab's text and underline; the chosen tab gets "#1FAB7A"
     * and the others "#666666". It also resets the first and third labels to their resource
     * strings wrapped in text_kong, while the second label keeps its laid-out text.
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
     * Takes View visibility constants; the handlers pass VISIBLE for the chosen tab and INVISIBLE
     * for the rest, so hidden lines still keep their space in the row.
     */
    private void isShowLine(int one, int two, int three) {
        binding.lineOne.setVisibility(one);
        binding.lineTwo.setVisibility(two);
        binding.lineThree.setVisibility(three);
    }

    @Override
    public void initData() {
        // Tabs one, two and three map to pager pages 0, 1 and 2.
        binding.llOne.setOnClickListener(view -> {
            initBtn("#1FAB7A", "#666666", "#666666");
            isShowLine(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
            binding.fragmentViewpager.setCurrentItem(0, true);
        });
        binding.llTwo.setOnClickListener(view -> {
            initBtn("#666666", "#1FAB7A", "#666666");
            isShowLine(View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            binding.fragmentViewpager.setCurrentItem(1, true);
        });
        binding.llThree.setOnClickListener(view -> {
            initBtn("#666666", "#666666", "#1FAB7A");
            isShowLine(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            binding.fragmentViewpager.setCurrentItem(2, true);
        });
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
         * Empty, so fragments for pages moved off screen are not detached and keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
