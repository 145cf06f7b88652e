/*
 * Process-wide startup: records the application as a static instance, opens the IMPORTANT
 * preferences file into the static mSharedPref, and initializes OkGo with this context. Both
 * statics are null until onCreate runs, so code reading them must run after application start.
 */
package com.yg.cattlebusiness.app;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.yg.cattlebusiness.SharedPref.SharedPrefConstant;
import com.yg.cattlebusiness.SharedPref.SharedPrefHelper;

public class AppApplication extends Application {
    // 微信开放平台的 AppID，和 PayFragment 注册的一致
    private static final String WX_APPID = "YOUR_WX_APP_ID";
    private static AppApplication instance;
    // 登录信息（token、头像、昵称、vip、认证）都存在这个文件
    public static SharedPrefHelper mSharedPref;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opened before OkGo init, so prefs are ready even if that init fails.
        mSharedPref = new SharedPrefHelper(this, SharedPrefConstant.IMPORTANT);
        OkGo.getInstance().init(this);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public static String getWXAPPID() {
        return WX_APPID;
    }
}
