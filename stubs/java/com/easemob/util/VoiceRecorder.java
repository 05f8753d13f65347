/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message as AMR into the app's files folder ("voice/"), and while recording
 * sends the handler the microphone level (0..13) in Message.what every 100 ms.
 */
public class VoiceRecorder {

    /** Returned by stopRecoding when no usable file was recorded. */
    private static final int INVALID_FILE = 401;

    private final Handler handler;
    private volatile MediaRecorder recorder;
    private volatile boolean isRecording;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording; returns the path of the file being written.
     */
    public String startRecording(String appKey, String toChatUsername, Context context) {
        discardRecording();
        File dir = new File(context.getFilesDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = (toChatUsername == null ? "" : toChatUsername) + System.currentTimeMillis() + ".amr";
        file = new File(dir, name);
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setAudioEncodingBitRate(64);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
            throw new IllegalStateException("cannot record to " + file, e);
        }
        recorder.start();
        isRecording = true;
        startTime = SystemClock.elapsedRealtime();
        new Thread(new LevelReporter(this), "voice-level").start();
        return file.getAbsolutePath();
    }

    /** Stops and deletes the recording. */
    public void discardRecording() {
        if (recorder != null) {
            isRecording = false;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any audio came
            }
            recorder.release();
            recorder = null;
            if (file != null && file.exists() && !file.isDirectory()) {
                file.delete();
            }
        }
    }

    /**
     * Stops recording; returns the length in seconds, or 401 when no usable file was written.
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        isRecording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio came: the file check below decides
        }
        recorder.release();
        recorder = null;
        if (file == null || !file.isFile()) {
            return INVALID_FILE;
        }
        if (file.length() == 0) {
            file.delete();
            return INVALID_FILE;
        }
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    /** Sends the microphone level to the handler while recording. */
    private static class LevelReporter implements Runnable {
        private final VoiceRecorder owner;

        LevelReporter(VoiceRecorder owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            while (owner.isRecording) {
                MediaRecorder recorder = owner.recorder;
                if (recorder == null) {
                    break;
                }
                int level;
                try {
                    level = recorder.getMaxAmplitude() * 13 / 0x7FFF;
                } catch (RuntimeException e) {
                    break;
                }
                if (owner.handler != null) {
                    Message msg = Message.obtain();
                    msg.what = level;
                    owner.handler.sendMessage(msg);
                }
                SystemClock.sleep(100);
            }
        }
    }
}
