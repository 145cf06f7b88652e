/*
 * Runs the login form and, on a successful reply, stores the session token and user profile before
 * leaving the screen. The login button set in initData checks the phone and password locally and
 * calls LoginViewmodel.login. The reply reaches dealResult through the observer that initView
 * registers, and releaseData removes it. A link on the form opens RegisterFragment on top of this
 * screen.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.LoginBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.bean.UserBean;
import com.yg.cattlebusiness.databinding.FragmentLoginUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.LoginViewmodel;

/** 登陆 */
public class LoginFragment extends BaseBackFragment {
    private FragmentLoginUserBinding fragmentLoginBinding;
    private LoginViewmodel loginViewmodel;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later calls keep the first binding and view.
        if (null == mViewGroup) {
            fragmentLoginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_user, container, false);
            mViewGroup = (ViewGroup) fragmentLoginBinding.getRoot();
            LogUtils.showLog("======LoginFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        loginViewmodel = ViewModelProviders.of(this).get(LoginViewmodel.class);
        loginViewmodel.setContext(activity);
        loginViewmodel.getLogin().observe(this, this::dealResult);
    }

    private void dealResult(PackageBean<LoginBean> bean) {
        if (null != bean) {
            // Only code 1 saves anything, and getData() and its user are read without null checks,
            // so a success reply must carry both. Any other code shows a failure toast and the
            // form stays open; a null reply is ignored.
            if (bean.getCode() == 1) {
                showToast(getResources().getString(R.string.toast_login_success));
                saveAddressString("token", bean.getData().getToken());
                UserBean userBean = bean.getData().getUser();
                // A null or empty avatar is stored as an empty string rather than null.
                if (null == userBean.getAvatar() || 0 == userBean.getAvatar().length()) {
                    saveAddressString("head_pic", "");
                } else {
                    saveAddressString("head_pic", userBean.getAvatar());
                }
                // With no nickname, the mobile number is stored under nickname instead.
                if (null == userBean.getUser_nickname() || 0 == userBean.getUser_nickname().length()) {
                    saveAddressString("nickname", userBean.getMobile());
                } else {
                    saveAddressString("nickname", userBean.getUser_nickname());
                }
                // is_vip, and is_renzheng (taken from is_real), are saved as 1 only for an exact
                // 1; any other value, such as 2, becomes 0.
                if (userBean.getIs_vip() == 1) {
                    saveAddressInt("is_vip", 1);
                } else {
                    saveAddressInt("is_vip", 0);
                }
                if (userBean.getIs_real() == 1) {
                    saveAddressInt("is_renzheng", 1);
                } else {
                    saveAddressInt("is_renzheng", 0);
                }
                // The remaining fields are stored as received, then pop returns to the previous
                // screen.
                saveAddressString("idcard", userBean.getIdcard());
                saveAddressString("address", userBean.getAddress());
                saveAddressInt("province", userBean.getProvince());
                saveAddressInt("city", userBean.getCity());
                saveAddressInt("district", userBean.getDistrict());
                pop();
            } else {
                showToast(getResources().getString(R.string.toast_login_fail));
            }
        }
    }

    @Override
    public void initData() {
        fragmentLoginBinding.tvGotoRegister.setOnClickListener(v -> start(RegisterFragment.newInstance()));
        fragmentLoginBinding.back.setOnClickListener(v -> pop());
        fragmentLoginBinding.tvLogin.setOnClickListener(v -> {
            String name = fragmentLoginBinding.etName.getText().toString().trim();
            String pwd = fragmentLoginBinding.etPwd.getText().toString().trim();
            // Same limits as the password form: the name must be exactly 11 characters and the
            // password 8 to 16 after trimming. The name is checked first, so with both wrong only
            // the phone toast appears.
            if (null != name && !"".equals(name) && 11 == name.length()) {
                if (null != pwd && !"".equals(pwd) && 16 >= pwd.length() && 8 <= pwd.length()) {
                    loginViewmodel.login(name, pwd);
                } else {
                    Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.toast_input_pwd), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.toast_input_phone), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void releaseData() {
        if (null != loginViewmodel) {
            loginViewmodel.getLogin().removeObservers(this);
        }
    }
}
