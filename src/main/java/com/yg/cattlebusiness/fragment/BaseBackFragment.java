/*
 * Base for the app's stacked fragments. onCreate caches the host MainActivity, the application
 * context and a loading ProgressDialog. onCreateView runs the subclass hooks initView and initData
 * and returns mViewGroup, which each subclass must set before calling super. onDestroyView calls
 * releaseData, closes the dialog, cancels OkGo requests tagged with this fragment and clears
 * activity. The remaining helpers read and write persisted values through
 * AppApplication.mSharedPref, show toasts, check connectivity and style the status bar. An input
 * filter blocks emoji input, and a handler clears the stored token and sends the user to login.
 */
package com.yg.cattlebusiness.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.SearchConditionBean;
import com.yg.cattlebusiness.ui.MainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseBackFragment extends SupportFragment {
    /**
     * Host cast to MainActivity; hosting in any other activity fails with ClassCastException in
     * onCreate.
     */
    protected MainActivity activity;
    protected ProgressDialog dialog;
    /**
     * Root view supplied by subclasses; it outlives onDestroyView, so the same tree is returned
     * when the view is created again.
     */
    protected ViewGroup mViewGroup;
    /**
     * Application context, which stays valid after the host activity is destroyed.
     */
    protected Context mContext;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (MainActivity) getActivity();
        this.mContext = getActivity().getApplicationContext();
        // Built with the activity, not mContext, because a dialog window needs an activity context
        // to be shown.
        dialog = new ProgressDialog(activity, R.style.dialog);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCanceledOnTouchOutside(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView clears activity; a view created again after it needs it back.
        this.activity = (MainActivity) getActivity();
        // Both hooks run on every view creation, so listeners and observers are registered again
        // each time; releaseData must undo what initData registers.
        initView();
        initData();
        // A retained view can still be attached to its previous container; adding it again without
        // this removal throws IllegalStateException.
        ViewGroup parent = (ViewGroup) mViewGroup.getParent();
        if (parent != null) {
            Log.i("YIGE","=====执行删除视图方法====");
            parent.removeView(mViewGroup);
        }
        return mViewGroup;
    }

    /**
     * 初始化布局
     */
    public abstract void initView();
    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     *  释放资源
     */
    protected abstract void releaseData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs while activity is still set, so subclasses can still use it during cleanup.
        releaseData();
        dismissLoadingDialog();//销毁时，清理资源
        // Cancels only requests whose tag is this fragment instance; requests tagged otherwise
        // keep running.
        OkGo.getInstance().cancelTag(this);
        // Helpers that use activity (showToast, isHasNet, getStatusBar, tokenInvalid) need it
        // non-null, which holds between onCreateView and onDestroyView.
        activity = null;
    }

    /**
     * 显示加载用dialog
     */
    public void showLoadingDialog() {
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 隐藏dialog
     */
    public void dismissLoadingDialog() {
        // Only a dialog that is showing is dismissed, so this is harmless when no load is in
        // progress.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Closes the keyboard whenever this fragment stops being the visible one.
        hideSoftInput();
    }


    /**
     * 显示Toast
     *
     * @param msg
     */
    protected void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取String持久数据
     *
     * @param key
     */

    protected String getAddressString(String key) {
        // Missing keys read as "" here and as 0 in getAddressInt.
        return AppApplication.mSharedPref.getSharePrefString(key, "");
    }

    /**
     * 获取int持久数据
     *
     * @param key
     */

    protected int getAddressInt(String key) {
        return AppApplication.mSharedPref.getSharePrefInteger(key, 0);
    }

    /**
     * 保存String持久数据
     *
     * @param key
     */

    protected void saveAddressString(String key, String value) {
        AppApplication.mSharedPref.putSharePrefString(key, value);
    }

    /**
     * 保存Integer持久数据
     *
     * @param key
     */

    protected void saveAddressInt(String key, int value) {
        AppApplication.mSharedPref.putSharePrefInteger(key, value);
    }

    /**
     * 保存布尔持久数据
     *
     * @param key
     * @param value
     */

    protected void saveAddressBoolean(String key, boolean value) {
        AppApplication.mSharedPref.putSharePrefBoolean(key, value);
    }


    /**
     * 判断网络的情况
     */
    protected boolean isHasNet() {
        ConnectivityManager mConnectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as no
        // network.
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    protected void setStatusBar() {
        // On API 21 and above the layout extends under a transparent status bar; older versions
        // are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public int getStatusBar() {
        // Stays -1 when the platform dimen is not found; otherwise it is a pixel size, e.g. 24dp
        // at density 3 gives 72.
        int result = -1;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void initTitle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getActivity().getWindow().getDecorView();
            // 状态栏透明和间距处理
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getActivity().getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }

        // Replaces the flags set above with fullscreen layout plus light status bar, so icons turn
        // dark; LAYOUT_STABLE is dropped on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0以上设置字体颜色为黑色
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected SearchConditionBean getBean(String catId,String keywords,String title) {
        return new SearchConditionBean(catId, keywords, title);
    }

    protected InputFilter setTextContent() {
        return new InputFilter() {
            // 正则表达式匹配emoji
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 匹配表情
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };


    }

    /**
     * 跳转登录
     */
    protected void tokenInvalid() {
        // Toast is shown before the token is blanked and the activity is asked to log in, so
        // activity must still be set.
        showToast(getResources().getString(R.string.toast_token_fail));
        saveAddressString("token", "");
        this.activity.Login();
    }

}
