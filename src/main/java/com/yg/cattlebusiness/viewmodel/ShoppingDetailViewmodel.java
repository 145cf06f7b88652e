/*
 * Sends a user id to Url.GET_MALL_USER and turns the JSON reply into a PackageBean of MallUserBean
 * with Gson, posting it for observers. The request passes 0 as the StringDialogCallback's second
 * argument, while the other requests in these view models pass 0 or 1.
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
import com.yg.cattlebusiness.bean.MallUserBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

import java.lang.reflect.Type;

/**
 * Loads one mall user and publishes the parsed reply in mallUserData. activity is null until
 * setContext is called.
 */
public class ShoppingDetailViewmodel extends ViewModel {
    private MutableLiveData<PackageBean<MallUserBean>> mallUserData;
    private Activity activity;
    public ShoppingDetailViewmodel(){
        mallUserData = new MutableLiveData<>();
    }

    public MutableLiveData<PackageBean<MallUserBean>> getMallUserData() {
        return mallUserData;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }


    public void getMallUser(String uid) {
        HttpParams mHttpParams = new HttpParams();
        // The uid argument is sent under the key id.
        mHttpParams.put("id",uid);
        HttpTool httpTool = HttpTool.getInstance(activity);
        httpTool.sendPost(Url.GET_MALL_USER, mHttpParams, 1, new StringDialogCallback(activity, 0) {
            @Override
            public void onSuccess(Response<String> response) {
                PackageBean<MallUserBean> data;
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type, so Gson fills a
                    // MallUserBean inside PackageBean.
                    Type type = new TypeToken<PackageBean<MallUserBean>>() {
                    }.getType();
                    data = gson.fromJson(response.body(), type);
                    // postValue may be called from a background thread; if parsing throws, nothing
                    // is posted.
                    mallUserData.postValue(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
