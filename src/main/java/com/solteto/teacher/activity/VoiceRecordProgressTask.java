/*
 * Counts recording time on a worker thread. It advances the shared recordProgress and the progress
 * bar once per second until the count passes 60 or recordFinished is set, then sends message 1 to
 * progressHandler.
 */
package com.solteto.teacher.activity;

class VoiceRecordProgressTask implements Runnable {
    final VoiceIntroduceActivity activity;

    VoiceRecordProgressTask(VoiceIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Starting from 0, the loop runs at most 61 times and ends with progress 61.
        while (activity.recordProgress <= 60 && !activity.recordFinished) {
            activity.recordProgress++;
            activity.roundProgressBar.setProgress(activity.recordProgress);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        activity.progressHandler.sendEmptyMessage(1);
    }
}
