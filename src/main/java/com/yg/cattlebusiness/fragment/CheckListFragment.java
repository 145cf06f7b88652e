/*
 * Hosts a two-page ViewPager holding CheckingFragment and CheckingRightFragment, switched by two
 * header tabs. Each tab click restyles both tabs, sets category_id and moves the pager. The list
 * fragments nested under those pages read category_id from here, by calling getParentFragment
 * twice, each time they request data.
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
import com.yg.cattlebusiness.databinding.FragmentCheckUserBinding;
import com.yg.cattlebusiness.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckListFragment extends BaseBackFragment {

    private FragmentCheckUserBinding binding;
    private List<BaseBackFragment> fragmentList;
    /**
     * Public so the nested lists can read it; it starts at "19" to match the first page and
     * changes only on a tab click.
     */
    public String category_id = "19";

    public static CheckListFragment newInstance() {
        CheckListFragment fragment = new CheckListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======CheckListFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(CheckingFragment.newInstance());
        fragmentList.add(CheckingRightFragment.newInstance());
        // The child fragment manager nests the pages under this fragment, which is what lets their
        // own children reach it as grandparent.
        binding.fragmentMainViewpager.setAdapter(new YGViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
    }

    @Override
    public void initData() {
        binding.back.setOnClickListener(view -> _mActivity.onBackPressed());
        binding.tvLeftNiuyuan.setOnClickListener(view -> {
            changeColor("#1FAB7A", "#ffffff");
            // Tab one pairs "19" with page 0; tab two pairs "20" with page 1.
            category_id = "19";
            binding.fragmentMainViewpager.setCurrentItem(0, true);
        });
        binding.tvRightSiliao.setOnClickListener(view -> {
            category_id = "20";
            changeColor("#ffffff", "#1FAB7A");
            binding.fragmentMainViewpager.setCurrentItem(1, true);
        });
    }

    /**
     * Swaps two colours between the tabs: the first argument becomes the left background and right
     * text colour, the second the right background and left text colour. So ("#1FAB7A", "#ffffff")
     * fills the left tab and leaves the right one white with coloured text.
     */
    private void changeColor(String stringOne, String stringTwo) {
        binding.tvLeftNiuyuan.setBackgroundColor(Color.parseColor(stringOne));
        binding.tvRightSiliao.setBackgroundColor(Color.parseColor(stringTwo));
        binding.tvLeftNiuyuan.setTextColor(Color.parseColor(stringTwo));
        binding.tvRightSiliao.setTextColor(Color.parseColor(stringOne));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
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
         * Empty, so the default FragmentPagerAdapter step that detaches a page's fragment is
         * skipped and pages moved off screen keep their views.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
