/*
 * Handles the upload of the recorded voice file started by UpdateCorrectRecordTimer: a reply with
 * an audio URL stores it in videoUrl and sends message 12 to the UI handler, which broadcasts the
 * end of the recording; an empty URL, a parse error or a failed request each show an error dialog
 * and reopen the record button so the user can record again.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;
import com.lidroid.xutils.exception.HttpException;

/**
 * 上传语音文件回调。
 */
class UpdateCorrectUploadCallback extends ResponseCallback {

    final UpdateCorrectRecordTimer recordTimer;

    UpdateCorrectUploadCallback(UpdateCorrectRecordTimer timer, Context context) {
        super(context);
        this.recordTimer = timer;
    }

    @Override
    public void onSuccess(String t) {
        try {
            if (recordTimer.updateActivity != null) {
                // The configuration is reset before the reply is read, so it happens whichever way
                // the reply turns out.
                recordTimer.updateActivity.resetConfiguration();
                JsonFile jsonFile = JSON.parseObject(t, JsonFile.class);
                // An empty amr_url counts as failure even though the request itself succeeded.
                if (StringUtils.isEmpty(jsonFile.getResults().getAmr_url())) {
                    recordTimer.updateActivity.showErrorDialog(1001, "上传失败，请重新录制");
                    recordTimer.updateActivity.voiceRecordLayout.setClickable(true);
                    recordTimer.updateActivity.voiceRecordLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
                    recordTimer.updateActivity.voiceRecordIcon.setImageResource(R.drawable.ic_voice_pressed);
                    // Undoes the setScanScroll(true) made when recording ended, putting the pager
                    // back in its recording state.
                    recordTimer.updateActivity.viewPager.setScanScroll(false);
                    recordTimer.updateActivity.updateHintVisibility(recordTimer.updateActivity.cancelTextView);
                } else {
                    recordTimer.updateActivity.videoUrl = jsonFile.getResults().getAmr_url();
                    // Message 12 makes the handler swap the radio group and record layout and
                    // broadcast the end event with this URL.
                    recordTimer.updateActivity.uiHandler.sendEmptyMessage(12);
                }
            }
        } catch (Exception e) {
            // A reply that cannot be parsed, or lacks a results object, lands here and gets the
            // same recovery as an empty URL.
            recordTimer.updateActivity.showErrorDialog(1001, "上传失败，请重新录制");
            recordTimer.updateActivity.voiceRecordLayout.setClickable(true);
            recordTimer.updateActivity.voiceRecordLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
            recordTimer.updateActivity.voiceRecordIcon.setImageResource(R.drawable.ic_voice_pressed);
            recordTimer.updateActivity.viewPager.setScanScroll(false);
            recordTimer.updateActivity.updateHintVisibility(recordTimer.updateActivity.cancelTextView);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        try {
            // Transport failures get the same error dialog and record button reset as a bad reply.
            recordTimer.updateActivity.resetConfiguration();
            if (recordTimer.updateActivity != null) {
                recordTimer.updateActivity.showErrorDialog(1001, "上传失败，请重新录制");
                recordTimer.updateActivity.voiceRecordLayout.setClickable(true);
                recordTimer.updateActivity.voiceRecordLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
                recordTimer.updateActivity.voiceRecordIcon.setImageResource(R.drawable.ic_voice_pressed);
                recordTimer.updateActivity.updateHintVisibility(recordTimer.updateActivity.cancelTextView);
                recordTimer.updateActivity.viewPager.setScanScroll(false);
            } else {
                recordTimer.updateActivity.showToast("上传失败，请重新录制");
            }
        } catch (Exception e) {
        }
    }
}
