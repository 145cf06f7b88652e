/*
 * Handles payment of an order in two steps. getPayDetail loads the order's payment details from
 * Url.BUY_VIP_ORDER, and requestPay asks Url.PAY to start payment through a chosen channel. Each
 * reply is parsed by Gson through a TypeToken and posted to its own LiveData, payData or
 * requestPayResult, which the screen observes. The order id is the only input the two calls share,
 * and the caller passes it in each time; both requests use the activity set by setContext.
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
import com.yg.cattlebusiness.bean.BasePayResultBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.bean.PayDataBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class PayViewmodel extends ViewModel {
    private Activity activity;
    /**
     * Holds the order details returned by getPayDetail.
     */
    private MutableLiveData<PackageBean<PayDataBean>> payData = new MutableLiveData<>();
    /**
     * Holds the server's reply to requestPay; it is kept separate so that reloading the details
     * does not overwrite a pay result.
     */
    private MutableLiveData<PackageBean<BasePayResultBean>> requestPayResult = new MutableLiveData<>();

    public MutableLiveData<PackageBean<BasePayResultBean>> getRequestPayResult() {
        return requestPayResult;
    }

    public MutableLiveData<PackageBean<PayDataBean>> getPayData() {
        return payData;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    public void getPayDetail(String orderId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", orderId);
        HttpTool.getInstance(activity).sendPost(Url.BUY_VIP_ORDER, httpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<PayDataBean>> typeToken = new TypeToken<PackageBean<PayDataBean>>() {
                    };
                    PackageBean<PayDataBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    payData.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void requestPay(int payType, String orderId) {
        HttpParams param = new HttpParams();
        // Concatenating with an empty string turns the id into text, so a null id would be sent as
        // the text null.
        param.put("order_id", orderId + "");
        // Only payType 1 selects alipay; every other value, for example 0 or 2, falls through to
        // wxpay.
        if (payType == 1) {
            param.put("pay_type", "alipay");
        } else {
            param.put("pay_type", "wxpay");
        }
        HttpTool.getInstance(activity).sendPost(Url.PAY, param, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<BasePayResultBean>> typeToken = new TypeToken<PackageBean<BasePayResultBean>>() {
                    };
                    PackageBean<BasePayResultBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    // On a parse failure the catch prints the trace and nothing is posted, so
                    // observers of requestPayResult receive no reply.
                    requestPayResult.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
