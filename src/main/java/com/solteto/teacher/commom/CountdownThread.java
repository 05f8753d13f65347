/*
 * Background countdown that lowers a one-element seconds counter by one each second, pushes each
 * new value to a RoundProgressBar, and then posts message 2 to the Handler. Set the bar, the
 * handler and the starting value before start(); stopProgress or setStop end the loop after the
 * current sleep.
 */
package com.solteto.teacher.commom;

import android.os.Handler;

import com.solteto.teacher.commom.view.RoundProgressBar;

/**
 * 描述：倒计时线程对象
 */
public class CountdownThread extends Thread {
    /**
     * 进度对象
     */
    RoundProgressBar mRoundProgressBar;
    /**
     * 标志位
     */
    private boolean stop;
    /**
     * 剩余时间（单位：秒）
     */
    private int[] progresss = new int[]{1};
    /**
     * 信息传递对象
     */
    private Handler mHandler;

    /**
     * 倒计时的Thead功能实现类
     */
    @Override
    public void run() {
        super.run();
        // Exits when the counter reaches 0 or stop is set. A start of 3 gives the updates 2, 1 and
        // 0 over about three seconds. A start of 0 or less skips the loop and posts the message at
        // once.
        while (progresss[0] >= 1 && !stop) {
            progresss[0] -= 1;
            mRoundProgressBar.setProgress(progresss[0]);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Posted whether the loop ended at zero or was stopped, so the message alone does not tell
        // the two cases apart. A null handler throws here.
        mHandler.sendEmptyMessage(2);//倒计时完成
    }

    /**
     * Returns the live array, not a copy, so callers see later decrements and any write through it
     * changes the countdown.
     */
    public int[] getProgresss() {
        return progresss;
    }

    public void setProgresss(int progresss) {
        this.progresss[0] = progresss;
    }

    /**
     * 是否已终止
     *
     * @return
     */
    public boolean isStop() {
        return stop;
    }

    /**
     * 设置终止标志位
     */
    public void setStop(boolean stop) {
        this.stop = stop;
    }

    /**
     * Returns the seconds left at the moment of the call. The loop may still be sleeping, so it
     * finishes that second before it posts the completion message.
     */
    public int stopProgress() {
        setStop(true);
        return progresss[0];
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public RoundProgressBar getmRoundProgressBar() {
        return mRoundProgressBar;
    }

    public void setmRoundProgressBar(RoundProgressBar mRoundProgressBar) {
        this.mRoundProgressBar = mRoundProgressBar;
    }
}
