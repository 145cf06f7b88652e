/*
 * Runs a password-change form: the user enters a phone number, requests a verification code, then
 * submits the phone, that code and a new password. Button handlers set in initData check the
 * inputs locally and call EditPwdViewModel. Its two LiveData results come back to sendYZM and
 * editPWD through the observers that initView registers. initView must run before any click, since
 * both handlers use editPwdViewModel, and releaseData detaches both observers.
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
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.databinding.FragmentEditPwdBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.util.SendCode;
import com.yg.cattlebusiness.viewmodel.EditPwdViewModel;

/** 修改密码注册 */
public class EditPwdFragment extends BaseBackFragment {

    private FragmentEditPwdBinding binding;
    private EditPwdViewModel editPwdViewModel;

    public static EditPwdFragment newInstance() {
        return new EditPwdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and mViewGroup are set together only when no view exists yet, so a repeated
        // onCreateView keeps the first inflated layout and its binding instead of inflating again.
        if (null == mViewGroup) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_pwd, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======EditPwdFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        editPwdViewModel = ViewModelProviders.of(this).get(EditPwdViewModel.class);
        editPwdViewModel.setContext(activity);

        //验证码与修改密码结果
        editPwdViewModel.getYzm().observe(this, this::sendYZM);
        editPwdViewModel.getEditPwd().observe(this, this::editPWD);

        showSoftInput(binding.etPhone);
    }

    //修改密码
    private void editPWD(BaseBean bean) {
        // A null result is ignored. Any non-null result, success (code 1) or not, ends by leaving
        // this screen and calling activity.Login(), so a failed change still goes on to login and
        // only the toast differs.
        if (null != bean) {
            if (bean.getCode() == 1) {
                showToast(getResources().getString(R.string.toast_register_success));
            } else {
                showToast(getResources().getString(R.string.toast_register_fail));
            }
            pop();
            activity.Login();
        }
    }

    @Override
    public void initData() {
        binding.back.setOnClickListener(v -> pop());
        binding.sendYzm.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString().trim();
            // The phone must be exactly 11 characters after trimming. Only then does a SendCode
            // countdown start on the send button, 60000 ms in total with a 1000 ms tick, alongside
            // the code request.
            if (null != phone && 11 == phone.length()) {
                new SendCode(activity, 60000, 1000, binding.sendYzm).start();
                editPwdViewModel.sendYZM(phone);
            } else {
                Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.toast_input_phone), Toast.LENGTH_SHORT).show();
            }
        });

        binding.tvOk.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString().trim();
            String pwd = binding.etNewPwd.getText().toString().trim();
            String yzm = binding.etName.getText().toString().trim();
            // Checks run in the order phone, code, password and stop at the first failure with its
            // own toast: phone exactly 11 characters, code from etName at least 4, password 8 to
            // 16. For example, a 7-character password with a valid phone and code shows
            // et_input_pwd and sends nothing.
            if (null != phone && !"".equals(phone) && 11 == phone.length()) {
                if (null != yzm && !"".equals(yzm) && 4 <= yzm.length()) {
                    if (null != pwd && !"".equals(pwd) && 16 >= pwd.length() && 8 <= pwd.length()) {
                        editPwdViewModel.editPwd(phone, yzm, pwd);
                    } else {
                        Toast.makeText(mContext, activity.getResources().getString(R.string.et_input_pwd), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, activity.getResources().getString(R.string.et_input_yzm), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, activity.getResources().getString(R.string.et_input_name), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void releaseData() {
        if (null != editPwdViewModel) {
            editPwdViewModel.getEditPwd().removeObservers(this);
            editPwdViewModel.getYzm().removeObservers(this);
        }
    }

    //获取验证码
    private void sendYZM(BaseBean bean) {
        // Code 1 means the code was sent, 30001 hands off to tokenInvalid, and any other code
        // shows the failure toast; a null result does nothing.
        if (null != bean) {
            if (bean.getCode() == 1) {
                showToast(getResources().getString(R.string.toast_get_pwd_success));
            } else if (30001 == bean.getCode()) {
                tokenInvalid();
            } else {
                showToast(getResources().getString(R.string.toast_get_pwd_fail));
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }
}
