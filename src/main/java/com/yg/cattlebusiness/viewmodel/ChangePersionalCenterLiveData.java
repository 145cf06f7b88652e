/*
 * Holds one app-wide Integer LiveData; updateValue posts a status code from any calling thread,
 * and observers of getInstance receive it.
 */
package com.yg.cattlebusiness.viewmodel;

import android.arch.lifecycle.LiveData;

/**
 * 全局单例 LiveData，用于向个人中心传递一个整数状态
 */

public class ChangePersionalCenterLiveData extends LiveData<Integer> {
    public static ChangePersionalCenterLiveData getInstance() {
        return Holder.sInstance;
    }

    public void updateValue(Integer isUpdata) {
        postValue(isUpdata);
    }

    private static class Holder {
        /**
         * Created once, when Holder is first loaded by getInstance.
         */
        private static ChangePersionalCenterLiveData sInstance = new ChangePersionalCenterLiveData();
    }
}
