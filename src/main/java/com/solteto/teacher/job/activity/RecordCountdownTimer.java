/*
 * Counts down a voice recording. Each tick shows the remaining seconds on the voice tip label.
 * When time runs out, the recorder stops, the record button is disabled, and scan scrolling is
 * turned on. A progress dialog is then shown while the audio file uploads, and UploadCallback
 * handles the result.
 */
package com.solteto.teacher.job.activity;

import android.app.ProgressDialog;
import android.os.CountDownTimer;

import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.school.R;

class RecordCountdownTimer extends CountDownTimer {
    final HomeworkCorrectingActivity activity;

    RecordCountdownTimer(HomeworkCorrectingActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are zero-padded to two digits. For example, 7500 ms left gives 7, shown as 07,
        // while 12000 ms gives 12.
        String s = millisUntilFinished / 1000 < 10 ?
                "0" + millisUntilFinished / 1000 : ("" + millisUntilFinished / 1000);

        activity.voiceTipText.setText("停止录音(" + s + "s)");
        activity.voiceImage.setImageResource(R.drawable.ic_voice_pressed);
    }

    @Override
    public void onFinish() {
        activity.voiceTipText.setText("点击开始录音");
        activity.voiceImage.setImageResource(R.drawable.ic_voice_disabled);
        activity.voiceLayout.setClickable(false);
        activity.updateButtonVisibility(activity.complaintButton);
        activity.audioRecorder.stop();
        activity.viewPager.setScanScroll(true);

        // The progress dialog is created only once and is reused for later uploads.
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
        }

        activity.progressDialog.setMessage("上传语音中..");
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
        FileApi.uploadFile(activity.audioPath, "public", new UploadCallback(this, activity));
    }
}
