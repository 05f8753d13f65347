/*
 * Handles the reply to the voice upload started by RecordCountdownTimer. On success the JSON is
 * parsed into JsonFile. A non-empty amr URL is stored as videoUrl, and message 12 is sent to the
 * activity handler, which swaps views and broadcasts the end of the media action. An empty URL, a
 * parse error or a failed request all show an error, re-enable the record button, turn scan
 * scrolling off again and show the cancel control, so the user can record again.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;
import com.lidroid.xutils.exception.HttpException;

class UploadCallback extends ResponseCallback {
    final RecordCountdownTimer parent;

    UploadCallback(RecordCountdownTimer parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(String jsonStr) {
        try {
            if (parent.activity != null) {
                // resetConfiguration runs before parsing, so it happens on both the URL path and
                // the empty-URL path.
                parent.activity.resetConfiguration();

                JsonFile jf = JSON.parseObject(jsonStr, JsonFile.class);
                if (StringUtils.isEmpty(jf.getResults().getAmr_url())) {
                    parent.activity.showErrorDialog(1001, "上传失败，请重新录制");
                    parent.activity.voiceLayout.setClickable(true);
                    parent.activity.voiceLayout.setBackgroundResource(
                            R.drawable.bg_btn_record_btn);
                    parent.activity.voiceImage.setImageResource(R.drawable.ic_voice_pressed);
                    parent.activity.viewPager.setScanScroll(false);
                    parent.activity.updateButtonVisibility(parent.activity.cancelView);
                } else {
                    // The URL must be stored before message 12 is sent, because the handler reads
                    // videoUrl when it builds its broadcast.
                    parent.activity.videoUrl = jf.getResults().getAmr_url();
                    parent.activity.handler.sendEmptyMessage(12);
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON or missing results, leads to the same recovery
            // as an empty URL.
            parent.activity.showErrorDialog(1001, "上传失败，请重新录制");
            parent.activity.voiceLayout.setClickable(true);
            parent.activity.voiceLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
            parent.activity.voiceImage.setImageResource(R.drawable.ic_voice_pressed);
            parent.activity.viewPager.setScanScroll(false);
            parent.activity.updateButtonVisibility(parent.activity.cancelView);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        super.onFailure(e, s);
        try {
            // The failure path repeats the empty-URL recovery, and any exception raised inside it
            // is swallowed.
            parent.activity.resetConfiguration();
            if (parent.activity != null) {
                parent.activity.showErrorDialog(1001, "上传失败，请重新录制");
                parent.activity.voiceLayout.setClickable(true);
                parent.activity.voiceLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
                parent.activity.voiceImage.setImageResource(R.drawable.ic_voice_pressed);
                parent.activity.updateButtonVisibility(parent.activity.cancelView);
                parent.activity.viewPager.setScanScroll(false);
            } else {
                parent.activity.showToast("上传失败，请重新录制");
            }
        } catch (Exception ex) {
            // ignored
        }
    }
}
