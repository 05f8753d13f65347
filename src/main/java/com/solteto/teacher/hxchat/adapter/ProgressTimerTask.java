package com.solteto.teacher.hxchat.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Ticks while a message is being sent: each tick updates the row's progress on the main thread
 * ({@link SendProgressTask}), which cancels the timer once the message is sent or has failed.
 */
class ProgressTimerTask extends TimerTask {
    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.MessageHolder holder;
    final EMMessage message;
    final Timer timer;

    ProgressTimerTask(ChatMessageAdapter adapter, ChatMessageAdapter.MessageHolder holder,
            EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        // TimerTask runs on the Timer's background thread, and views may only change on the main
        // thread.
        adapter.activity.runOnUiThread(new SendProgressTask(this));
    }
}
