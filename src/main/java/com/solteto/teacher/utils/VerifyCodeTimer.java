/*
 * Counts down 60 seconds in one-second ticks on a verification-code button. While counting it
 * keeps the button unclickable, with a disabled background and a countdown label, and when done it
 * restores the retry label, clickability and the normal background.
 */
package com.solteto.teacher.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.solteto.teacher.school.R;

/**
 * 验证码计时器
 *
 */
public class VerifyCodeTimer extends CountDownTimer {
    private Button button;

    public VerifyCodeTimer(Button button) {
        // 倒计60秒
        super(60 * 1000, 1000);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.bg_btn);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds under ten get a leading zero, so 9500 ms left shows 09.
        String time = millisUntilFinished / 1000 < 10 ? "0"
                + millisUntilFinished / 1000 : ""+ millisUntilFinished / 1000;
        button.setClickable(false);
        button.setText("重新获取("+time+")");
        button.setBackgroundResource(R.drawable.bg_btn_oval_disable);
    }

}
