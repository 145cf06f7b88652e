/*
 * Loads one page of a list from the TONGBAN_LIST endpoint and publishes the parsed result through
 * checkList. setContext must be called first, because each request hands the stored Activity to
 * the HTTP tool and to its dialog callback. Callers observe getCheckList() and start loads with
 * getCheckList(type, page, categoryId).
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
import com.yg.cattlebusiness.bean.BaseCheckBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

import java.lang.reflect.Type;

public class CheckingLeftViewModel extends ViewModel {
    private Activity activity;
    private MutableLiveData<PackageBean<BaseCheckBean>> checkList = new MutableLiveData<>();

    public MutableLiveData<PackageBean<BaseCheckBean>> getCheckList() {
        return checkList;
    }

    public void setContext(Activity activity) {
        this.activity = activity;
    }

    //分页获取列表数据
    public void getCheckList(String type, int page, String categoryId) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("category_id", categoryId);
        // The page number is sent as text, so page 2 becomes "2".
        params.put("page", page + "");
        HttpTool.getInstance(activity).sendPost(Url.TONGBAN_LIST, params, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    Type beanType = new TypeToken<PackageBean<BaseCheckBean>>() {
                    }.getType();
                    // On malformed JSON, Gson throws and the catch only logs it. checkList is then
                    // not updated, and observers keep the previous page.
                    PackageBean bean = gson.fromJson(response.body(), beanType);
                    checkList.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
