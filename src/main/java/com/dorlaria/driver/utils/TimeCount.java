/*
 * Drives a send-code countdown on a TextView: each tick disables it and shows whole seconds left,
 * and finishing restores the label and re-enables clicks.
 */
package com.dorlaria.driver.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {

    private TextView mButton;

    public TimeCount(long millisInFuture, long countDownInterval, TextView mButton) {
        super(millisInFuture, countDownInterval);
        this.mButton = mButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setClickable(false);
        // Integer division truncates, so 4999 ms left shows "4s".
        mButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mButton.setText("发送验证码");
        mButton.setClickable(true);
    }


}
