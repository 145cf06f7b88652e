/*
 * Holds one app-wide LiveData of SearchConditionBean, separate from
 * ChangeMianFSearchResultLiveData, so filter conditions posted here reach only observers of this
 * instance.
 */
package com.yg.cattlebusiness.viewmodel;

import android.arch.lifecycle.LiveData;

import com.yg.cattlebusiness.bean.SearchConditionBean;

/**
 * 全局单例 LiveData，用于在页面之间传递筛选条件
 */

public class ChangeSearchResultLiveData extends LiveData<SearchConditionBean> {
    public static ChangeSearchResultLiveData getInstance() {
        return Holder.sInstance;
    }

    public void updateValue(SearchConditionBean condicon) {
        postValue(condicon);
    }

    private static class Holder {
        /**
         * Built on the first getInstance call, when Holder is loaded.
         */
        private static ChangeSearchResultLiveData sInstance = new ChangeSearchResultLiveData();
    }
}
