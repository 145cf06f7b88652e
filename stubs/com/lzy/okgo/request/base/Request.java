/*
 * Stand-in for the OkGo library's com.lzy.okgo.request.base.Request: the chained set-up of a
 * request (tag, headers, params) and execute(callback), which hands the call to OkHttp 3 off the
 * main thread and calls back on the main thread: onStart, then onSuccess for a 2xx reply or
 * onError for a failed call or any other status, then onFinish. A call cancelled through
 * OkGo.cancelTag calls back nothing more.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected HttpHeaders headers = new HttpHeaders();
    protected HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
        }
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    public void execute(final StringCallback callback) {
        callback.onStart((Request<String, ? extends Request>) this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(url)
                .post(generateRequestBody())
                .tag(tag);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                String body;
                try {
                    body = rawResponse.body().string();
                } catch (IOException e) {
                    deliver(call, callback, false, null);
                    return;
                } finally {
                    rawResponse.close();
                }
                deliver(call, callback, rawResponse.isSuccessful(), body);
            }
        });
    }

    private static void deliver(final Call call, final StringCallback callback, final boolean success, final String body) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (call.isCanceled()) {
                return;
            }
            if (success) {
                callback.onSuccess(Response.success(body));
            } else {
                callback.onError(Response.error(body));
            }
            callback.onFinish();
        });
    }
}
