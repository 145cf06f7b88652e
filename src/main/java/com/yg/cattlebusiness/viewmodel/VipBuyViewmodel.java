/*
 * Runs two independent requests: one fetches a list of BuyVipBean entries, and the other requests
 * an order for one auth_id. Each publishes its Gson-parsed reply into its own LiveData. Both need
 * setContext first, because activity goes to HttpTool and to the dialog callback. Results arrive
 * asynchronously in onSuccess. A reply that fails to parse is only printed and leaves its LiveData
 * unchanged, so observers see no new value.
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
import com.yg.cattlebusiness.bean.BuyVipBean;
import com.yg.cattlebusiness.bean.OrderBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

import java.lang.reflect.Type;
import java.util.List;

public class VipBuyViewmodel extends ViewModel {
    /**
     * Receives the list reply from getVipBuyList.
     */
    private MutableLiveData<PackageBean<List<BuyVipBean>>> vipBuy ;
    /**
     * Receives the order reply from getUserOrder.
     */
    private MutableLiveData<PackageBean<OrderBean>> orderBean ;
    private Activity activity;

    public VipBuyViewmodel() {

        vipBuy = new MutableLiveData<>();
        orderBean = new MutableLiveData<>();
    }

    public MutableLiveData<PackageBean<OrderBean>> getOrderBean() {
        return orderBean;
    }

    public MutableLiveData<PackageBean<List<BuyVipBean>>> getVipBuy() {
        return vipBuy;
    }

    //上下文
    public void setContext(Activity activity) {
        this.activity = activity;
    }

    //获取认证list
    public void getVipBuyList() {
        HttpTool httpTool = HttpTool.getInstance(activity);
        // This request takes no parameters, so null is passed in place of HttpParams.
        httpTool.sendPost(Url.BUY_VIP, null, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                PackageBean<List<BuyVipBean>> data;
                try {
                    Gson gson = new Gson();
                    // The nested TypeToken keeps the List element type, so Gson builds BuyVipBean
                    // items rather than plain maps.
                    Type type = new TypeToken<PackageBean<List<BuyVipBean>>>() {
                    }.getType();
                    data = gson.fromJson(response.body(), type);
                    vipBuy.postValue(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //获取订单
    public void getUserOrder(int auth_id) {
        HttpParams mHttpParams = new HttpParams();
        // auth_id is put as text by string concatenation; for example, 7 becomes "7".
        mHttpParams.put("auth_id", auth_id + "");

        HttpTool httpTool = HttpTool.getInstance(activity);
        httpTool.sendPost(Url.USER_ORDER, mHttpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                PackageBean<OrderBean> data;
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<PackageBean<OrderBean>>() {
                    }.getType();
                    data = gson.fromJson(response.body(), type);
                    // Posted whatever status the reply carries; only a parse failure, caught
                    // below, skips the post.
                    orderBean.postValue(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
