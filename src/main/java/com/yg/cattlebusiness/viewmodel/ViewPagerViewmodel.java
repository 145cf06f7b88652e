/*
 * Sends a category id to Url.GET_CHECK_VIP_REAL and publishes the Gson-parsed BaseBean reply in
 * jurisdiction for observers. setContext must precede getVipAndReal, because the request passes
 * activity to HttpTool and to the dialog callback. The result arrives later in onSuccess, not as a
 * return value.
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

public class ViewPagerViewmodel extends ViewModel {
    private MutableLiveData<BaseBean> jurisdiction;
    private Activity activity;

    public ViewPagerViewmodel() {
        jurisdiction = new MutableLiveData<>();
    }

    public MutableLiveData<BaseBean> getJurisdiction() {
        return jurisdiction;
    }

    //上下文
    public void setContext(Activity activity) {
        this.activity = activity;
    }
    public void getVipAndReal(String categoryId) {
         HttpParams mHttpParams = new HttpParams();
         mHttpParams.put("category_id", categoryId);

         HttpTool httpTool = HttpTool.getInstance(activity);
         httpTool.sendPost(Url.GET_CHECK_VIP_REAL, mHttpParams, 1, new StringDialogCallback(activity, 1) {
             @Override
             public void onSuccess(Response<String> response) {
                BaseBean data;
                 try {
                     Gson gson = new Gson();
                     // Parsed into the plain BaseBean class, so no TypeToken is needed. A parse
                     // failure is printed and leaves jurisdiction unchanged.
                     data = gson.fromJson(response.body(), BaseBean.class);
                     jurisdiction.postValue(data);
                     } catch (Exception e) {
                     e.printStackTrace();
                 }
             }
         });
    }
    }
