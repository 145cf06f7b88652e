/*
 * Sends POST requests through OkGo from a lazily created singleton and forwards each request's
 * lifecycle events to a StringDialogCallback. Each getInstance call replaces the static context,
 * and later requests use that context as their tag. sendPost attaches the stored token header only
 * when type is 1. upPic always attaches the token and posts the file list under the single field
 * name file to the UP_PIC address. Both methods wrap the caller's callback in a fresh
 * StringCallback, so its start, success, error and finish events reach the caller.
 */
package com.yg.cattlebusiness.HttpTools;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.yg.cattlebusiness.SharedPref.SharedPrefConstant;
import com.yg.cattlebusiness.SharedPref.Url;
import com.yg.cattlebusiness.app.AppApplication;

import java.io.File;
import java.util.List;

public class HttpTool {
    private static Context mContext;
    private HttpTool() {
    }
    private static HttpTool instance;
    /**
     * Double-checked locking builds the instance only once. The context is assigned outside the
     * lock on every call, so the latest caller's context tags the requests that follow.
     */
    public static HttpTool getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (HttpTool.class) {
                if (instance == null) {
                    instance = new HttpTool();
                }
            }
        }
        return instance;
    }
    public void sendPost(final String url, HttpParams params, final int type, final StringDialogCallback callBack) {
        HttpHeaders headers = new HttpHeaders();
        // Type 1 marks an authenticated call. It sends the token saved in shared preferences, or
        // an empty string when none is stored.
        if (type == 1) {
            headers.put("token", AppApplication.mSharedPref.getSharePrefString(SharedPrefConstant.TOKEN, ""));
        }
        // Tagging with the context groups requests from one screen, so OkGo's tag-based cancel can
        // stop them together.
        PostRequest request = OkGo.post(url).tag(mContext);
        request.headers(headers);
        request.params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError(response);
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                callBack.onStart(request);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                callBack.onFinish();
            }
        });
    }
    public void upPic(List<File> files, final StringDialogCallback callBack) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", AppApplication.mSharedPref.getSharePrefString(SharedPrefConstant.TOKEN, ""));
        PostRequest request = OkGo.post(Url.UP_PIC).tag(mContext);
        request.headers(headers);
        // All files share the field name file, so the server receives them as repeated parts of
        // one field.
        request.addFileParams("file", files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (callBack != null) {
                    callBack.onSuccess(response);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.onError(response);
            }
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                callBack.onStart(request);
            }
            @Override
            public void onFinish() {
                super.onFinish();
                callBack.onFinish();
            }
        });
    }
}
