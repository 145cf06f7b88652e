/*
 * Stand-in for the OkGo library's com.lzy.okgo.callback.StringCallback: the callback whose
 * response body is the reply text. All methods are called on the main thread: onStart, then
 * onSuccess (2xx reply) or onError (failed call or any other status), then onFinish.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {

    public void onStart(Request<String, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }

    public void onFinish() {
    }
}
