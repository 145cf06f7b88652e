/*
 * Registration screen that validates the phone number, verification code, password and agreement
 * checkbox before it asks RegisterViewmodel to register. initViewmodel subscribes to two LiveData
 * streams, one for the code-sending result and one for the registration result. The click handlers
 * in initData only trigger view model calls. Results come back through getYZM and register, which
 * show a toast and, after a successful registration, pop this fragment. releaseData detaches both
 * observers from this fragment.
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
import com.yg.cattlebusiness.databinding.FragmentRegisterBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.util.SendCode;
import com.yg.cattlebusiness.viewmodel.RegisterViewmodel;

public class RegisterFragment extends BaseBackFragment {
    private RegisterViewmodel registerViewmodel;
    private FragmentRegisterBinding binding;
    /**
     * Agreement flag kept in sync by the cbChild listener: 1 means agreed, 0 means not. It starts
     * at 1, so registration goes ahead unless the user unchecks the box.
     */
    private int isChoose = 1;

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and binding are created only on the first call. Later calls keep the same
        // binding and root view, so listeners set on binding views stay attached.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======RegisterFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        initViewmodel();
        showSoftInput(binding.etName);
    }

    private void initViewmodel() {
        //初始化ViewModelProvider
        registerViewmodel = ViewModelProviders.of(this).get(RegisterViewmodel.class);
        // The view model gets the hosting activity as its context before any request is sent
        // through it.
        registerViewmodel.setContext(activity);
        //订阅获取验证码
        registerViewmodel.getYzm().observe(this, this::getYZM);
        //订阅注册
        registerViewmodel.getRegisterMutableLiveData().observe(this, this::register);
    }

    /**
     * A code of 1 is success: the success toast is shown and the screen is popped. Any other code
     * shows the failure toast and keeps the form. A null bean is ignored.
     */
    private void register(BaseBean basebean) {
        if (basebean != null) {
            if (basebean.getCode() == 1) {
                showToast(getResources().getString(R.string.toast_register_success));
                pop();
            } else {
                showToast(getResources().getString(R.string.toast_register_fail));
            }
        }
    }


    /**
     * Same code check as register, but neither outcome navigates, so the user stays on the form to
     * type the code.
     */
    private void getYZM(BaseBean basebean) {
        if (basebean != null) {
            if (basebean.getCode() == 1) {
                showToast(getResources().getString(R.string.toast_get_pwd_success));
            } else {
                showToast(getResources().getString(R.string.toast_get_pwd_fail));
            }
        }
    }


    @Override
    public void initData() {
        //返回事件
        binding.tvBack.setOnClickListener(view -> {
            pop();
        });
        //查看协议
        binding.tvXieyi.setOnClickListener(view -> {
            start(AgreementFragment.newInstance());
        });
        binding.tvLogin.setOnClickListener(view -> {
            String name = binding.etName.getText().toString().trim();
            String pwd = binding.etPwd.getText().toString().trim();
            String yzm = binding.etYzm.getText().toString().trim();
            // Checks run in order and only the first failure is reported: name must be exactly 11
            // characters, code at least 4, password 8 to 16 inclusive, and then the agreement.
            // Example: a 10-character name shows the name toast even when every other field is
            // empty.
            if (name == null || "".equals(name) || name.length() != 11) {
                Toast.makeText(mContext, activity.getResources().getString(R.string.et_input_name), Toast.LENGTH_SHORT).show();
            } else if (yzm == null || "".equals(yzm) || yzm.length() < 4) {
                Toast.makeText(mContext, activity.getResources().getString(R.string.et_input_yzm), Toast.LENGTH_SHORT).show();
            } else if (pwd == null || "".equals(pwd) || pwd.length() > 16 || pwd.length() < 8) {
                Toast.makeText(mContext, activity.getResources().getString(R.string.et_input_pwd), Toast.LENGTH_SHORT).show();
            } else if (isChoose == 1) {
                registerViewmodel.register(name, yzm, pwd);
            } else {
                Toast.makeText(mContext, activity.getResources().getString(R.string.check_xieyi), Toast.LENGTH_SHORT).show();
            }

        });
        //获取验证码
        binding.getYzm.setOnClickListener(view -> {
            String name = binding.etName.getText().toString().trim();
            // Only the length is checked here; an empty field has length 0 and gets the phone
            // toast.
            if (name == null || name.length() != 11) {
                Toast.makeText(AppApplication.getInstance(), getResources().getString(R.string.toast_input_phone), Toast.LENGTH_SHORT).show();
            } else {
                // Each valid tap builds a new countdown on the getYzm view, running 60000 ms in
                // 1000 ms ticks. It starts before the send request goes out.
                SendCode sendCode = new SendCode(activity, 60000L, 1000L, binding.getYzm);
                sendCode.start();
                registerViewmodel.sendYZM(name);
            }
        });

        //是否同意协议选择
        binding.cbChild.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isChoose = 1;
            } else {
                isChoose = 0;
            }
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();//隐藏键盘
    }

    @Override
    protected void releaseData() {
        //注销监听
        if (registerViewmodel != null) {
            registerViewmodel.getYzm().removeObservers(this);
            registerViewmodel.getRegisterMutableLiveData().removeObservers(this);
        }
    }
}
