/*
 * Replays a recorded pen session: audio plays while timed pen dots, read as a JSON array from a
 * text file, are posted in step with the audio position to the activity's handler. onCreate works
 * out the audio and text paths from the intent, sizes the canvas to the screen, and starts a
 * loader thread. That thread reads the text, starts the audio, the 100 ms tick timer and a
 * count-down helper, then launches the dot thread. Play, pause, seek, back and lifecycle methods
 * stop or rebuild these pieces together. The mediaPlayer, dotIndex, elapsedMillis and lrcText
 * fields are shared between the UI thread, the timer, the loader and the dot thread.
 */
package com.solteto.teacher.job.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.job.bean.DotBean;
import com.solteto.teacher.job.view.PenView;
import com.solteto.teacher.job.view.SmartPenCanvasView;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.CountDownTimerHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.ToastUtils;
import com.smart.pen.core.model.FrameConfig;
import com.smart.pen.core.model.PenPoint;
import com.smart.pen.core.symbol.SceneType;
import com.smart.pen.core.utils.CameraUtils;
import com.smart.pen.core.views.MultipleCanvasView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {

	private final static String TAG = "VideoPlayActivity";

	/*** 屏幕参数 ***/
	private int screenWidth;
	private int screenHeight;

	/**
	 * Set by the loader thread from AudioPlayer.startPlay; it stays null when the text file cannot
	 * be opened, so the play button does nothing in that case.
	 */
	MediaPlayer mediaPlayer;
	TextView playingTime;
	TextView durationText;
	ImageView playButton;
	private FrameLayout windowFrame;
	
	private PenView penView;
	private SmartPenCanvasView penCanvas;
	private String audioPath;
	private String txtPath;
	private AudioPlayer player;

	/**
	 * Audio length in milliseconds, read once audio starts; it is also the seek bar maximum, so
	 * bar progress is a millisecond position.
	 */
	int duration;
	private long seconds;
	SeekBar seekBar;
	Timer timer;
	TickTask timerTask;
	CountDownTimerHelper countTimer;
	/**
	 * Zero makes goOnPlay take its restart branch, which then stores duration here so later
	 * resumes skip that branch.
	 */
	int durationCache;// 时长缓存

	LrcPlayer lrcPlayer;
	/**
	 * The whole text file with its lines joined without separators; each new LrcPlayer parses it
	 * again from this string.
	 */
	private StringBuilder lrcText;
	private final int TICK_WHAT = 300;
	private final int TICK_INTERVAL = 100;
	private final int SEEK_MARGIN = 1000;
	private final int PROGRESS_WHAT = 10;
	private final int LRC_WHAT = 1;
	/**
	 * Advanced by 100 on each tick and set to the seek bar progress after a drag.
	 */
	private long elapsedMillis = 0;
	/**
	 * Last dot index the dot thread read, so goOnPlay can resume a new dot thread at the same dot.
	 */
	private int dotIndex;
	/**
	 * Milliseconds per dot time unit: the audio position is divided by it before comparing with a
	 * dot's time, and each tick adds it to elapsedMillis.
	 */
	public final int TIME_UNIT = 100;
	public int sinkIndex = 0;
	/** 消息：新的点 */
	public final static int MSG_DOT = 0x00000001;
	public final static int STATE_IDLE = 0x00000000;

	Handler handler = new VideoPlayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON,
				LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_video_play);
		// With no text path, the audio path is rebuilt from the zip path: "/a/rec.zip" becomes
		// "/a/rec" and then "/a/rec/rec.amr".
		audioPath=this.getIntent().getStringExtra("audioFilePath");
		txtPath=this.getIntent().getStringExtra("txtFilePath");
		 if(StringUtils.isEmpty(txtPath)){
			 audioPath=audioPath.replace(".zip", "");
			 audioPath=audioPath+audioPath.substring(audioPath.lastIndexOf("/"))+".amr";
		 }
		player = AudioPlayer.getInstance();
		setTitle("视频播放");
		titleBackIcon.setOnClickListener(this);
		initCanvas();
		resetConfiguration();
		lrcPlay();

	}
	
	/**
	 * 解析LRC文件并实现播放
	 */
	public void lrcPlay() {
		// Reading the file and starting audio run on a separate thread, not inside onCreate.
		new LrcLoader(audioPath).start();
	}

	
	void drawScene(PenPoint p) {
		// The point is mapped as an A4 scene into the canvas window's pixel size; the cursor view
		// is moved there and the stroke is extended using the point's pen state.
		p.setSceneType(SceneType.A4);
		short x = p.getSceneX(penCanvas.getWindowWidth());
		short y = p.getSceneY(penCanvas.getWindowHeight());
		penView.x = x;
		penView.y = y;
		penView.state = p.state;
		penView.invalidate();
		penCanvas.drawLine(x, y, p.state);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_iv:
			if (timer != null) {
				timer.cancel();
			}
			if (timerTask != null) {
				timerTask.cancel();
			}
			if (countTimer != null) {
				countTimer.pauseCountTime();
			}
			if (lrcPlayer != null) {
				lrcPlayer.pauseLrcPlay();
			}
			if (player != null) {
				// stopPlay is static, so player is only used as a non-null check here.
				AudioPlayer.stopPlay();
			}
			VideoPlayActivity.this.finish();
			break;
		case R.id.ic_play_btn:
			if (mediaPlayer == null) {
				break;
			}
			if (mediaPlayer.isPlaying()) {
				pausePlay();
			} else {
				goOnPlay();
			}

			break;
		default:
			break;
		}

	}

	private void initCanvas() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		penCanvas = (SmartPenCanvasView) findViewById(R.id.penCanvasView);

		windowFrame = (FrameLayout) this.findViewById(R.id.frameWindow);
		penView = new PenView(this);
		windowFrame.addView(penView);
		playingTime = (TextView) this.findViewById(R.id.media_playing);
		durationText = (TextView) this.findViewById(R.id.media_during);
		playButton = (ImageView) this.findViewById(R.id.ic_play_btn);
		playButton.setOnClickListener(this);
		seekBar = (SeekBar) this
				.findViewById(R.id.seekbar_show_paint_activity);
		seekBar.setOnSeekBarChangeListener(new SeekListener());
	}

	private void resetConfiguration() {
		int defaultMargin = 150;
		// The 150 dp margin leaves room below the canvas; at density 3 on a 1080x1920 screen it is
		// 450 px, giving a 1080x1470 frame.
		int margin = CameraUtils.dip2px(this, defaultMargin);

		FrameConfig configuration = new FrameConfig();
		configuration.frameWidth = screenWidth;
		configuration.frameHeight = screenHeight - margin;
		configuration.sceneWidth = screenWidth;
		configuration.sceneHeight = configuration.frameHeight;
		// initWindowSize fills windowWidth and windowHeight, which size both the frame layout and
		// the pen canvas.
		configuration.initWindowSize();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				configuration.windowWidth, configuration.windowHeight);
		params.setMargins(10, 0, 10, 20);
		params.gravity = Gravity.CENTER;
		windowFrame.setLayoutParams(params);
		penCanvas.setPenModel(MultipleCanvasView.PenModel.Pen);
		penCanvas.setSize(configuration.windowWidth, configuration.windowHeight);

		LogUtils.e("ykl","画板准备完毕");
	}

	private void startTimer() {
		// A daemon timer is created each time; a new TickTask is also needed because a cancelled
		// TimerTask cannot be scheduled again.
		timer = new Timer(true);
		if (timerTask != null) {
			timerTask.cancel();
		}
		timerTask = new TickTask();
		timer.schedule(timerTask, 0, TICK_INTERVAL);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the foreground pauses audio, ticks and dot replay together.
		pausePlay();
	}

	/**
	 * 暂停播放
	 */
	public void pausePlay() {
		if (timer != null) {
			timer.cancel();
		}
		if (timerTask != null) {
			timerTask.cancel();
		}

		if (countTimer != null) {
			countTimer.pauseCountTime();
		}
		if (lrcPlayer != null) {
			lrcPlayer.pauseLrcPlay();
		}

		if (mediaPlayer != null) {
			mediaPlayer.pause();
		}
		if (playButton != null) {
			playButton.setImageResource(R.drawable.start);
		}

	}

	/**
	 * 继续播放
	 */
	public void goOnPlay() {
		if (playButton != null) {
			playButton.setImageResource(R.drawable.pause);
		}

		// When durationCache is zero, this branch clears the canvas and resets the counters
		// before playback starts from the beginning.
		if (durationCache == 0) {
			durationCache = duration;
			clearCanvas();
			elapsedMillis = 0;
			dotIndex = 0;
			countTimer = new VideoPlayTimer(this, duration);
			countTimer.startCountTime();
		}

		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (countTimer != null) {
			countTimer.goOnCountTime();
		}
		// A Thread cannot be started twice, so a new dot thread is made and set to continue from
		// dotIndex rather than replaying from the first dot.
		lrcPlayer = new LrcPlayer(lrcText.toString());
		lrcPlayer.setSink(dotIndex);
		startTimer();
		lrcPlayer.start();
	}

	@Override
	public void onBackPressed() {

		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (countTimer != null) {
			countTimer.pauseCountTime();
		}
		if (lrcPlayer != null) {
			lrcPlayer.pauseLrcPlay();
		}
		if (player != null) {
			AudioPlayer.stopPlay();
		}
	
		super.onBackPressed();
	}

	
	@Override
	protected boolean shouldShowTitleBar() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (countTimer != null) {
			countTimer.pauseCountTime();
		}
		if (lrcPlayer != null) {
			lrcPlayer.pauseLrcPlay();
		}
		if (player != null) {
			AudioPlayer.stopPlay();
		}
		return true;
	}

	/** 清空画布 **/
	private synchronized void clearCanvas() {
		penCanvas.cleanAllDraw();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();

		}

		if (lrcPlayer != null) {
			lrcPlayer.pauseLrcPlay();
		}
		if (timerTask != null) {
			timerTask = null;
		}

		if (player != null) {
			AudioPlayer.stopPlay();
		}

		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {

				mediaPlayer.stop();

			}
		}
		if (countTimer != null) {
			countTimer.pauseCountTime();
			countTimer = null;
		}

		System.gc();
	}

	class SeekListener implements SeekBar.OnSeekBarChangeListener {
		final VideoPlayActivity activity = VideoPlayActivity.this;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (mediaPlayer != null) {
				// 拖到最后一秒内时退回到结束前一秒
				if (mediaPlayer.getDuration() - seekBar.getProgress() < SEEK_MARGIN) {
					// For example, with a 60000 ms track, a drag released at 59500 is moved back
					// to 59000.
					seekBar.setProgress(mediaPlayer.getDuration()
							- SEEK_MARGIN);
				}
				handler.removeMessages(1000);
				if (timer != null) {
					timer.cancel();
					timer = null;
				}

				timer = new Timer(true);
				if (timerTask != null) {
					timerTask.cancel();
				}
				// A finished or paused dot thread is replaced; a running one is rewound to dot
				// zero. Dots whose time is at or before the new position are then sent without
				// waiting, rebuilding the strokes up to the seek point.
				if (!lrcPlayer.isAlive()) {
					lrcPlayer = new LrcPlayer(lrcText.toString());
					lrcPlayer.start();
				} else {
					lrcPlayer.setSink(0);
				}

				// The tick counter is realigned with the new position before a fresh tick task
				// starts.
				elapsedMillis = seekBar.getProgress();
				timerTask = new TickTask();
				timer.schedule(timerTask, 0, TICK_INTERVAL);
				mediaPlayer.seekTo(seekBar.getProgress());
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.start();
				}
				if (countTimer != null) {
					countTimer.pauseCountTime();
					countTimer = null;
				}

				// The replacement count-down covers only the time left after the seek, e.g. 60000
				// - 59000 = 1000 ms.
				countTimer = new VideoPlaySeekTimer(this, duration
						- mediaPlayer.getCurrentPosition());
				countTimer.startCountTime();
				playButton.setImageResource(R.drawable.pause);
				clearCanvas();
			}
		}

	}

	class TickTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the timer thread every 100 ms: it posts a tick to the handler, then advances
			// elapsedMillis; seconds ends up holding elapsedMillis / 100.
			handler.sendEmptyMessage(TICK_WHAT);
			elapsedMillis += TIME_UNIT;
			seconds = elapsedMillis / TIME_UNIT;
		}

	}

	class LrcLoader extends Thread {
		final VideoPlayActivity activity = VideoPlayActivity.this;
		private String path;

		public LrcLoader(String path) {
			this.path = path;
		}

		@Override
		public void run() {

			String text = null;
			// Without an explicit text path, the dot file sits next to the audio with ".amr"
			// replaced by ".txt", e.g. "/a/rec/rec.txt".
			String pathF = StringUtils.isEmpty(txtPath)?path.replace(".amr", ".txt"):txtPath;
			
			FileInputStream f = null;
			BufferedReader bis = null;
			try {
				f = new FileInputStream(new File(pathF));
				bis = new BufferedReader(new InputStreamReader(f));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				
				// When the file is missing, the loader stops here: audio, timers and the dot
				// thread are never started and lrcText stays null.
				if (timerTask != null) {
					timerTask.cancel();
				}
				runOnUiThread(new Runnable() {
                    
					@Override
					public void run() {
						ToastUtils.showToast(VideoPlayActivity.this, "打开txt内容缺失", 2000);
					}
				});
				
				return;
			}
			lrcText = new StringBuilder();
			try {
				while ((text = bis.readLine()) != null) {

					lrcText.append(text);

				}
			} catch (IOException e) {
				e.printStackTrace();

			} finally {
				try {
					bis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Audio starts only after the text has been read, so the dot thread's position checks
			// start from the audio's beginning.
			mediaPlayer = AudioPlayer.startPlay(audioPath, null,
					new VideoPlayCompletionListener(this));
			
			startTimer();

			duration = mediaPlayer.getDuration();
			seekBar.setMax(duration);

			handler.sendEmptyMessage(PROGRESS_WHAT);
			countTimer = new VideoPlayLrcTimer(this, duration);
			countTimer.startCountTime();
			// Any earlier dot thread is told to stop before the new one starts, so only one thread
			// posts dots.
			if(lrcPlayer!=null){
				lrcPlayer.chearList();
			}
			lrcPlayer = new LrcPlayer(lrcText.toString());
			lrcPlayer.start();

		}

	}

	class LrcPlayer extends Thread {
		private boolean running = true;
		private int index = 0;
		private List<DotBean> dots;

		public LrcPlayer(String dot) {
			try {
				// A parse failure leaves dots null and running false, so run exits at once without
				// posting anything.
				dots = JSON.parseArray(dot, DotBean.class);
			} catch (JSONException e) {
				
				running = false;
			}
			LogUtils.d(TAG,String.valueOf(dots));
			setName("lrcFileRead");
		}

		public void chearList() {
			running = false;
		}

		public void pauseLrcPlay() {
			running = false;
		}

		public void setSink(int sink) {
			index = sink;
		}

		@Override
		public void run() {
			super.run();
			// The loop ends when the dots run out or pauseLrcPlay clears running; it does not wait
			// for audio to finish.
			while (dots != null&&index < dots.size()&&running) {
				final DotBean dotBean = dots.get(index);
                LogUtils.d(TAG,dotBean.toString());
				// Published each pass so a later resume can start from this dot.
				dotIndex = index;
				Bundle bundle;
				Message message;
				Log.e("ykl",dotBean.getT()+"---"+mediaPlayer.getCurrentPosition()/TIME_UNIT);
				// A dot is due once its time is at or below the audio position in 100 ms units: at
				// 2350 ms the position is 23, so a dot with time 23 is sent and the index moves
				// on.
				if (dotBean.getT()<=mediaPlayer.getCurrentPosition()/TIME_UNIT) {
					 message = new Message();
					 message.what = MSG_DOT;
					 bundle = new Bundle();
					bundle.putSerializable("dotbean", dotBean);
					message.setData(bundle);
					handler.sendMessage(message);
					Log.e("ykl",dotBean.getT()+"----"+mediaPlayer.getCurrentPosition()/TIME_UNIT);
					index++;

				} else {
					try {
						// A dot that is not yet due is checked again after 100 ms, one time unit.
						sleep(100);
					} catch (InterruptedException e) {
						 		e.printStackTrace();
					}
				}

			}
		}

	}
}
