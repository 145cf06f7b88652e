/*
 * Holds one app-wide Boolean LiveData; any page posts a result through updateValue and every
 * observer of getInstance receives it.
 */
package com.yg.cattlebusiness.viewmodel;

import android.arch.lifecycle.LiveData;

/**
 * 全局单例 LiveData，用于在页面之间传递一个布尔结果
 */

public class ChangeGeneralResultLiveData extends LiveData<Boolean> {
    public static ChangeGeneralResultLiveData getInstance() {
        return Holder.sInstance;
    }

    public void updateValue(Boolean isUpdata) {
        // postValue lets callers post from any thread.
        postValue(isUpdata);
    }

    private static class Holder {
        private static ChangeGeneralResultLiveData sInstance = new ChangeGeneralResultLiveData();
    }
}
