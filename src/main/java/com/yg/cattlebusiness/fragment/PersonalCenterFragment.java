/*
 * Shows the user's profile page and its menu. On lazy init it asks PersonalCenterViewmodel for the
 * profile. The observed result is drawn and also saved under head_pic, nickname, is_vip and
 * is_renzheng. onSupportVisible redraws from those saved values each time the page is shown, so
 * values other pages save, such as the nickname and is_renzheng that RealNameFragment saves,
 * appear on return. Menu rows open sibling pages through the parent ViewPagerFragment, but only if
 * the click is not a fast repeat and a non-empty token is saved. initData must run before
 * onLazyInitView, because only initViewmodel assigns viewmodel.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.bean.BasePersonalCenterBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentPersonalCenterUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.ChangePersionalCenterLiveData;
import com.yg.cattlebusiness.viewmodel.PersonalCenterViewmodel;

/**
 * @Description: 我的
 */
public class PersonalCenterFragment extends BaseBackFragment {


    /**
     * Set once, on the first onCreateView, and reused while mViewGroup is kept.
     */
    private FragmentPersonalCenterUserBinding binding;
    private PersonalCenterViewmodel viewmodel;

    public static PersonalCenterFragment newInstance() {
        return new PersonalCenterFragment();
    }

    @Override
    public void initView() {
        // "#00000000" has zero alpha, so the status bar is drawn fully transparent over this page.
        StatusBarCompat.setStatusBarColor(getActivity(), Color.parseColor("#00000000"), true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The answer arrives asynchronously through the getPersonalCenterData observer, which
        // calls getPersonalCenter.
        viewmodel.getPersonalCenter();
    }

    /**
     * In milliseconds. A guarded click within this time of the previous guarded click is ignored.
     */
    private static final int FAST_CLICK_DELAY_TIME = 800;// 快速点击间隔
    /**
     * Static, so one timestamp is shared by every instance and every guarded row. A tap on one row
     * within 800 ms of a tap on another row is also dropped.
     */
    private static long lastClickTime;// 上次点击时间

    /**
     * Opens fragment as a sibling page. The cast requires this fragment to be hosted as a child of
     * a ViewPagerFragment, otherwise it throws ClassCastException. An empty saved token means no
     * signed-in user, so the user gets a toast and is sent to login instead.
     */
    private void goFragment(BaseBackFragment fragment) {
        if (isFastClick()) {

        } else {
            String token = getAddressString("token");
            if (token.length() != 0) {
                ((ViewPagerFragment) getParentFragment()).startBrotherFragment(fragment);
            } else {
                showToast(getResources().getString(R.string.toast_token_fail));
                activity.Login();
            }
        }
    }

    /**
     * Same route as the rlTwo row, exposed to other callers.
     */
    protected void showCheckingFragment() {
        goFragment(CheckListFragment.newInstance());
    }

    @Override
    public void initData() {
        // Runs first, so the observers are registered before any click can trigger logout.
        initViewmodel();

        binding.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goFragment(EditDataFragment.newInstance());
            }
        });

        binding.rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_renzheng is saved as 1 or 0 by getPersonalCenter and set to 1 by
                // RealNameFragment on success. When it is 1, only a toast is shown, with no
                // fast-click or token check.
                int is_renzheng = getAddressInt("is_renzheng");
                if (is_renzheng == 1) {
//                    已认证
                    showToast(getResources().getString(R.string.toast_yanzheng_success));
                } else {
                    goFragment(RealNameFragment.newInstance());
                }
            }
        });
        binding.rlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goFragment(CheckListFragment.newInstance());
            }
        });
        binding.rlThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goFragment(VipBuyFragment.newInstance());
            }
        });
        binding.rlFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goFragment(EditPwdFragment.newInstance());
            }
        });
        // The guard is written inline instead of using goFragment, because this row calls
        // viewmodel.logout rather than opening a page. The result comes back through logoutResult.
        binding.rlSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {

                } else {
//                    退出
                    String token = getAddressString("token");
                    if (token.length() != 0) {
                        viewmodel.logout();
                    } else {
                        showToast(getResources().getString(R.string.toast_token_fail));
                        activity.Login();
                    }
                }
            }
        });
        // This row and rlFive open the same article page and differ only in the id (2 here, 1
        // there) and the title put in the bundle.
        binding.rlSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFastClick()) {

                } else {
                    String token = getAddressString("token");
                    if (token.length() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 2);
                        bundle.putString("title", getResources().getString(R.string.lxwm));
                        ((ViewPagerFragment) getParentFragment()).startBrotherFragment(DetailsOfTheArticleFragment.newInstance(bundle));
                    } else {
                        showToast(getResources().getString(R.string.toast_token_fail));
                        activity.Login();
                    }
                }
            }
        });
        binding.rlFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isFastClick()) {

                } else {
                    String token = getAddressString("token");
//                    公司介绍
                    if (token.length() != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", 1);
                        bundle.putString("title", getResources().getString(R.string.gsjj));
                        ((ViewPagerFragment) getParentFragment()).startBrotherFragment(DetailsOfTheArticleFragment.newInstance(bundle));
                    } else {
                        showToast(getResources().getString(R.string.toast_token_fail));
                        activity.Login();
                    }
                }
            }
        });
        // The avatar, imgEdit and rlZiliao all lead to EditDataFragment.
        binding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goFragment(EditDataFragment.newInstance());
            }
        });
        binding.rlZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goFragment(EditDataFragment.newInstance());
            }
        });

    }

    @Override
    protected void releaseData() {
        // viewmodel stays null if initData never ran, so it is checked. The
        // ChangePersionalCenterLiveData observer is removed in every case.
        if (viewmodel != null) {
            viewmodel.getPersonalCenterData().removeObservers(this);
            viewmodel.getIsLogout().removeObservers(this);
        }
        ChangePersionalCenterLiveData.getInstance().removeObservers(this);
    }

    /**
     * Only the value 1 refreshes the avatar and name from the saved head_pic and nickname; any
     * other value is ignored.
     */
    private void changeData(Integer integer) {
        if (integer == 1) {
            if (getAddressString("head_pic") != null)
                Glide.with(getActivity()).load(getAddressString("head_pic")).into(binding.imgHead);
            binding.name.setText(getAddressString("nickname"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call. Later calls reuse mViewGroup and the same
        // binding, so view state survives recreating the view.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======PersonalCenterFragment=======");
        } else {
            LogUtils.showLog("======11111PersonalCenterFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    private void initViewmodel() {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewmodel = ViewModelProviders.of(this).get(PersonalCenterViewmodel.class);
        viewmodel.setContext(activity);
        ChangePersionalCenterLiveData.getInstance().observe(this, this::changeData);
        viewmodel.getPersonalCenterData().observe(this, this::getPersonalCenter);
        viewmodel.getIsLogout().observe(this, this::logoutResult);

    }

    /**
     * A null value is ignored. Code 1 clears all shared preferences, token included, before going
     * to login. 30001 goes to tokenInvalid, and any other code shows a failure toast.
     */
    private void logoutResult(BaseBean baseBean) {
        if (baseBean == null) {
        } else {
            if (baseBean.getCode() == 1) {
                showToast(getResources().getString(R.string.toast_logout_ok));
                AppApplication.mSharedPref.clear();
                activity.Login();
                return;
            }
            if (baseBean.getCode() == 30001) {
                tokenInvalid();
                return;
            }
            showToast(getResources().getString(R.string.toast_logout_fail));
        }
    }

    /**
     * Handles only code 1 with non-null data, plus code 30001. Null, other codes, and code 1
     * without data change nothing and show no toast. The nickname falls back to the mobile number
     * when user_nickname is null or empty; for example, with user_nickname "" the name shown and
     * saved is the mobile.
     */
    private void getPersonalCenter(PackageBean<BasePersonalCenterBean> basePersonalCenterBeanPackageBean) {
        if (basePersonalCenterBeanPackageBean == null) {
        } else {
            if (basePersonalCenterBeanPackageBean.getCode() == 1) {
                if (basePersonalCenterBeanPackageBean.getData() != null) {
                    saveAddressString("head_pic", basePersonalCenterBeanPackageBean.getData().getAvatar());
                    Glide.with(getActivity()).load(basePersonalCenterBeanPackageBean.getData().getAvatar()).into(binding.imgHead);
                    if (basePersonalCenterBeanPackageBean.getData().getUser_nickname() == null || basePersonalCenterBeanPackageBean.getData().getUser_nickname().length() == 0) {
                        saveAddressString("nickname", basePersonalCenterBeanPackageBean.getData().getMobile());
                        binding.name.setText(basePersonalCenterBeanPackageBean.getData().getMobile());
                    } else {
                        binding.name.setText(basePersonalCenterBeanPackageBean.getData().getUser_nickname());
                        saveAddressString("nickname", basePersonalCenterBeanPackageBean.getData().getUser_nickname());
                    }

                    // Any is_vip other than 1 is saved as 0 and hides the badge, so the saved
                    // value is always 0 or 1.
                    if (basePersonalCenterBeanPackageBean.getData().getIs_vip() == 1) {
                        saveAddressInt("is_vip", 1);
                        binding.imgVip.setVisibility(View.VISIBLE);
                    } else {
                        saveAddressInt("is_vip", 0);
                        binding.imgVip.setVisibility(View.GONE);
                    }
                    if (basePersonalCenterBeanPackageBean.getData().getIs_real() == 1) {
                        saveAddressInt("is_renzheng", 1);
                        binding.tvOne.setText(getResources().getString(R.string.yyz));
                    } else {
                        saveAddressInt("is_renzheng", 0);
                        binding.tvOne.setText(getResources().getString(R.string.wyz));
                    }
                }
                // Returns even when data is null, so code 1 is never reported as a failure.
                return;
            }
            if (basePersonalCenterBeanPackageBean.getCode() == 30001) {
                tokenInvalid();
                return;
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Redraws from saved values, not from a new request, so this reflects whatever was last
        // saved by this page or another.
        if (getAddressInt("is_vip") == 1) {
            binding.imgVip.setVisibility(View.VISIBLE);
        } else {
            binding.imgVip.setVisibility(View.GONE);
        }
        // A null or empty head_pic shows the bundled default header image instead.
        if (getAddressString("head_pic") != null && getAddressString("head_pic").length() != 0) {
            Picasso.with(getActivity()).load(getAddressString("head_pic")).into(binding.imgHead);
        } else {
            Picasso.with(getActivity()).load(R.mipmap.header).into(binding.imgHead);
        }
        binding.name.setText(getAddressString("nickname"));
        if (getAddressInt("is_renzheng") == 1) {
            binding.tvOne.setText(getResources().getString(R.string.yyz));
        } else {
            binding.tvOne.setText(getResources().getString(R.string.wyz));
        }
    }

    /**
     * Returns true when less than 800 ms have passed since the previous call. It records the time
     * on every call, even a rejected one. Example: calls at t, t+500 and t+1000 give false, true,
     * true, because the third is measured from t+500, so steady taps 500 ms apart stay blocked.
     * The very first call compares with 0 and returns false.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();

        boolean flag;
        if (time - lastClickTime < FAST_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }

        lastClickTime = time;

        return flag;
    }
}
