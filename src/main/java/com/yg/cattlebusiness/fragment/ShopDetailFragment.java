/*
 * Shows a mall user's page. A WebView loads the shop detail URL for the "id" argument, sending the
 * stored token as an HTTP header. In parallel, the view model fetches the user's avatar, nickname
 * and phone number for the header area. Tapping the phone row opens the dialer once a number is
 * known. The WebView is torn down in onDestroy.
 */
package com.yg.cattlebusiness.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.bean.MallUserBean;
import com.yg.cattlebusiness.bean.PackageBean;
import com.yg.cattlebusiness.databinding.FragmentShopDetailUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.viewmodel.ShoppingDetailViewmodel;
import com.yg.cattlebusiness.SharedPref.Url;

import java.util.Map;

/**
 * 商城用户主页
 */

public class ShopDetailFragment extends BaseBackFragment {

    private FragmentShopDetailUserBinding binding;
    private ShoppingDetailViewmodel viewmodel;
    private String tel = "";
    /**
     * A value of -1 means no id was given; then neither the page load nor the user request is
     * made.
     */
    private int id = -1;

    public static ShopDetailFragment newInstance(Bundle args) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_detail_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======ShopDetailFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        Log.i("YIGE", "22222");
        // Falls back to -1 when the argument is missing.
        id = bundle.getInt("id", -1);
        if (id != -1) {
            map = new ArrayMap<>();
            map.put("token", AppApplication.mSharedPref.getSharePrefString("token", ""));
            // The page URL is the base constant with the id appended, and the map is passed as
            // extra request headers.
            initWebView(Url.GET_SHOPPING_DETAIL + id, map);
        }
    }

    private Map<String, String> map;

    private void initWebView(String url, Map<String, String> map) {

        WebSettings settings = binding.wb.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);//使支持 meta viewport
        settings.setSupportZoom(true);//设置出现缩放工具
        settings.setLoadsImagesAutomatically(true);//自动加载图片
        settings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//有的话直接加载本地缓存，没有的话会加载网络，默认选项
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//图片加载优先
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setDomStorageEnabled(true);// 开启 DOM storage API功能

        // Every page is requested with this fixed desktop Firefox user agent instead of the
        // WebView default.
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");

        binding.wb.loadUrl(url, map);
        binding.wb.requestFocusFromTouch();//view能得到焦点
        binding.wb.setWebViewClient(new WebViewClientCustom());
        binding.wb.setWebChromeClient(new WebChromeClientCustom());
        // Returning true consumes long presses, so the page gets no text selection or context
        // menu.
        binding.wb.setOnLongClickListener(v -> true);
    }

    private class WebViewClientCustom extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("YIGE", "url==" + url);
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);//使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
            }
            return true;
        }

    }

    private class WebChromeClientCustom extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void initData() {
        initViewmodel();
        // ACTION_DIAL only fills in the dialer and does not place the call.
        binding.rlPhone.setOnClickListener(view -> {
            if (tel != null && tel.length() != 0) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                startActivity(intent);
            }
        });

        binding.back.setOnClickListener(view -> pop());
    }

    private void initViewmodel() {
        viewmodel = ViewModelProviders.of(this).get(ShoppingDetailViewmodel.class);
        viewmodel.setContext(activity);
        viewmodel.getMallUserData().observe(this, this::getMallUserResult);
        // The user request uses the same id as the page and is skipped when the id is -1.
        if (id != -1) {
            viewmodel.getMallUser("" + id);
        }
    }

    /**
     * A code of 1 fills the phone number, avatar and nickname, and 30001 goes to tokenInvalid. A
     * null bean or any other code shows the failure toast.
     */
    private void getMallUserResult(PackageBean<MallUserBean> bean) {
        if (bean != null && bean.getCode() == 1) {
            tel = bean.getData().getMobile();
            Glide.with(mContext).load(bean.getData().getAvatar()).into(binding.imgHead);
            binding.name.setText(bean.getData().getUser_nickname());
        } else if (bean != null && bean.getCode() == 30001) {
            tokenInvalid();
        } else {
            showToast(getResources().getString(R.string.toast_mall_user_fail));
        }
    }

    @Override
    protected void releaseData() {
        if (viewmodel != null) {
            viewmodel.getMallUserData().removeObservers(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    /**
     * Detaches both clients, turns off JavaScript, clears the cache including files on disk, and
     * removes child views. destroy is called last because the WebView must not be used after it.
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
