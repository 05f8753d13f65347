/*
 * Plays one audio file at a time through a single shared StoppableMediaPlayer held in a static
 * field. That player is created only in getInstance, so getInstance has to run before any static
 * method here. startPlay and startPlay2 stop any current playback, load the path and start it, and
 * delete the file if any step throws. startPlay2 also remembers the path, so a repeat call with it
 * toggles playback off.
 */
package com.solteto.teacher.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import java.io.File;

public class AudioPlayer {

	// 音频
	public static StoppableMediaPlayer player;
	private static AudioPlayer instance = null;

	/**
	 * The player is checked apart from the instance, so a null player is recreated even after the
	 * instance exists.
	 */
	public static synchronized AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		}
		if (player == null) {
			player = new StoppableMediaPlayer();
		}
		return instance;
	}

	public static MediaPlayer startPlay(String filePath,
			AnimationDrawable mTempAnimationDrawable, OnCompletionListener listener) {
		if (!player.isPlaying()) {
			try {
				// reset returns the player to the idle state, which setDataSource needs whatever
				// state the previous file left it in.
				player.reset();
				player.setDataSource(filePath);
				player.prepare();
				player.start();
				player.setOnCompletionListener(listener);
			} catch (Exception e) {
				// 无法播放时删除该文件
				File file = new File(filePath);
				if (file.exists()) {
					file.delete();
				}
				e.printStackTrace();
			}
		} else {
			player.stop();
			try {
				player.reset();
				player.setDataSource(filePath);
				player.prepare();
				player.start();
				player.setOnCompletionListener(listener);
			} catch (Exception e) {
				File file = new File(filePath);
				if (file.exists()) {
					file.delete();
				}
				e.printStackTrace();
			}
		}
		return player;
	}

	private static boolean paused = false;
	private static String currentPath = "";

	/**
	 * 同一文件正在播放时停止播放，否则播放该文件
	 */
	public static MediaPlayer startPlay2( String filePath,
									  OnCompletionListener listener, StoppableMediaPlayer.StopListener stopListener) {
		// Calling with path A plays it, a second call with A stops it, and a third finds it not
		// playing and plays it again, because currentPath stays A.
		if(!StringUtils.isEmpty(filePath) && filePath.equals(currentPath) && player.isPlaying()){
			player.stop();
		} else {
			currentPath = filePath;
			if (!player.isPlaying()) {
				try {
					player.reset();
					player.setDataSource(filePath);
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.prepare();
					player.setStopListener(stopListener);
					player.start();
					player.setOnCompletionListener(listener);
				} catch (Exception e) {
					File file = new File(filePath);
					if (file.exists()) {
						file.delete();
					}
					e.printStackTrace();
				}
			} else {
				player.stop();
				try {
					player.reset();
					player.setDataSource(filePath);
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.prepare();
					player.start();
					player.setOnCompletionListener(listener);
					player.setStopListener(stopListener);
				} catch (Exception e) {
					File file = new File(filePath);
					if (file.exists()) {
						file.delete();
					}
					e.printStackTrace();
				}
			}
		}
		return player;
	}

	
	public static void pausePlay() {
		if (player.isPlaying()) {
			player.pause();
			paused = true;
		} else if(paused) {
			player.start();
			paused = false;
		}
	}

	/**
	 * Compares against the full path stored by startPlay2, so fileName has to be that exact
	 * string.
	 */
	public void stopByName(String fileName) {
		if(currentPath.equals(fileName)){
			player.stop();
		}
	}

	public static void continePlay() {
		player.start();
	}

	/**
	 * Only a playing player is stopped, so a paused one stays paused.
	 */
	public static void stopPlay() {
		if (player.isPlaying()) {
			player.stop();
		}
	}
}
