/*
 * Hosts four main pages in a ViewPager that is driven by a custom bottom bar and a pop-up send
 * panel. Each tab handler resets all four icons, marks its own icon, switches page without
 * animation and records the index in prePosition. Tabs 1 to 3 first require a stored token. The
 * two send items store a type and ask ViewPagerViewmodel for a permission check, and getResult
 * routes the answer to the send, real-name or VIP screen.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.bean.SearchConditionBean;
import com.yg.cattlebusiness.databinding.FragmentViewPagerUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.ChangeGeneralResultLiveData;
import com.yg.cattlebusiness.viewmodel.ChangeSearchResultLiveData;
import com.yg.cattlebusiness.viewmodel.ViewPagerViewmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPagerFragment
 */
public class ViewPagerFragment extends BaseBackFragment {

    private FragmentViewPagerUserBinding binding; // 绑定布局文件
    /**
     * Index of the page now shown, from 0 to 3 in fragmentList order. A tab handler does nothing
     * when its index already equals this value.
     */
    private int prePosition = 0;
    private List<BaseBackFragment> fragmentList; // 页面显示集合
    private String type = "";// 发布信息的类型
    private static final int FAST_CLICK_DELAY_TIME = 800;  // 快速点击间隔
    /**
     * This field is static, so the 800 ms window in isFastClick is shared by every instance and by
     * both callers: the send panel background and showCheckingFragment.
     */
    private static long lastClickTime;   //上次点击时间
    private ViewPagerViewmodel viewmodel;
    /**
     * Tracks the send panel rlSend: 1 while it is visible and 0 while it is gone. Only hideView
     * changes it.
     */
    private int isShow = 0;// 1是显示，0是未现实

    public static ViewPagerFragment newInstance() {
        return new ViewPagerFragment();
    }

    /**
     * 视图创建
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_pager_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======ViewPagerFragment=======");

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化一些view
     */
    @Override
    public void initView() {
        // The order of this list fixes the page indices used by setCurrentItem and prePosition: 0
        // is main, 1 is search results, 2 is the general list and 3 is the personal center.
        fragmentList = new ArrayList<>();
        fragmentList.add(MainFragment.newInstance());
        fragmentList.add(SearchResultFragment.newInstance());
        fragmentList.add(GeneralListFragment.newInstance());
        fragmentList.add(PersonalCenterFragment.newInstance());
        initViewmodel();
    }

