/*
 * Backs the personal center screen. getPersonalCenter fetches the user's center data from
 * Url.PERSONAL_CENTER, and logout posts a request to Url.LOGOUT. The center data is parsed with
 * Gson through a TypeToken into PackageBean<BasePersonalCenterBean> and posted to personalCenter;
 * the logout reply is parsed into a plain BaseBean and posted to isLogout. The screen reads them
 * through getPersonalCenterData and getIsLogout, and the two streams are separate so a refresh and
 * a logout reply never overwrite each other. setContext must supply the activity before either
 * request.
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
import com.yg.cattlebusiness.bean.BaseBean;
import com.yg.cattlebusiness.bean.BasePersonalCenterBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class PersonalCenterViewmodel extends ViewModel {
    private MutableLiveData<PackageBean<BasePersonalCenterBean>> personalCenter = new MutableLiveData<>();
    private MutableLiveData<BaseBean> isLogout = new MutableLiveData<>();
    private Activity activity;

    public MutableLiveData<BaseBean> getIsLogout() {
        return isLogout;
    }

    /**
     * Returns the personalCenter field; the getter's name differs from the field's name.
     */
    public MutableLiveData<PackageBean<BasePersonalCenterBean>> getPersonalCenterData() {
        return personalCenter;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    /**
     * 获取个人中心数据
     */
    public void getPersonalCenter() {
        // No parameters are sent, and the dialog callback is built with 0 where logout passes 1.
        HttpTool.getInstance(activity).sendPost(Url.PERSONAL_CENTER, null, 1, new StringDialogCallback(activity, 0) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<BasePersonalCenterBean>> typeToken = new TypeToken<PackageBean<BasePersonalCenterBean>>() {
                    };
                    PackageBean<BasePersonalCenterBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    personalCenter.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("deviceType", "android");
        HttpTool.getInstance(activity).sendPost(Url.LOGOUT, httpParams, 1, new StringDialogCallback(activity, 1) {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // BaseBean takes no type argument, so a plain class literal is enough here and
                    // no TypeToken is needed.
                    BaseBean bean = gson.fromJson(response.body(), BaseBean.class);
                    isLogout.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }
}
