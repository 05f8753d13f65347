/*
 * Counts recording time down in whole seconds on a TextView, showing a stop prompt and the pressed
 * icon on each tick, and a start prompt and the disabled icon at the end.
 */
package com.solteto.teacher.utils;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.school.R;

/**
 *@function RecordCountdownTimer
 * 倒计时的工具
 */
public class RecordCountdownTimer extends CountDownTimer {

    private TextView textView;
    private ImageView imageView;

    public RecordCountdownTimer(TextView textView,ImageView imageView, long millisInFuture) {
        // The argument is taken as seconds: 60 becomes 60000 ms, with ticks every 1000 ms.
        super(millisInFuture*1000, 1000);
        this.textView=textView;
        this.imageView=imageView;
    }
    @Override
    public void onFinish() {
        textView.setText("点击开始录音");
        textView.setBackgroundResource(R.drawable.ic_voice_disabled);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds, zero-padded below 10: 9500 ms gives 9 and shows "09", while 12000
        // ms shows "12".
        String time=millisUntilFinished/1000<10?"0"+millisUntilFinished/1000:millisUntilFinished/1000+"";
        textView.setText("点击停止录音("+time+"s)");
        textView.setBackgroundResource(R.drawable.ic_voice_pressed);
    }
}
