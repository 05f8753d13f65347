/*
 * Counts down a voice recording: each tick shows the remaining whole seconds on the record button,
 * and when time runs out it stops the recorder, locks the button, lets the pager scroll, shows a
 * progress dialog and uploads the recorded file, whose reply goes to UpdateCorrectUploadCallback.
 */
package com.solteto.teacher.job.activity;

import android.app.ProgressDialog;
import android.os.CountDownTimer;

import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.school.R;

/**
 * 录音倒计时定时器。
 */
class UpdateCorrectRecordTimer extends CountDownTimer {

    final UpdateCorrectActivity updateActivity;

    UpdateCorrectRecordTimer(UpdateCorrectActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.updateActivity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Pads to two digits: 7300 ms left gives 7, shown as 07; 15000 ms gives 15.
        String seconds = millisUntilFinished / 1000 < 10 ? "0" + millisUntilFinished / 1000 : millisUntilFinished / 1000 + "";
        updateActivity.voiceRecordText.setText("停止录音(" + seconds + "s)");
        updateActivity.voiceRecordIcon.setImageResource(R.drawable.ic_voice_pressed);
    }

    @Override
    public void onFinish() {
        updateActivity.voiceRecordText.setText("点击开始录音");
        updateActivity.voiceRecordIcon.setImageResource(R.drawable.ic_voice_disabled);
        updateActivity.voiceRecordLayout.setClickable(false);
        updateActivity.updateHintVisibility(updateActivity.hintTextView);
        updateActivity.audioRecorder.stop();
        updateActivity.viewPager.setScanScroll(true);
        // The dialog is created once on the activity and reused by later uploads and submits.
        if (updateActivity.progressDialog == null) {
            updateActivity.progressDialog = new ProgressDialog(updateActivity);
        }
        updateActivity.progressDialog.setMessage("上传语音中..");
        updateActivity.progressDialog.setCanceledOnTouchOutside(false);
        updateActivity.progressDialog.show();
        FileApi.uploadFile(updateActivity.mediaPath, "public", new UpdateCorrectUploadCallback(this, updateActivity));
    }
}
