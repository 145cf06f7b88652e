/*
 * Wraps one named SharedPreferences file opened with MODE_PRIVATE, giving typed reads that fall
 * back to a caller's default and writes that each commit a single key or wipe the file.
 */
package com.yg.cattlebusiness.SharedPref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的读写封装，文件名见 SharedPrefConstant
 */
public class SharedPrefHelper {
    private SharedPreferences sharedPreferences;

    public SharedPrefHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getSharePrefString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public int getSharePrefInteger(String key, int defValue) {
        // As with SharedPreferences itself, the default comes back only when the key is absent; a
        // key holding a non-int value throws ClassCastException.
        return sharedPreferences.getInt(key, defValue);
    }

    public void putSharePrefString(String key, String value) {
        // apply() changes the in-memory map at once and writes to disk in the background, so a
        // read right after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void putSharePrefInteger(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putSharePrefBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 清空全部数据
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
