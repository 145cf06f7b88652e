/*
 * Supplies the two data sets of the home screen. getMainUpValue fetches the header carousel data
 * from Url.MAINFRAGMENT, and getMainListData fetches one page of the home list from
 * Url.MAINFRAGMENTLIST. Each method parses its JSON reply with Gson through a TypeToken and posts
 * it to its own LiveData, baseMainFData or homeList, so the two requests can run in any order
 * without overwriting each other. Both reuse the activity stored by setContext, which must be set
 * first.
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
import com.yg.cattlebusiness.bean.BaseMainFBean;
import com.yg.cattlebusiness.bean.HomeListBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class MainFViewModel extends ViewModel {
    /**
     * Receives the header data; it is kept apart from homeList so the header and list responses
     * stay independent.
     */
    private MutableLiveData<PackageBean<BaseMainFBean>> baseMainFData = new MutableLiveData<>();
    private MutableLiveData<PackageBean<HomeListBean>> homeList = new MutableLiveData<>();

    private Activity activity;

    public MutableLiveData<PackageBean<BaseMainFBean>> getBaseMainFData() {
        return baseMainFData;
    }

    public MutableLiveData<PackageBean<HomeListBean>> getHomeList() {
        return homeList;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    /**
     * 获取头部滚动图片数据
     */
    public void getMainUpValue() {
        // No form parameters are needed for this request, so null is passed in their place.
        HttpTool.getInstance(activity).sendPost(Url.MAINFRAGMENT, null, 0, new StringDialogCallback(activity, 1) {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<BaseMainFBean>> typeToken = new TypeToken<PackageBean<BaseMainFBean>>() {
                    };
                    PackageBean<BaseMainFBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    baseMainFData.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 首页列表数据
     */
    public void getMainListData(int pageNum) {
        HttpParams httpParams = new HttpParams();
        // pageNum is sent as text, so a pageNum of 1 goes out as "1"; each response replaces the
        // previous value of homeList, so appending pages is up to the observer.
        httpParams.put("page", pageNum + "");
        HttpTool.getInstance(activity).sendPost(Url.MAINFRAGMENTLIST, httpParams, 0, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<HomeListBean>> typeToken = new TypeToken<PackageBean<HomeListBean>>() {
                    };
                    PackageBean<HomeListBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    // If two page requests are in flight, homeList ends up holding whichever reply
                    // arrives last; postValue also drops an earlier value that the main thread had
                    // not yet delivered.
                    homeList.postValue(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
