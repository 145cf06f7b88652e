/*
 * Performs the login request. login sends the username, the password and a fixed device_type of
 * android to Url.LOGIN, then parses the JSON reply into PackageBean<LoginBean>. The result reaches
 * the screen only through the LiveData from getLogin, via postValue, so observers receive it on
 * the main thread. setContext has to be called before login, because both HttpTool and the dialog
 * callback are built from the stored activity.
 */
package com.yg.cattlebusiness.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.yg.cattlebusiness.HttpTools.HttpTool;
import com.yg.cattlebusiness.HttpTools.StringDialogCallback;
import com.yg.cattlebusiness.bean.LoginBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class LoginViewmodel extends ViewModel {
    private MutableLiveData<PackageBean<LoginBean>> login = new MutableLiveData<>();
    private Activity activity;

    public MutableLiveData<PackageBean<LoginBean>> getLogin() {
        return login;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    public void login(String username, String passwordStr) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("password", passwordStr);
        httpParams.put("username", username);
        httpParams.put("device_type", "android");
        HttpTool.getInstance(activity).sendPost(Url.LOGIN, httpParams, 0, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                // Gson is created outside the try, but only the parse and the post are guarded; a
                // parse error prints a trace and leaves the LiveData unchanged.
                Gson gson = new Gson();
                try {
                    // A TypeToken is needed so that the LoginBean type argument survives erasure
                    // and Gson can build the payload as a LoginBean.
                    TypeToken<PackageBean<LoginBean>> typeToken = new TypeToken<PackageBean<LoginBean>>() {
                    };
                    PackageBean<LoginBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    login.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
