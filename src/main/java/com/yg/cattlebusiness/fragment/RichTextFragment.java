/*
 * Hosts a WebView rich-text editor page loaded from Url.FUWENBEN, with the stored token sent as a
 * "token" request header. To leave, the back key or the back view calls the page's
 * getUeditorContent() through evaluateJavascript. The JSON-decoded result goes to the parent
 * SendInformationFragment, which then hides this fragment. File-chooser requests from the page go
 * through WebChromeClientCustom, which stores the page's callback in mUploadMessage or
 * mUploadMessage5 and starts a picker. onActivityResult delivers the picked Uri to that callback
 * and clears the field. onDestroy detaches and destroys the WebView.
 */
package com.yg.cattlebusiness.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.githang.statusbar.StatusBarCompat;
import com.yg.cattlebusiness.R;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.databinding.FragmentRichTextUserBinding;
import com.yg.cattlebusiness.util.LogUtils;
import com.yg.cattlebusiness.SharedPref.Url;

import org.json.JSONTokener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextFragment extends BaseBackFragment {
    private FragmentRichTextUserBinding binding;

    public static RichTextFragment newInstance() {
        RichTextFragment fragment = new RichTextFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and root view are created once and reused on later onCreateView calls, so
        // binding.wb always refers to the same WebView.
        if (mViewGroup == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rich_text_user, container, false);
            mViewGroup = (ViewGroup) binding.getRoot();
            LogUtils.showLog("======RichTextFragment=======");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * @param outState 保存wb状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's own state is written into the same bundle as the fragment state.
        binding.wb.saveState(outState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(activity, Color.parseColor("#00000000"), true);
        Map<String, String> extraHeaders = new ArrayMap<>();
        // The header is always added; when no token is stored, the empty default from shared
        // preferences is sent.
        extraHeaders.put("token", AppApplication.mSharedPref.getSharePrefString("token", ""));
        initWebView(Url.FUWENBEN, extraHeaders);
    }

    /**
     * @param url          url地址
     * @param extraHeaders 附加在请求header中
     */
    private void initWebView(String url, Map<String, String> extraHeaders) {
        WebSettings webSettings = binding.wb.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);// 设置支持缩放
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许js自动打开窗口
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Requesting focus from touch lets the page's editable areas take input focus when tapped.
        binding.wb.requestFocusFromTouch();
        binding.wb.setWebViewClient(new WebViewClientCustom());
        binding.wb.setWebChromeClient(new WebChromeClientCustom());
        // JavaScript must be on before the page loads, or the later evaluateJavascript calls to
        // getUeditorContent() would not run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");
        binding.wb.loadUrl(url, extraHeaders);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Both branches cast the parent to SendInformationFragment, so this fragment must be
        // nested in one. When the parent's isBakc is set, the parent pops instead of reading the
        // editor content.
        if (((SendInformationFragment) getParentFragment()).isBakc) {
            ((SendInformationFragment) getParentFragment()).popFragment();
        } else {
            //  调取JS方法 有返回值 回传给回调函数
            binding.wb.evaluateJavascript("javascript:getUeditorContent()", value -> {
                // value is the JSON encoding of the JS return value; a returned string arrives
                // quoted and escaped. JSONTokener.nextValue() turns it back into the plain text.
                // If the script returns nothing, value is "null" and JSONObject.NULL.toString()
                // passes "null" on. Any exception is only printed, and the fragment is then not
                // hidden.
                try {
                    Log.i("YIGE", "富文本内容22===" + unicodeStr2String(value));
                    ((SendInformationFragment) getParentFragment()).getFwbValue(new JSONTokener(value).nextValue().toString());
                    ((SendInformationFragment) getParentFragment()).hideFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // Returning true consumes the back event in every branch, so the default back handling
        // never runs from here.
        return true;
    }

    /**
     * unicode 转字符串
     *
     * @param str 全Unicode字符串
     * @return String
     */
    public String unicodeStr2String(String str) {
        int strLen = str.length();
        Pattern pattern = Pattern.compile("\\\\u[a-f0-9A-F]{1,4}");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        int lastend = 0;
        while (matcher.find()) {
            String unicodeStr = matcher.group();
            String name = unicode2String(unicodeStr);//调用下面转化单个的方法
            int curstart = matcher.start();//这个首字符所在整串中的位置。
            sb.append(str.substring(lastend, curstart));
            sb.append(name);
            lastend = curstart + unicodeStr.length();
        }
        sb.append(str.substring(lastend, strLen));
        return sb.toString();
    }

    /**
     * unicode 转字符串
     *
     * @param unicode 单一Unicode字符串 例：\\u5929
     * @return String 例：天
     */
    public static String unicode2String(String unicode) {
        StringBuffer string = new StringBuffer();
        String[] hex = unicode.split("\\\\u");//因为\是转义字符，正则中\\u匹配\\u

        for (int i = 1; i < hex.length; i++) {
            int data = Integer.parseInt(hex[i], 16);//转换出每一个代表的图形的整数 这里的数字是16进制的
            string.append((char) data);
        }

        return string.toString();
    }

    @Override
    public void initData() {
        // Same hand-off as the back key, but without the isBakc check, so this always tries to
        // read the content and hide.
        binding.back.setOnClickListener(view -> {
            //  调取JS方法 有返回值 回传给回调函数
            binding.wb.evaluateJavascript("javascript:getUeditorContent()", value -> {
                try {
                    Log.i("YIGE", "富文本内容22===" + unicodeStr2String(value));
                    ((SendInformationFragment) getParentFragment()).getFwbValue(new JSONTokener(value).nextValue().toString());
                    ((SendInformationFragment) getParentFragment()).hideFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    public void destroyWebView() {
        // Clients and JavaScript are detached before the cache is cleared and destroy() is called,
        // so no callback reaches this fragment during teardown.
        if (binding.wb != null) {
            binding.wb.setWebChromeClient(null);
            binding.wb.setWebViewClient(null);
            binding.wb.getSettings().setJavaScriptEnabled(false);
            binding.wb.clearCache(true);
            binding.wb.removeAllViews();
            binding.wb.destroy();
        }
    }

    /**
     * Pending callback for the single-Uri openFileChooser path; mUploadMessage5 is its counterpart
     * for onShowFileChooser. Each holds at most one request and is nulled once answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessage5;
    /**
     * Request codes that tell onActivityResult which of the two callback fields to answer.
     */
    public final static int FILECHOOSER_RESULTCODE = 5173;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;

    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent or a result other than RESULT_OK gives a null Uri. When the Uri resolves
        // to a file path, that file is recompressed in place first, but the callback always gets
        // the original Uri, or null.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (result != null) {
                String path = getRealFilePath(mContext, result);
                if (path != null) {
                    // Sample size 4 decodes at a quarter of the width and height; the result is
                    // written back as JPEG at quality 50.
                    getCompressImg(path, 50, 4, Bitmap.CompressFormat.JPEG);
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessage5) return;
            // parseResult turns the result code and intent into the Uri array the page expects, or
            // null when the pick was cancelled.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        }
    }

    /**
     * @param path         图片路径
     * @param quality      压缩质量 0-100
     * @param inSampleSize 采样率，越小图片越大 2的n次幂
     * @param format       压缩类型 jpg ，png
     * @return 压缩后写回的文件
     */
    public File getCompressImg(String path, int quality, int inSampleSize, Bitmap.CompressFormat format) {
        // The first decode, with inJustDecodeBounds set, only reads the bounds into options and
        // returns no bitmap. The second decode loads the pixels downsampled by inSampleSize. A
        // file that does not decode as an image is returned unchanged.
        File f = new File(path);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {//不是图片，原文件不动
                return f;
            }
            // Writes back to the same path, replacing the original. f is returned even if
            // compression fails.
            FileOutputStream out = new FileOutputStream(f);
            // The stream is flushed only when compress reports success, and it is closed in both
            // cases. An exception skips the close and is only printed.
            if (bitmap.compress(format, quality, out)) {
                out.flush();
            }
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * Resolves a Uri to a file path. A missing scheme or the file scheme uses the Uri's path
     * directly. The content scheme reads the MediaStore DATA column of the first row and closes
     * the cursor. Any other scheme, or an empty or DATA-less result, gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        String filePath = null;
        String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    private class WebViewClientCustom extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links are loaded again in this same WebView; the super result is
            // still returned for every URL.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * web界面客户端,监听web界面加载的过程
     */
    private class WebChromeClientCustom extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        // For Android 5.0+
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A request still waiting is answered with null before it is replaced, so the page's
            // earlier request does not stay open.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            mUploadMessage5 = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                // If no activity can handle the intent, the callback is dropped and false is
                // returned to report that no chooser was shown.
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                mUploadMessage5 = null;
                return false;
            }
            return true;
        }
    }


    /**
     * Nothing to release here; WebView teardown happens in onDestroy.
     */
    @Override
    protected void releaseData() {

    }
}
