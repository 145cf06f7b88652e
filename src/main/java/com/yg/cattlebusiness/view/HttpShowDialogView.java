/*
 * Builds a loading dialog from the dialog_loading layout, with the given message in its text view,
 * that a touch outside cannot close. It is returned unshown, so the caller shows and dismisses it.
 */
package com.yg.cattlebusiness.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

/**
 * 网络请求时的加载框
 */
public class HttpShowDialogView {

    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg);
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
