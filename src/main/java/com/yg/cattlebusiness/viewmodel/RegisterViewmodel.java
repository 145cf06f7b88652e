/*
 * Runs sign-up in two steps. sendYZM asks Url.SENDYZM to issue a verification code for a username,
 * and register then sends the username, that code and a password to Url.REGISTER. Both methods
 * parse the JSON reply into a BaseBean with Gson and post it to their own LiveData, yzm and
 * registerMutableLiveData, which the screen reads through the matching getters. The code is not
 * stored here, so the caller must pass the one the user received. setContext must set the activity
 * before either call.
 */
package com.yg.cattlebusiness.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.yg.cattlebusiness.HttpTools.HttpTool;
import com.yg.cattlebusiness.HttpTools.StringDialogCallback;
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class RegisterViewmodel extends ViewModel {
    private MutableLiveData<BaseBean> yzm = new MutableLiveData<>();
    private MutableLiveData<BaseBean> registerMutableLiveData = new MutableLiveData<>();
    private Activity activity;

    public MutableLiveData<BaseBean> getYzm() {
        return yzm;
    }

    public MutableLiveData<BaseBean> getRegisterMutableLiveData() {
        return registerMutableLiveData;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    /**
     * 获取验证码
     */
    public void sendYZM(String username) {
        HttpParams httpParams = new HttpParams();
        // Only the username is sent, unlike EditPwdViewModel.sendYZM, which also sends a type and
        // the saved token.
        httpParams.put("username", username);
        HttpTool.getInstance(activity).sendPost(Url.SENDYZM, httpParams, 0, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(response.body(), BaseBean.class);
                    // postValue hands the parsed reply to observers on the main thread; a parse
                    // failure posts nothing.
                    yzm.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * 注册
     */
    public void register(String user, String code, String pwd) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", user);
        // The code is the one requested through sendYZM, but this method does not check that
        // sendYZM was called.
        httpParams.put("verification_code", code);
        httpParams.put("password", pwd);
        HttpTool.getInstance(activity).sendPost(Url.REGISTER, httpParams, 0, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(response.body(), BaseBean.class);
                    registerMutableLiveData.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
