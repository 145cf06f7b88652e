/*
 * Requests order data for a given id from the shopping-order endpoint and publishes the
 * Gson-parsed reply in orderId for observers. setContext must come first, because the request
 * passes activity to HttpTool and to the dialog callback. The reply arrives later in onSuccess,
 * not as a return value.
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
import com.yg.cattlebusiness.bean.OrderBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

import java.lang.reflect.Type;

public class SendPayViewmodel extends ViewModel {
    /**
     * Holds the whole parsed order reply, not just an id.
     */
    private MutableLiveData<PackageBean<OrderBean>> orderId;
    private Activity activity;

    public SendPayViewmodel(){
        orderId = new MutableLiveData<>();
    }

    public MutableLiveData<PackageBean<OrderBean>> getOrderId() {
        return orderId;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    public void getResultList(String id) {
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("id",id);
        HttpTool httpTool = HttpTool.getInstance(activity);
        httpTool.sendPost(Url.SHOPPING_ORDER, mHttpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                PackageBean<OrderBean> data;
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<PackageBean<OrderBean>>() {
                    }.getType();
                    // If Gson cannot parse the body, the catch prints the error and orderId keeps
                    // its old value.
                    data = gson.fromJson(response.body(), type);
                    orderId.postValue(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
