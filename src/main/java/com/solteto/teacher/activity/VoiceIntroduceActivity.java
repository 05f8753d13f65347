/*
 * Drives a record, play and upload flow for one audio file and switches which controls are visible
 * for each state. Record and re-record start the recorder on a fresh path together with a
 * background runnable. The runnable shares recordProgress and recordFinished with the UI thread.
 * The stop button only raises recordFinished, playback uses audioSavePath, and upload is refused
 * until a recording has finished.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.api.MyFileApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.commom.view.RoundProgressBar;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.AudioRecorder;
import com.solteto.teacher.utils.StringUtils;

/**
 * Voice self-introduction: records up to 60 s (VoiceRecordProgressTask / Worker tick the round
 * bar, VoiceIntroduceHandler ends it), plays it back and uploads it to my files ("voice"). An
 * existing introduction is loaded first (VoiceFileLoadCallback).
 */
public class VoiceIntroduceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same type is used both to list existing files and to upload, so both calls name one
     * category.
     */
    private static final String FILE_TYPE = "voice";

    TextView topInformTv, yiyouReRecordTv, recordTv, playTv, pauseTv, stateTv, recordTimeTv;
    LinearLayout recordingLayout, toolBar1Layout, toolBar2Layout;
    RoundProgressBar roundProgressBar;
    Handler progressHandler;
    /**
     * Shared between the UI thread and the progress thread started in startRecording, so it is
     * volatile and each thread sees the other's writes; startRecording resets it to zero.
     */
    volatile int recordProgress;
    /**
     * Besides ending the progress thread, this flag gates the upload: while it is false, the
     * upload button only shows a prompt.
     */
    volatile boolean recordFinished;
    int duration;
    String audioSavePath;
    String soundFileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_introduce);
        setTitle("语音介绍");
        topInformTv = (TextView) findViewById(R.id.top_inform_tv_voice_introduce);
        yiyouReRecordTv = (TextView) findViewById(R.id.re_record_tv_voice_introduce);
        recordTv = (TextView) findViewById(R.id.record_tv_voice_introduce);
        playTv = (TextView) findViewById(R.id.play_tv_voice_introduce);
        pauseTv = (TextView) findViewById(R.id.pause_tv_voice_introduce);
        stateTv = (TextView) findViewById(R.id.state_tv_voice_introduce);
        recordTimeTv = (TextView) findViewById(R.id.record_time_tv_voice_introduce);
        recordingLayout = (LinearLayout) findViewById(R.id.recording_ll_voice_introduce);
        toolBar1Layout = (LinearLayout) findViewById(R.id.tool_bar1_voice_introduce);
        toolBar2Layout = (LinearLayout) findViewById(R.id.tool_bar2_voice_introduce);
        roundProgressBar = (RoundProgressBar) findViewById(R.id.round_progress_voice_introduce);
        progressHandler = new VoiceIntroduceHandler(this);
        recordTv.setOnClickListener(this);
        yiyouReRecordTv.setOnClickListener(this);
        playTv.setOnClickListener(this);
        pauseTv.setOnClickListener(this);
        findViewById(R.id.stop_record_tv_voice_introduce).setOnClickListener(this);
        findViewById(R.id.again_tv_voice_introduce).setOnClickListener(this);
        findViewById(R.id.upload_tv_voice_introduce).setOnClickListener(this);
        AudioPlayer.getInstance();
        MyFileApi.getFileList(FILE_TYPE, new VoiceFileLoadCallback(this, this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_tv_voice_introduce) {
            // The record buttons differ only in the progress runnable they pass: the first record
            // button uses VoiceRecordProgressTask, while re-record and again use
            // VoiceRecordProgressWorker.
            startRecording(new VoiceRecordProgressTask(this));
        } else if (id == R.id.re_record_tv_voice_introduce || id == R.id.again_tv_voice_introduce) {
            startRecording(new VoiceRecordProgressWorker(this));
        } else if (id == R.id.stop_record_tv_voice_introduce) {
            // The progress runnable sees the flag and ends the recording through the handler.
            recordFinished = true;
        } else if (id == R.id.play_tv_voice_introduce) {
            // There is nothing to play while no path is set yet, for example before any recording.
            if (StringUtils.isEmpty(audioSavePath)) {
                return;
            }
            // The completion listener is given this activity, so the end of playback is reported
            // back here.
            AudioPlayer.startPlay(audioSavePath, null, new VoicePlaybackCompletionListener(this));
            stateTv.setText("正在播放");
            playTv.setVisibility(View.GONE);
            pauseTv.setVisibility(View.VISIBLE);
        } else if (id == R.id.pause_tv_voice_introduce) {
            AudioPlayer.pausePlay();
            stateTv.setText("已暂停");
            pauseTv.setVisibility(View.GONE);
            playTv.setVisibility(View.VISIBLE);
        } else if (id == R.id.upload_tv_voice_introduce) {
            // Both checks are needed: a path is set as soon as recording starts, but the recording
            // counts as done only once recordFinished is true.
            if (!recordFinished || StringUtils.isEmpty(audioSavePath)) {
                Toast.makeText(this, "请先录制语音", Toast.LENGTH_SHORT).show();
                return;
            }
            ProgressDialog dialog = DialogUtils.showLoading(this, "正在上传语音");
            // A new, empty Photo is passed along with the path, and the same dialog goes both to
            // the upload call and to its callback.
            MyFileApi.upLoadMyFile(this, dialog, audioSavePath, new Photo(), FILE_TYPE,
                    new VoiceUploadCallback(this, this, dialog));
        }
    }

    private void startRecording(Runnable progressTask) {
        // Playback is stopped before recording starts, so the two never run at once.
        AudioPlayer.stopPlay();
        // Each recording gets a fresh path from ChatFileUtils, and audioSavePath points to it even
        // before the recorder has written anything.
        audioSavePath = ChatFileUtils.getAudioSavePath();
        // The shared fields are reset before the thread starts; a recordFinished still true from
        // the last run would otherwise end the new progress thread at once.
        recordProgress = 0;
        recordFinished = false;
        roundProgressBar.setProgress(0);
        AudioRecorder.getInstance().start(audioSavePath);
        stateTv.setText("正在录音");
        recordTimeTv.setText("");
        topInformTv.setVisibility(View.GONE);
        yiyouReRecordTv.setVisibility(View.GONE);
        recordTv.setVisibility(View.GONE);
        playTv.setVisibility(View.GONE);
        pauseTv.setVisibility(View.GONE);
        recordingLayout.setVisibility(View.VISIBLE);
        roundProgressBar.setVisibility(View.VISIBLE);
        toolBar1Layout.setVisibility(View.VISIBLE);
        toolBar2Layout.setVisibility(View.GONE);
        // The thread is started last, once the recorder and views are ready. No reference to it is
        // kept, so recordFinished is the only shown way to stop it.
        new Thread(progressTask).start();
    }

    @Override
    protected void onDestroy() {
        // Ends a running recording thread; the recorder and player are let go.
        recordFinished = true;
        if (AudioRecorder.getInstance().isRecording()) {
            AudioRecorder.getInstance().stop();
        }
        AudioPlayer.stopPlay();
        super.onDestroy();
    }
}