    // 初始化viewmodel
    private void initViewmodel() {
        viewmodel = ViewModelProviders.of(this).get(ViewPagerViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getJurisdiction().observe(this, this::getResult);
    }

    /**
     * Only codes 1, 30001, 30002 and 30003 do anything; a null bean or any other code is ignored.
     * Code 1 passes the type chosen in the send panel on to SendInformationFragment.
     */
    private void getResult(BaseBean baseBean) {
        if (baseBean != null) {
            if (baseBean.getCode() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                startBrotherFragment(SendInformationFragment.newInstance(bundle));
            } else if (baseBean.getCode() == 30001) {
                tokenInvalid();
            } else if (baseBean.getCode() == 30002) { // 未实名认证
                // Switching the pager to page 3 before the next screen is started leaves the pager
                // on the personal page beneath that screen.
                showMyFragment();
                startBrotherFragment(RealNameFragment.newInstance());
                showToast(getResources().getString(R.string.toast_send_yz_fail));
            } else if (baseBean.getCode() == 30003) { // 非会员
                showMyFragment();
                startBrotherFragment(VipBuyFragment.newInstance());
                showToast(getResources().getString(R.string.toast_send_huiyuan_fail));
            }
        }

    }

    /**
     * 这里进行初始化一些数据
     */
    @Override
    public void initData() {
        binding.llHome.setOnClickListener(v -> {
            if (prePosition != 0){
                if (isShow == 1) {
                    hideView(1);
                }
                LogUtils.showLog("点击第一个按钮");
                initStatus();
                binding.imgHome.setImageResource(R.mipmap.home_p);
                binding.viewPager.setCurrentItem(0, false);
                prePosition = 0;
            }
        });
        // getBean receives an empty cat id, empty keywords and the management title string. These
        // are the same three fields that showFragment reads back and posts.
        binding.llManage.setOnClickListener(v -> showFragment(getBean("", "", getResources().getString(R.string.sygl))));
        binding.llFeed.setOnClickListener(v -> {
            // Without a token, an open send panel is closed and login is started instead of
            // switching pages.
            if (getAddressString("token").length() == 0) {
                if (isShow == 1) {
                    hideView(1);
                }
                activity.Login();
            } else {
                if (prePosition != 2) {
                    if (isShow == 1) {
                        hideView(1);
                    }
                    LogUtils.showLog("点击第三个按钮");
                    initStatus();
                    binding.imgFeed.setImageResource(R.mipmap.feed_p);
                    binding.viewPager.setCurrentItem(2, false);
                    prePosition = 2;
                    // This is posted only when the page actually changes, so tapping the tab again
                    // does not notify the general list.
                    ChangeGeneralResultLiveData.getInstance().updateValue(true);
                }

            }
        });
        binding.llMy.setOnClickListener(v ->
                showMyFragment()
        );

        // Passing isShow toggles the panel, because hideView shows it for 0 and hides it for any
        // other value.
        binding.imgSend.setOnClickListener(v -> hideView(isShow));

        binding.rlSend.setOnClickListener(v -> {
            // The panel closes only when at least 800 ms have passed since the last call to
            // isFastClick.
            if (!isFastClick()) {
                hideView(isShow);
            }

        });

        binding.llNiu.setOnClickListener(v -> {
            // type is stored before the request because getResult reads it when the permission
            // result arrives.
            type = "19";
            hideView(isShow);
            viewmodel.getVipAndReal(type);
        });

        binding.llFood.setOnClickListener(v -> {
            type = "20";
            hideView(isShow);
            viewmodel.getVipAndReal(type);

        });
    }

    @Override
    protected void releaseData() {
        if (viewmodel != null) {
            viewmodel.getJurisdiction().removeObservers(this);
        }
    }

    /**
     * Takes a search condition from outside this class. A null bean is ignored; any other bean
     * goes through showFragment.
     */
    public void dealResultlist(SearchConditionBean bean) {
        if (bean != null) {
            Log.i("YIGE", "ViewPagerFragment中dealResultlist方法接收到点击事件绑定");
            showFragment(bean);
        }
    }

    private void initStatus() {
        binding.imgHome.setImageResource(R.mipmap.home_n);
        binding.imgManage.setImageResource(R.mipmap.manage_n);
        binding.imgFeed.setImageResource(R.mipmap.feed_n);
        binding.imgMy.setImageResource(R.mipmap.my_n);
    }

    /**
     * Code 0 shows rlSend and sets isShow to 1; any other value hides rlSend and sets isShow to 0.
     * Callers pass isShow to toggle the panel, or pass 1 to force it closed.
     */
    private void hideView(int code) {
        if (code == 0) {
            binding.rlSend.setVisibility(View.VISIBLE);
            isShow = 1;
        } else {
            binding.rlSend.setVisibility(View.GONE);
            isShow = 0;
        }

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Keeps one page on each side of the current page alive. fragmentList must already have
        // been built by initView; a null list gives the adapter a count of 0.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(new YGViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList));
    }

    /**
     * 弟弟页面跳转
     *
     * @param targetFragment 页面fragment
     */
    public void startBrotherFragment(BaseBackFragment targetFragment) {
        start(targetFragment);
    }

    // FragmentPagerAdapter
    class YGViewPagerFragmentAdapter extends FragmentPagerAdapter {

        private List<BaseBackFragment> fragmentList; // 页面显示集合

        public YGViewPagerFragmentAdapter(FragmentManager fm, List<BaseBackFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            if (fragmentList == null) {
                return 0;
            } else {
                return fragmentList.size();
            }
        }

        /**
         * Left empty so that a page leaving the offscreen range stays attached, instead of being
         * detached as FragmentPagerAdapter does by default.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面
        }
    }

    /**
     * Returns true when less than 800 ms have passed since the previous call. The time is stored
     * on every call, even a fast one. So after a tap at 0 ms, taps at 500 and 1000 ms are fast,
     * but a tap at 1900 ms is not.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    /**
     * 点击事件
     */
    protected void showFragment(SearchConditionBean bean) {
        if (getAddressString("token").length() == 0) {
            if (isShow == 1) {
                hideView(1);
            }
            activity.Login();
        } else {
            if (prePosition != 1) {
                if (isShow == 1) {
                    hideView(1);
                }
                LogUtils.showLog("点击第二个按钮");
                initStatus();
                binding.imgManage.setImageResource(R.mipmap.manage_p);
                binding.viewPager.setCurrentItem(1, false);
                prePosition = 1;
                // A new bean copied from the given one is posted only when switching to page 1.
                // While page 1 is already showing, a new condition is dropped.
                ChangeSearchResultLiveData.getInstance().updateValue(getBean(bean.getCat_id(), bean.getPost_keywords(),
                        bean.getTitle()));
            }

        }
    }

    /**
     * Switches to page 3 first, then opens the check list unless the call falls within 800 ms of
     * the last isFastClick call. Without a token it shows a toast and starts login.
     */
    protected void showCheckingFragment() {
        showMyFragment();
        if (!isFastClick()) {
            if (getAddressString("token").length() != 0) {
                startBrotherFragment(CheckListFragment.newInstance());
            } else {
                showToast(getResources().getString(R.string.toast_token_fail));
                activity.Login();
            }
        }
    }

    /**
     * 点击切换到我的的页面
     */
    protected void showMyFragment() {
        // Follows the same token-checked pattern as the other tabs, for page 3. It is also called
        // from getResult and from SuccessfulOperationFragment before other screens are started.
        if (getAddressString("token").length() == 0) {
            if (isShow == 1) {
                hideView(1);
            }
            activity.Login();
        } else {
            if (prePosition != 3) {
                if (isShow == 1) {
                    hideView(1);
                }
                LogUtils.showLog("点击第四个按钮");
                initStatus();
                binding.imgMy.setImageResource(R.mipmap.my_p);
                binding.viewPager.setCurrentItem(3, false);
                prePosition = 3;
            }

        }

    }


}
