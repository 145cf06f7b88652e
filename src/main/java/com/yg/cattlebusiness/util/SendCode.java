/*
 * Drives the countdown on a TextView. Each tick disables the view and shows the remaining whole
 * seconds through a string resource. When the countdown finishes, the view gets back the text
 * captured in the constructor and is enabled again. The countdown begins only when start() is
 * called on the instance.
 */
package com.yg.cattlebusiness.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.yg.cattlebusiness.R;

/**
 * 获取验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class SendCode extends CountDownTimer {
    private Activity activity;
    private TextView textView;
    private CharSequence text;

    public SendCode(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
        // Captures the label at construction, so onFinish restores whatever text the view had at
        // that moment.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Rounds the remaining time up to whole seconds: 4001 ms gives (4001 + 999) / 1000 = 5,
        // and even 1 ms still shows 1.
        textView.setText(activity.getString(R.string.view_send_code_left, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
