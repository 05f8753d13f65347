/*
 * Wraps one shared MediaRecorder that records the microphone as AMR narrowband audio into a 3GP
 * file, with pause and resume, and reports raw and smoothed loudness. A recorder exists only
 * between a successful start(String) and stop(); while it is null, the other methods do nothing or
 * return zero.
 */
package com.solteto.teacher.utils;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.IOException;

/**
 * 录音器
 *
 */
public class AudioRecorder {

    private static AudioRecorder instance = null;

    public static synchronized AudioRecorder getInstance() {
        if (null == instance) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    private MediaRecorder recorder = null;
    /**
     * Set only after prepare and start both succeed; a failed start releases the recorder, so
     * isRecording stays false.
     */
    private boolean recording;

    public boolean isRecording() {
        return (recorder == null) ? false : recording;
    }

    public void start(String strName) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        // A second start while recording is ignored, so the first output file is kept.
        if (recorder != null) {
            return;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(strName);
        recording = false;
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
            recorder.getAudioSourceMax();
            smoothedAmplitude = 0;
        } catch (IllegalStateException e) {
            System.out.print(e.getMessage());
        } catch (IOException e) {
            System.out.print(e.getMessage());
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
        }
        if (!recording) {
            recorder.release();
            recorder = null;
        }
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            recorder.release();
            recording = false;
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        recorder = null;
    }

    public void pause() {
        if (recorder != null) {
            recorder.pause();
        }
    }

    /**
     * Resumes after pause(); it never creates a recorder.
     */
    public void start() {
        if (recorder != null) {
            recorder.resume();
        }
    }

    public double getAmplitude() {
        double amplitude = 0;
        if (recorder != null) {
            // getMaxAmplitude reports the peak since the previous call, so each call starts a new
            // window; dividing by 1000 turns a peak of 32767 into about 32.8.
            amplitude = (recorder.getMaxAmplitude()) / 1000.0;
        }
        return amplitude;
    }

    private static final double SMOOTHING_FACTOR = 0.6;
    private double smoothedAmplitude = 0;

    public double getAmplitudeEMA() {

        double amplitude = getAmplitude();
        // Exponential moving average that weights each new reading by 0.6: starting from 0,
        // readings 10 then 20 give 6 then 14.4.
        smoothedAmplitude = SMOOTHING_FACTOR * amplitude + (1 - SMOOTHING_FACTOR) * smoothedAmplitude;
        return smoothedAmplitude;
    }

}
