/*
 * Loads one page of a keyword-filtered list from Url.TONGBAN_LIST and exposes the parsed result
 * through the LiveData returned by getGneral. getGeneralList builds the form parameters and sends
 * them with HttpTool, using the activity given to setContext. On success it parses the body with
 * Gson into PackageBean<BaseGeneralBean> and posts it. Each call replaces the previously posted
 * page rather than appending to it, so collecting results across pages is left to the observer.
 */
package com.yg.cattlebusiness.viewmodel;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.yg.cattlebusiness.HttpTools.HttpTool;
import com.yg.cattlebusiness.HttpTools.StringDialogCallback;
import com.yg.cattlebusiness.bean.BaseGeneralBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class GeneralListViewmodel extends ViewModel {

    private Activity activity;
    private MutableLiveData<PackageBean<BaseGeneralBean>> gneral = new MutableLiveData<>();

    public MutableLiveData<PackageBean<BaseGeneralBean>> getGneral() {
        return gneral;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    /**
     * 获取商品列表
     *
     * @param keywords  检索关键字
     * @param page      页码
     * @param type      列表类型
     */
    public void getGeneralList(String keywords, int page, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("keywords", keywords);
        // The int page is sent as its decimal text, so page 3 goes out as "3".
        httpParams.put("page", page + "");
        httpParams.put("type", type);
        // Writes the keywords to logcat at info level on every request.
        Log.i("YIGE", "keywords==" + keywords);
        HttpTool.getInstance(activity).sendPost(Url.TONGBAN_LIST, httpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the full generic type
                    // PackageBean<BaseGeneralBean> at runtime, which a plain class literal cannot
                    // carry because of type erasure; without it Gson would not know the payload
                    // type.
                    TypeToken<PackageBean<BaseGeneralBean>> typeToken = new TypeToken<PackageBean<BaseGeneralBean>>() {
                    };
                    PackageBean<BaseGeneralBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    gneral.postValue(bean);
                } catch (Exception e) {
                    // A malformed body ends here: the stack trace is printed and no value is
                    // posted.
                    e.printStackTrace();
                }
            }
        });
    }
}
