/*
 * Screen that records audio over a picture while a pen point listener is attached to the smart pen
 * service. Tapping start names the output files from the current time, starts the audio recorder
 * and a 100 ms tick timer, and schedules a delayed notice message. The record button stops these,
 * shows a progress dialog and starts VideoRecordSaveRunnable on a new thread. The upload action
 * sends the zip file. The handler, pen listener, dialog listeners and runnables all receive this
 * activity and read its package-visible fields, such as dotBeans, elapsedSeconds and the file
 * paths.
 */
package com.solteto.teacher.job.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.job.JobJson;
import com.solteto.teacher.job.bean.DotBean;
import com.solteto.teacher.job.view.PenView;
import com.solteto.teacher.job.view.SmartPenCanvasView;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.AudioRecorder;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.zuoyeguanli.ShowBigImgDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.smart.pen.core.services.PenService;
import com.smart.pen.core.symbol.SceneType;
import com.smart.pen.core.views.MultipleCanvasView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoRecordActivity extends BaseActivity implements View.OnClickListener{
	private static final int RESERVED_CODE_A = 11;
	private static final int RESERVED_CODE_B = 101;
	/**
	 * Message code posted when uploadVideo throws; the message text is stored under the key fail.
	 */
	private static final int MSG_UPLOAD_FAILED = 10;
	/**
	 * Delay for the notice message: 1,200,000 ms, which is 20 minutes.
	 */
	private static final int RECORD_NOTICE_DELAY_MS = 1200000;
	/**
	 * Message code sent to the handler on every timer tick.
	 */
	private static final int MSG_TICK = 18;
	
	public final int requestCode = 100;

	private String picPath;
	private ImageView backButton; 
	private ImageView picView; 
	TextView uploadAction;

	String picId;
	private com.smart.pen.core.a.a_2.d penListener;
	LinearLayout recordButton;
	private LinearLayout bottomLayout;
	private TextView startRecordText;
	private FrameLayout startFrameLayout;
	private ImageView recordIcon;
	private TextView recordBtnText;

	com.solteto.teacher.utils.AudioRecorder audioRecorder;
	ProgressDialog progressDialog;
	
	PenView penView;
	Handler handler;
	private int screenWidth;
	private int screenHeight;
	private PenService penService;
	SmartPenCanvasView penCanvas;
	private FrameLayout windowLayout;

	/**
	 * Created empty by resetConfiguration and recreated by startRecording if it is null.
	 */
	List<DotBean> dotBeans;
	
	private String audioFilePath;
	String uploadPath;
	/**
	 * Holds elapsedMillis / 100, which is the number of ticks: after 1,500 ms it is 15.
	 */
	int elapsedSeconds;
	private int elapsedMillis;
	String zipFilePath;
	String noteFilePath;
	
	FileOutputStream outputStream; 
    File outputFile; 

	/**
	 * A daemon timer created on each startTimer call; it is cancelled by stopRecording and in
	 * onDestroy.
	 */
	private Timer timer;
	boolean recording;
	private RecordTimerTask tickTask;

	public VideoRecordActivity() {
		elapsedMillis = 0;
		// The handler and the pen listener are both created before onCreate, and both keep a
		// reference to this activity.
		handler = new VideoRecordHandler(this);
		recording = false;
		penListener = new VideoRecordPenChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this screen is open.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_video_record);
		// Registering on the bus lets exit(JobJson) close the screen; the registration is removed
		// in onDestroy.
		BusHolder.getBusInstance().register(this);
		picId = getIntent().getStringExtra("pic_id");
		picPath = getIntent().getStringExtra("pic_path");
		audioRecorder = AudioRecorder.getInstance();
		
		// resetConfiguration calls picPath.startsWith, so the pic_path extra has to be read before
		// this call.
		this.resetConfiguration();
		
		// setupCanvas uses the screen size in pixels, so the size is read before the pen service
		// check.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		penService = MyApplication.getInstance().getPenService();
		// Without a pen service there is no A4 scene, no canvas sizing and no point listener.
		if (penService != null) {
			penService.setSceneType(SceneType.A4);
			setupCanvas();
			penService.setOnPointChangeListener(penListener);
		}
		// The same dialog is used by stopRecording and by the upload action.
		progressDialog = new ProgressDialog(this);
	}

	private void resetConfiguration() {
		this.setTitle("00:00");
		backButton = (ImageView)findViewById(R.id.back_left);
		backButton.setOnClickListener(new VideoRecordClickListener(this));
		startRecordText = (TextView) findViewById(R.id.tv_start_record);
		recordIcon = (ImageView) findViewById(R.id.img_record_btn);
		startFrameLayout = (FrameLayout) findViewById(R.id.frameLayout_start);
		
		startRecordText.setOnClickListener(this);

		picView = (ImageView)findViewById(R.id.img_show);
		recordButton = (LinearLayout)findViewById(R.id.btn_video_record);

		picView.setOnClickListener(this);
		recordButton.setOnClickListener(this);

		if (picPath.startsWith("http")) {
			ImageLoader.getInstance().displayImage(picPath, picView);
		} else {
			ImageLoader.getInstance().displayImage("file:///" + picPath, picView);
		}
		
		penCanvas = (SmartPenCanvasView) findViewById(R.id.penCanvasView);
		windowLayout = (FrameLayout) findViewById(R.id.frameWindow);
		// addView puts PenView after the frame window's existing children.
		penView = new PenView(this);
		windowLayout.addView(penView);
		
		recordBtnText = (TextView) findViewById(R.id.tv_record_btn);
		uploadAction = (TextView) findViewById(R.id.tv_upload_action);
		uploadAction.setOnClickListener(this);
		// The upload action starts out unclickable even though its click listener is set.
		uploadAction.setClickable(false);

		// Each call replaces any collected dots with a new empty list.
		dotBeans = new LinkedList<DotBean>();
		
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_video_record);
	}
	
	public void noticeDialog() {
		// Message 12 arrives 20 minutes after recording starts unless stopRecording removes it
		// first.
		handler.sendEmptyMessageDelayed(12, RECORD_NOTICE_DELAY_MS);
	}

	@Override
	public void onBackPressed() {
		this.showExitDialog();
	}

	final void showExitDialog() {
		// The positive button is handled by VideoRecordDismissListener and the negative button by
		// VideoRecordExitDialogListener.
		new AlertDialog.Builder(this).setMessage("录制还未结束，确定退出吗?")
				.setPositiveButton("继续录制", new VideoRecordDismissListener(this)).setNegativeButton("退出", new VideoRecordExitDialogListener(this)).show();
	}

	private void setupCanvas() {
		// The pixel value for 140 dp is kept clear below the canvas for the controls.
		int controlBarHeight = com.smart.pen.core.utils.f.dip2px(this, 140.0F);
		com.smart.pen.core.b.c pattern = new com.smart.pen.core.b.c();
		// The pattern receives the available area and the pen scene size; after initWindowSize its
		// e and f give the size used for both the window layout and the canvas.
		pattern.a = screenWidth;
		pattern.b = screenHeight - controlBarHeight;
		pattern.c = penService.getSceneWidth();
		pattern.d = penService.getSceneHeight();
		pattern.initWindowSize();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				pattern.e, pattern.f);
		// The window has 10 px margins on the left and right and is centred horizontally in its
		// parent.
		params.setMargins(10, 0, 10, 0);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		windowLayout.setLayoutParams(params);
		penCanvas.setPenModel(MultipleCanvasView.PenModel.Pen);
		penCanvas.setSize(pattern.e, pattern.f);
		LogUtils.e("ykl","画板准备完毕");
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		switch (viewId) {
		case R.id.img_show:
			// The full-size viewer takes a JSON array holding this one picture path and a start
			// index of 0.
			List<String> urls = new ArrayList<String>(1);
			urls.add(picPath);
			ShowBigImgDialogFragment dialogFragment = ShowBigImgDialogFragment.newInstance(com.alibaba.fastjson.JSON.toJSONString(urls), 0);
			dialogFragment.show(getSupportFragmentManager(), "ShowBigImgDialogFragment");
			break;

		case R.id.btn_video_record:
			try {
				// If stopRecording throws, the disable step and the re-enable step are both
				// skipped; otherwise the button stays unclickable until VideoRecordEnableRunnable
				// runs 3000 ms later.
				this.stopRecording();
				recordButton.setClickable(false);
				recordButton.postDelayed(new VideoRecordEnableRunnable(this), 3000);
			} catch (Exception e) {
			}
			break;

		case R.id.tv_start_record:
			startFrameLayout.setVisibility(View.GONE);
			this.startRecording();
			break;

		case R.id.tv_upload_action: // 提交
			progressDialog.setMessage("正在上传视频..");
			progressDialog.show();
			// If starting the upload throws, the error is turned into a MSG_UPLOAD_FAILED message
			// for the handler, and the progress dialog is left showing.
			try {
				this.uploadVideo();
			} catch (Exception e) {
				Message msg = new Message();
				msg.what = MSG_UPLOAD_FAILED;
				Bundle data = new Bundle();
				data.putString("fail", "上传视频失败");
				msg.setData(data);
				handler.sendMessage(msg);
			}
			break;
		default:
			break;
		}

	}
	

	final void uploadVideo() throws Exception {
        // Uses the zipFilePath set by nameSource with .zip appended, so a recording must have
        // started before this is called.
        FileApi.uploadFile(zipFilePath + ".zip", "public", new VideoRecordUploadCallback(this, this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops RecordTimerTask from posting ticks after the screen is
		// destroyed.
		if (this.timer != null) {
			this.timer.cancel();
		}
		BusHolder.getBusInstance().unregister(this);
	}

	/**
	 * Otto delivers every posted JobJson event here, and each one closes this screen.
	 */
	@Subscribe
	public void exit(JobJson json) {
		this.finish();
	}

	private void startRecording() {
		// An existing dot list and its dots are kept; a new list is created only when the field is
		// null.
		if (this.dotBeans == null) {
			this.dotBeans = new LinkedList<DotBean>();
		}
		// The file names must be set before recording starts, because the recorder writes to
		// audioFilePath.
		this.nameSource();
		audioRecorder.start(this.audioFilePath);
		this.startTimer();
		recordButton.setBackgroundResource(R.drawable.bg_btn_record_btn);
		recordIcon.setImageResource(R.drawable.ic_tingzhibaocun);
		recordBtnText.setTextColor(getResources().getColor(R.color.white));
		// Recording start then schedules the 20-minute notice message.
		this.noticeDialog();
	}

    final void stopRecording() {
		// Removing message 12 means the notice cannot appear after recording has stopped.
		handler.removeMessages(12);
		if (this.timer != null) {
			this.timer.cancel();
		}

		recordButton.setBackgroundResource(R.drawable.bg_btn_radius);
		recordIcon.setImageResource(R.drawable.ic_tingzhi);
		recordBtnText.setTextColor(getResources().getColor(R.color.black));

		audioRecorder.stop();
		progressDialog.setMessage("正在上传视频..");
		progressDialog.show();

		// The save runs on its own thread while the progress dialog stays on screen.
		this.uploadInBackground();
	}

	private void uploadInBackground() {
		Thread thread = new Thread(new VideoRecordSaveRunnable(this));
		thread.start();
	}
	
	public void startTimer() {
        // A daemon timer does not keep the process alive. The new task runs immediately and then
        // every 100 ms.
        this.timer = new Timer(true);
        if (this.tickTask != null) {
            this.tickTask.cancel();
        }
        this.tickTask = new RecordTimerTask();
        this.timer.schedule(this.tickTask, 0L, 100);
    }
	
	public void nameSource() {
        // All three output paths use one timestamp, so the .txt note, the .amr audio and the zip
        // path share it.
        long now = System.currentTimeMillis();
        this.noteFilePath = ChatFileUtils.getAudioSavePath(now, ".txt");
        this.audioFilePath = ChatFileUtils.getAudioSavePath(now, ".amr");
        this.zipFilePath = ChatFileUtils.getAudioZipSavePath(now);
    }
	
	

	/**
	 * Runs on the timer thread and adds 100 ms on each run. It then sends MSG_TICK so the handler
	 * can read the new elapsedSeconds.
	 */
	class RecordTimerTask extends TimerTask {
		public void run() {
			elapsedMillis += 100;
			elapsedSeconds = elapsedMillis / 100;
			handler.sendEmptyMessage(MSG_TICK);
		}
	}
}
