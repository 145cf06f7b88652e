/*
 * Adapts OkGo's string callback to show a loading dialog while a request runs and a toast when it
 * fails. The dialog is built once in the constructor. It is shown in onStart and dismissed in
 * onFinish only when type is 1, so any other type runs the request without a dialog.
 */
package com.yg.cattlebusiness.HttpTools;

import android.app.Activity;
import android.app.Dialog;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yg.cattlebusiness.util.Tools;
import com.yg.cattlebusiness.view.HttpShowDialogView;

public class StringDialogCallback extends StringCallback {
    private Activity context;
    private Dialog mDialog;
    private int type;

    public StringDialogCallback(Activity context, int type) {
        this.context = context;
        this.type = type;
        initDialog();
    }

    private void initDialog() {
        mDialog = HttpShowDialogView.createLoadingDialog(context, "加载中...");
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (mDialog != null && !mDialog.isShowing()) {
            if (type == 1)
                mDialog.show();
        }
    }

    /**
     * Does nothing at this level, so a subclass must override it to use the response body.
     */
    @Override
    public void onSuccess(Response<String> response) {

    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (mDialog != null && mDialog.isShowing()) {
            if (type == 1) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        Tools.showToast(context,"网络连接失败,请查看您的网络是否连接正常...",2000L);
    }
}
