/*
 * Shows an article page in a WebView, with a title taken from the fragment arguments. initView
 * reads the title and numeric id and, when an id is present, loads the URL built from
 * Url.SEARCH_RESULT_DETAIL plus the id, sending the stored token as a request header. Custom
 * clients keep http and https navigation inside the WebView, and onDestroy tears the WebView down.
 */
package com.yg.cattlebusiness.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.githang.statusbar.StatusBarCompat;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.databinding.FragmentDetailArticleUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.SharedPref.Url;

import java.util.Map;

public class DetailsOfTheArticleFragment extends BaseBackFragment {


    private FragmentDetailArticleUserBinding binding;


    /**
     * Extra request headers for the first load; it holds only the token.
     */
    private Map<String, String> map;

    public static DetailsOfTheArticleFragment newInstance(Bundle args) {
        DetailsOfTheArticleFragment fragment = new DetailsOfTheArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(activity, Color.parseColor("#00000000"), true);
        Bundle bundle = getArguments();
        // -1 marks a missing id: the title is still shown but nothing is loaded.
        int id = bundle.getInt("id", -1);
        String title = bundle.getString("title", "");
        binding.tvTitle.setText(title);

        if (id == -1) {
            return;
        }

        map = new ArrayMap<>();
        // Sent as a header named "token", with an empty string as the fallback passed to the
        // preference lookup.
        map.put("token", AppApplication.mSharedPref.getSharePrefString("token", ""));
        //加载url
        initWebView(Url.SEARCH_RESULT_DETAIL + id, map);
    }

    private void initWebView(String url, Map<String, String> map) {
        WebSettings settings = binding.wb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);/*设置此属性，保证meta标签有效*/
        settings.setSupportZoom(true);             //支持缩放
        settings.setLoadsImagesAutomatically(true);     //设置自动加载图片
        settings.setLoadWithOverviewMode(true);         //最焦适应屏幕
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);   //缓存
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);      //缓存
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");
        // The header map applies to this request only; links followed later through
        // shouldOverrideUrlLoading are loaded with plain loadUrl and no extra headers.
        binding.wb.loadUrl(url, map);                    //加载一个url 有header
        binding.wb.requestFocusFromTouch();
        binding.wb.setWebViewClient(new WebViewClientCustom());
        binding.wb.setWebChromeClient(new WebChromeClientCustom());         //设置WebChromeClient类

        // Consuming every long click suppresses the WebView's default long-press handling.
        binding.wb.setOnLongClickListener(v -> true);
    }


    //WebViewClient主要帮助webview处理各种通知、请求事件的
    private class WebViewClientCustom extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links reload in this WebView; because true is returned for every URL,
            // any other scheme is dropped rather than handed to the system.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
            return true;
        }
    }


    //WebChromeClient主要辅助WebView处理Javascript的对话框
    private class WebChromeClientCustom extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("YIGE", "1111newProgress==" + newProgress);
            super.onProgressChanged(view, newProgress);
        }

    }


    @Override
    public void initData() {
        binding.back.setOnClickListener(view -> pop());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_article_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======DetailsOfTheArticleFragment=======");

        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void releaseData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores adjust-pan soft input mode and hides the keyboard when the view goes away.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput();
    }

    //在页面退出时，销毁WebView
    @Override
    public void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    /**
     * Both clients are non-static inner classes that hold this fragment, so they are detached
     * before destroy(); clearCache(true) also removes the disk cache files.
     */
    public void destroyWebView() {
        if (binding.wb != null) {
            binding.wb.setWebChromeClient(null);
            binding.wb.setWebViewClient(null);
            binding.wb.getSettings().setJavaScriptEnabled(false);
            binding.wb.clearCache(true);
            binding.wb.removeAllViews();
            binding.wb.destroy();
        }
    }
}
