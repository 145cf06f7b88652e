/*
 * Holds one app-wide LiveData of SearchConditionBean; a page posts search conditions through
 * updateValue and observers of getInstance receive them.
 */
package com.yg.cattlebusiness.viewmodel;

import android.arch.lifecycle.LiveData;

import com.yg.cattlebusiness.bean.SearchConditionBean;

/**
 * 全局单例 LiveData，用于在页面之间传递搜索条件
 */

public class ChangeMianFSearchResultLiveData extends LiveData<SearchConditionBean> {
    public static ChangeMianFSearchResultLiveData getInstance() {
        return Holder.sInstance;
    }

    public void updateValue(SearchConditionBean condicon) {
        // postValue delivers on the main thread, and several posts before delivery leave only the
        // last.
        postValue(condicon);
    }

    private static class Holder {
        private static ChangeMianFSearchResultLiveData sInstance = new ChangeMianFSearchResultLiveData();
    }
}
