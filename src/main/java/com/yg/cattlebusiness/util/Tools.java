/*
 * Static helpers for showing a Toast and for writing an info-level log line under the tag YIGE.
 */
package com.yg.cattlebusiness.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Tools {
    private static final String TAG = "YIGE";

    /**
     * @param time 显示时长（毫秒），超过 2000 用长提示
     */
    public static void showToast(Context context, String msg, long time) {
        // Chooses between only two Toast lengths: 2000 or less gives LENGTH_SHORT and 2500 gives
        // LENGTH_LONG. The exact value is otherwise not used.
        Toast.makeText(context, msg, time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showLog(String msg) {
        Log.i(TAG, msg);
    }
}
