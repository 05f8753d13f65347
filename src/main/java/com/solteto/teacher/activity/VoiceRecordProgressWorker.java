/*
 * Advances recordProgress and the progress bar each second while recording continues. When the
 * count passes 60 or recordFinished is set, it posts message 1 so the handler can close the
 * recording.
 */
package com.solteto.teacher.activity;

class VoiceRecordProgressWorker implements Runnable {
    final VoiceIntroduceActivity activity;

    VoiceRecordProgressWorker(VoiceIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The check runs before each step, so a start of 0 allows 61 steps, ending at 61.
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
