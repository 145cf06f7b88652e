/*
 * Fetches one page of search results for a category id and keywords from Url.SEARCH_RESULT.
 * getResultList sends cat_id, post_keywords and the page number, then parses the JSON reply with
 * Gson into PackageBean<BaseSearchResultBean> through a TypeToken. It posts the result to the
 * LiveData returned by getSearchResultList. Each call replaces the last posted page, so combining
 * pages is left to the observer. The request uses the activity from setContext, which must be set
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
import com.yg.cattlebusiness.bean.BaseSearchResultBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.SharedPref.Url;

public class SearchResultViewModel extends ViewModel {
    private MutableLiveData<PackageBean<BaseSearchResultBean>> searchResultList = new MutableLiveData<>();
    private Activity activity;

    public MutableLiveData<PackageBean<BaseSearchResultBean>> getSearchResultList() {
        return searchResultList;
    }

    public void setContext(Activity context) {
        this.activity = context;
    }

    public void getResultList(String catId, String postKeywords, int currentPage) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cat_id", catId);
        httpParams.put("post_keywords", postKeywords);
        // currentPage is sent as decimal text, so page 2 goes out as "2".
        httpParams.put("page", currentPage + "");
        HttpTool.getInstance(activity).sendPost(Url.SEARCH_RESULT, httpParams, 1, new StringDialogCallback(activity, 1) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    TypeToken<PackageBean<BaseSearchResultBean>> typeToken = new TypeToken<PackageBean<BaseSearchResultBean>>() {
                    };
                    PackageBean<BaseSearchResultBean> bean = gson.fromJson(response.body(), typeToken.getType());
                    searchResultList.postValue(bean);
                } catch (Exception e) {
                    // On a malformed body only the trace is printed, and searchResultList keeps
                    // its previous value.
                    e.printStackTrace();
                }
            }
        });
    }
}
