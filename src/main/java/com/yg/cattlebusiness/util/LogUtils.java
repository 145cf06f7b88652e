/*
 * Writes a message to the Android log at info level under the fixed tag YIGE.
 */
package com.yg.cattlebusiness.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "YIGE";

    public static void showLog(String msg) {
        Log.i(TAG, msg);
    }
}
