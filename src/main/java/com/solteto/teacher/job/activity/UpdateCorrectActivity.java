/*
 * Runs a re-correction screen for one homework, with one UpdateCorrectFragment page per source
 * item of the JobDetailsJson passed in the intent. A bottom bar switches between submit, voice
 * annotation and video annotation modes. Entering a media mode locks paging and broadcasts a
 * "Send_Point" intent that tells the pen service which media type comes next; resetRecordingUi or
 * the video result undoes this. Pen connection goes through the application's PenService:
 * connectPen rebinds it, onActivityResult receives the chosen device address, and penCallback gets
 * the connect state. Submission is driven by the Otto bus: pages post MediaViewsBean events,
 * getCorrectingData merges them into correctionData, and after one per page it calls
 * HomeworkApi.reSubmitHomeWork.
 */
package com.solteto.teacher.job.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.job.HomeworkApi;
import com.solteto.teacher.job.JobJson;
import com.solteto.teacher.job.bean.JobDetailsJson;
import com.solteto.teacher.job.bean.MediaViewsBean;
import com.solteto.teacher.job.bean.ResourceInfo;
import com.solteto.teacher.job.fragment.UpdateCorrectFragment;
import com.solteto.teacher.job.view.HackyViewPager;
import com.solteto.teacher.job.view.MediaView;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.AudioRecorder;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PermissionHelper;
import com.smart.pen.core.services.PenService;
import com.smart.pen.core.services.SmartPenService;
import com.smart.pen.core.symbol.ConnectState;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick method serves the back icon, the title, both record layouts and the three radio
 * buttons, chosen by view id.
 */
public class UpdateCorrectActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "UpdateCorrectActivity";
    /**
     * Message code sent to uiHandler 100 ms after a video recording returns with RESULT_OK.
     */
    private static final int MSG_DELAYED_RECORD_SAVE = 10;
    /**
     * Request code for VideoRecordActivity; its result carries the "fileUrl" and "mediaPath"
     * extras read in onActivityResult.
     */
    private static final int REQUEST_RECORD_VIDEO = 12;

    /**
     * Local path of the latest recording: the audio path from ChatFileUtils when voice recording
     * starts, or the "mediaPath" extra after a video.
     */
    String mediaPath;
    /**
     * The "fileUrl" extra returned by VideoRecordActivity.
     */
    String videoUrl;
    public HackyViewPager viewPager;
    RadioGroup radioGroup;
    private TextView penStatusText;
    private RelativeLayout videoRecordLayout;
    ImageView voiceRecordIcon;
    TextView voiceRecordText;
    private ImageView videoRecordIcon;
    private TextView videoRecordText;
    /**
     * One indicator dot per source page, added in page order; the first starts highlighted to
     * match page 0.
     */
    List<ImageView> indicatorImages = new ArrayList<>(3);
    RelativeLayout voiceRecordLayout;
    private CorrectPagerAdapter pagerAdapter;

    JobDetailsJson jobDetails;
    private String homeworkId;
    private BluetoothAdapter bluetoothAdapter;

    ProgressDialog progressDialog;
    /**
     * 正在批改的id
     */
    String picId;
    /**
     * 正在批改的图片地址
     */
    String picPath;
    int currentPosition;

    /**
     * Maps each picture id to its ResourceInfo list; a second event for the same picture id
     * replaces that picture's earlier entry.
     */
    JSONObject correctionData = new JSONObject();
    private boolean submitted = false;
    /**
     * 标记是否已全部批改完成
     */
    boolean correctionsComplete = false;
    private ArrayList<String> pendingCorrectIds;
    private ArrayList<String> pendingRetryIds;
    long retryDelayMs = 10000;
    /**
     * 倒计时（秒）
     */
    int submitTimeoutSeconds = 4 * 60 * 60;

    /**
     * Bound to this activity; it takes MSG_DELAYED_RECORD_SAVE and the runnables posted by
     * bindPenServiceDelayed.
     */
    Handler uiHandler = new UpdateCorrectHandler(this);

    /**
     * initViews multiplies this by 1000, so the voice timer runs 180 * 1000 = 180000 ms (three
     * minutes), ticking every 1000 ms.
     */
    private static final int HOMEWORK_RECORD_LIMIT_MS = 180;
    private CountDownTimer recordTimer;
    /**
     * Created by startSubmitCountdown and cancelled and cleared in onDestroy.
     */
    CountDownTimer submitTimer;
    AudioRecorder audioRecorder;
    TextView hintTextView;
    TextView cancelTextView;
    private LinearLayout indicatorLayout;
    private FrameLayout tipsFrame;
    private ImageView tipsImage;

    /**
     * Application-wide pen service cached in onCreate; initViews reads it to show the connection
     * state, and connectPen disconnects and stops it before rebinding.
     */
    PenService penService;
    private static final int REQUEST_RECORD_MEDIA = 12;
    /**
     * Used both as the permission request code in checkRecordPermissions and as the result code of
     * the pen-selection screen.
     */
    public static final int REQUEST_CONNECT_PEN = 101;
    /**
     * A RESULT_OK result with this code closes the activity.
     */
    public static final int REQUEST_CLOSE_PAGE = 103;
    RadioButton leftRadioButton;
    private RadioButton middleRadioButton;
    private RadioButton rightRadioButton;
    /**
     * Counts successful MediaViewsBean events, not distinct pages; it goes back to 0 once it
     * reaches the page count and the submit starts.
     */
    int completedCount = 0;

    /**
     * The steps run in a set order: the intent extras are read first, the pen service is cached
     * before initViews checks it, and the bus is registered so page events are received.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while the teacher writes with the pen or records.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_homework_correcting);

        // A missing "jobDetailsJson" extra leaves this null, and the log call below then throws
        // NullPointerException.
        jobDetails = (JobDetailsJson) getIntent().getSerializableExtra("jobDetailsJson");
        homeworkId = getIntent().getStringExtra("homework_id");
        LogUtils.e("debug", "数据格式：" + jobDetails.toString());
        // Copies the intent's homework id into the results object so later users of jobDetails see
        // it.
        jobDetails.getResults().setHomework_id(homeworkId);
        initPenService();
        LogUtils.e("debug", jobDetails.toString());
        audioRecorder = AudioRecorder.getInstance();
        // Registers the @Subscribe methods actionFromView and getCorrectingData; onDestroy
        // unregisters them.
        BusHolder.getBusInstance().register(this);
        initViews();
    }

    /**
     * Handles only the request made by checkRecordPermissions. If any permission is denied, it
     * shows a toast, opens the permission settings page and returns without calling super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CONNECT_PEN) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请授予录音，存储等权限", Toast.LENGTH_LONG).show();
                    PermissionHelper mPermissionHelper = new PermissionHelper(this);
                    mPermissionHelper.jumpPermissionPage();
                    return;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initPenService() {
        penService = MyApplication.getInstance().getPenService();
    }

    /**
     * Returns from voice or video mode to the radio bar. It unlocks paging, stops the timer and
     * any running recording, and resets the voice button text and icon.
     */
    final void resetRecordingUi() {
        swapVisibility(radioGroup, voiceRecordLayout);

        // This check must run before the setClickable(false) calls below. Neither layout is
        // clickable until actionFromView enables one, so SCREEN_NONE is sent when no pen mark was
        // placed and IS_NONE otherwise.
        if (!voiceRecordLayout.isClickable() && !videoRecordLayout.isClickable()) {
            Intent intent = new Intent("com.smart.pen.core.services.Send_Point");
            intent.putExtra("MEDIA_TYPE", "MEDIA_TYPE_SCREEN_NONE");
            sendBroadcast(intent);
        } else {
            Intent intent = new Intent("com.smart.pen.core.services.Send_Point");
            intent.putExtra("MEDIA_TYPE", "MEDIA_TYPE_IS_NONE");
            sendBroadcast(intent);
        }

        tipsFrame.setVisibility(View.GONE);
        voiceRecordLayout.setClickable(false);

        // Called a second time so the video layout is hidden too, whichever mode was active.
        swapVisibility(radioGroup, videoRecordLayout);
        videoRecordLayout.setClickable(false);
        videoRecordIcon.setImageResource(R.drawable.ic_video_pressed);

        // Passing hintTextView takes the non-cancel branch, which hides the cancel button again.
        updateHintVisibility(hintTextView);

        viewPager.setScanScroll(true);

        if (recordTimer != null) {
            recordTimer.cancel();
        }
        voiceRecordText.setText("点击开始录音");
        voiceRecordIcon.setImageResource(R.drawable.ic_voice_disabled);

        // Stops a recording still in progress, for example when voice mode is cancelled
        // mid-recording.
        if (audioRecorder != null && audioRecorder.isRecording()) {
            audioRecorder.stop();
        }
    }

    /**
     * Builds the pager and controls and picks the first page's picture. If the source list is
     * empty or its first item has no image resource, the lookup throws IndexOutOfBoundsException,
     * which shows a toast and calls finish().
     */
    private void initViews() {
        setTitle("连接点阵笔");
        titleBackIcon.setOnClickListener(this);
        cancelTextView = setRightButton("取消", new UpdateCorrectBackListener(this));

        viewPager = (HackyViewPager) findViewById(R.id.viewpager_homework_correcting_activity);
        // Keeps fragments for up to six pages on each side of the current one attached, so their
        // annotations survive paging.
        viewPager.setOffscreenPageLimit(6);
        pagerAdapter = new CorrectPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        try {
            // getCurrentItem() is 0 right after setAdapter, so picPath and picId start as the
            // first source item's values.
            picPath = jobDetails.getResults().getSource().get(viewPager.getCurrentItem()).getCorrect_img_url();
            picId = jobDetails.getResults().getSource().get(viewPager.getCurrentItem()).getImgResource().get(0).getHomework_img_id();
        } catch (IndexOutOfBoundsException e) {
            showToast("暂不支持重新批改当前作业");
            finish();
        }
        viewPager.setOnPageChangeListener(new UpdateCorrectPageChangeListener(this));
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_homework_correcting_activity);
        voiceRecordIcon = (ImageView) findViewById(R.id.image_voice_record);
        voiceRecordText = (TextView) findViewById(R.id.tv_voice_record);
        videoRecordIcon = (ImageView) findViewById(R.id.image_video_record);
        videoRecordText = (TextView) findViewById(R.id.tv_video_record);
        penStatusText = (TextView) findViewById(R.id.title_content_tv);
        penStatusText.setOnClickListener(this);
        // Shows the connected state at once when the shared service already holds a device.
        if (penService != null && penService.getConnectDevice() != null) {
            connectPenOn();
        }
        voiceRecordLayout = (RelativeLayout) findViewById(R.id.rela_voice_record);
        voiceRecordLayout.setOnClickListener(this);
        // Both record layouts start unclickable; a CHANGE_RECORD_BTN event from a page enables the
        // one that is showing.
        voiceRecordLayout.setClickable(false);
        videoRecordLayout = (RelativeLayout) findViewById(R.id.rela_video_record);
        videoRecordLayout.setOnClickListener(this);
        videoRecordLayout.setClickable(false);

        // Created here but only started when voice recording begins; its stop path also runs when
        // the button is tapped again.
        recordTimer = new UpdateCorrectRecordTimer(this, HOMEWORK_RECORD_LIMIT_MS * 1000, 1000L);

        leftRadioButton = (RadioButton) findViewById(R.id.left_radioButton);
        middleRadioButton = (RadioButton) findViewById(R.id.middle_radioButton);
        rightRadioButton = (RadioButton) findViewById(R.id.right_radioButton);
        leftRadioButton.setOnClickListener(this);
        middleRadioButton.setOnClickListener(this);
        rightRadioButton.setOnClickListener(this);

        tipsImage = (ImageView) findViewById(R.id.tv_tips_homework);
        tipsFrame = (FrameLayout) findViewById(R.id.frame_tips);

        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);
        // The bitmap is decoded only for its size. Each dot slot is the bitmap width plus 10 px,
        // so a 20 px dot gets a 30 px slot.
        Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.y_nn);
        for (int i = 0; i < jobDetails.getResults().getSource().size(); i++) {
            ImageView image = new ImageView(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(bit.getWidth() + 10, bit.getHeight());
            image.setLayoutParams(params);
            if (i == 0) {
                image.setImageResource(R.drawable.y_ss);
            } else {
                image.setImageResource(R.drawable.y_nn);
            }
            indicatorImages.add(image);
            indicatorLayout.addView(image);
        }
    }

    /**
     * 改变UI
     */
    public void connectPenOn() {
        // Marks the title as "pen connected" with a success icon.
        penStatusText.setTextColor(getResources().getColor(R.color.sscolor));
        penStatusText.setText("笔已连接");
        Drawable penDrawable = getResources().getDrawable(R.drawable.ic_succeed);
        // setCompoundDrawables uses the drawable's own bounds, so they are set from its minimum
        // size; without bounds the icon would not appear.
        penDrawable.setBounds(0, 0, penDrawable.getMinimumWidth(), penDrawable.getMinimumHeight());
        penStatusText.setCompoundDrawables(penDrawable, null, null, null);
        penStatusText.setCompoundDrawablePadding(5);
    }

    public void connectPenOff() {
        // Restores the title text and colour and removes the icon set by connectPenOn.
        penStatusText.setTextColor(getResources().getColor(R.color.theme));
        penStatusText.setText("连接点阵笔");
        penStatusText.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Any earlier countdown is cancelled first so only one runs. The duration is 4 * 60 * 60 =
     * 14400 s, so 14400 * 1000 = 14400000 ms, which still fits in an int.
     */
    final void startSubmitCountdown() {
        if (submitTimer != null) {
            submitTimer.cancel();
            submitTimer = null;
        }
        submitTimer = new UpdateCorrectTimeoutTimer(this, submitTimeoutSeconds * 1000, 1000L);
        submitTimer.start();
    }

    final void finishAndNotify() {
        // Posts a JobJson on the bus only when this activity is not on top, then closes it either
        // way.
        if (!ActivityUtils.isTopActivity(this)) {
            BusHolder.getBusInstance().post(new JobJson());
        }
        finish();
    }


    /**
     * Shows the first view and removes the second from layout.
     */
    void swapVisibility(View view1, View view2) {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
    }

    @Subscribe
    public void actionFromView(MediaView mediaView) {
        // Only CHANGE_RECORD_BTN is handled: it enables whichever record layout is visible and
        // hides the tips overlay.
        switch (mediaView.getAction()) {
            case CHANGE_RECORD_BTN:
                if (voiceRecordLayout.getVisibility() == View.VISIBLE) {
                    voiceRecordLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
                    voiceRecordLayout.setClickable(true);
                } else {
                    videoRecordLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
                    videoRecordLayout.setClickable(true);
                    LogUtils.e("debug", "传过来的 ID:" + mediaView.getPicId());
                    // Finds the source item whose first image id equals the event's picId and
                    // makes it the target for VideoRecordActivity. With no match the previous
                    // picId and picPath remain; with duplicate ids the last match wins.
                    for (int i = 0; i < jobDetails.getResults().getSource().size(); i++) {
                        if (jobDetails.getResults().getSource().get(i).getImgResource().get(0).getHomework_img_id().equals(mediaView.getPicId())) {
                            picPath = jobDetails.getResults().getSource().get(i).getCorrect_img_url();
                            picId = jobDetails.getResults().getSource().get(i).getImgResource().get(0).getHomework_img_id();
                            LogUtils.e("debug", picId + ":" + picPath);
                        }
                    }
                }
                tipsFrame.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * 提交作业相应
     *
     * @param mediaViewsBean 原生的控件信息
     */
    @Subscribe
    public void getCorrectingData(MediaViewsBean mediaViewsBean) {
        // Each page posts one bean. Its list holds the page's media marks followed by one type "1"
        // picture entry, so two voice marks give three entries.
        if (mediaViewsBean.isSuccess()) {
            completedCount += 1;
            List<ResourceInfo> resources = new ArrayList<>(5);
            for (int i = 0; i < mediaViewsBean.getMediaViews().size(); i++) {
                // A media view with an empty URL is skipped. The other items of this picture are
                // still stored in correctionData.
                if (mediaViewsBean.getMediaViews().get(i).getMediaURL().isEmpty()) {
                    continue;
                }
                ResourceInfo info = new ResourceInfo();
                // Location is written as "x_y" from the mark's picture coordinates.
                info.setLocation_info(mediaViewsBean.getMediaViews().get(i).getPicX() + "_" + mediaViewsBean.getMediaViews().get(i).getPicY());
                info.setResource_url(mediaViewsBean.getMediaViews().get(i).getMediaURL());
                info.setOriginal_url(mediaViewsBean.getMediaViews().get(i).getMediaURL());
                // Ranks are 1-based: mark number 0 becomes rank 1.
                info.setRank(mediaViewsBean.getMediaViews().get(i).getNumber() + 1);
                // Video is type "3" and voice is type "2"; any other media type leaves the type
                // unset.
                switch (mediaViewsBean.getMediaViews().get(i).getMediaType()) {
                    case VIDEO_VIEW:
                        info.setType("3");
                        break;
                    case VOICE_VIEW:
                        info.setType("2");
                        break;
                    default:
                        break;
                }
                resources.add(info);
            }

            ResourceInfo resourceInfo = new ResourceInfo();
            resourceInfo.setType("1");
            resourceInfo.setResource_url(mediaViewsBean.getPicURL());
            resources.add(resourceInfo);
            Map<String, List<ResourceInfo>> data = new HashMap<>();
            data.put(mediaViewsBean.getPicId(), resources);
            correctionData.putAll(data);
            // When one event per page has arrived (for example 3 for a three-page homework), the
            // count is reset, the progress dialog is closed and the whole map is sent as JSON.
            if (completedCount == jobDetails.getResults().getSource().size()) {
                completedCount = 0;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LogUtils.e("debug", "批改截图后的数据:" + correctionData.toString());
                HomeworkApi.reSubmitHomeWork(
                        homeworkId, correctionData.toJSONString(), new UpdateCorrectSubmitCallback(this, this));
            }
        } else {
            // A failed page shows an error dialog and dismisses the progress dialog; no submit is
            // sent for this event.
            showErrorDialog(1001, "提交作业失败，请重试");
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events reaching this destroyed activity. The steps below stop
        // playback, recording and both timers so no callbacks run after it is gone.
        BusHolder.getBusInstance().unregister(this);
        AudioPlayer.getInstance().stopPlay();

        if (audioRecorder != null && audioRecorder.isRecording()) {
            audioRecorder.stop();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (submitTimer != null) {
            submitTimer.cancel();
            submitTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code, including the
        // close-page request.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CONNECT_PEN:
                // An empty or missing "device_address" falls back to the "value" extra of this
                // activity's own launching intent, not the result intent, to choose between the
                // USB success and failure messages.
                String name = data.getStringExtra("device_address");
                if (name != null && !name.isEmpty()) {
                    connectPenDevice(name);
                } else {
                    String value = getIntent().getStringExtra("value");
                    if (value != null && !value.isEmpty() && value.equals(".com.smart.pen.core.services.UsbPenService")) {
                        showErrorDialog(1001, "连接USB成功");
                    } else {
                        showErrorDialog(1001, "连接失败");
                    }
                }
                break;
            case REQUEST_CLOSE_PAGE:
                this.finish();
                break;
            case REQUEST_RECORD_VIDEO:
                videoUrl = data.getStringExtra("fileUrl");
                mediaPath = data.getStringExtra("mediaPath");
                LogUtils.e("debug", "录制完的回调的视频地址:" + videoUrl);
                // Restores the radio bar the same way resetRecordingUi does for video, but sends
                // no media-type broadcast.
                swapVisibility(radioGroup, videoRecordLayout);
                videoRecordLayout.setClickable(false);
                videoRecordIcon.setImageResource(R.drawable.ic_video_pressed);

                updateHintVisibility(hintTextView);

                viewPager.setScanScroll(true);

                uiHandler.sendEmptyMessageDelayed(MSG_DELAYED_RECORD_SAVE, 100);
                break;
            default:
                break;
        }
    }

    /**
     * The connection counts as started only when connectDevice returns CONNECTING; in that case a
     * progress dialog is shown, which resetConfiguration dismisses and clears. The cast requires
     * the application's service to be a SmartPenService.
     */
    private void connectPenDevice(String device) {
        PenService penService = MyApplication.getInstance().getPenService();
        if (penService != null) {
            ConnectState connectState = ((SmartPenService) penService).connectDevice(penCallback, device);
            if (connectState != ConnectState.CONNECTING) {
                showErrorDialog(1001, "连接笔失败，请重试.");
            } else {
                progressDialog = ProgressDialog.show(this, "",
                        getString(R.string.connecting), true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    /**
     * Listener passed to connectDevice for the pen's connection state.
     */
    private com.smart.pen.core.a.a_2.a_3 penCallback = new UpdateCorrectPenStateListener(this);

    /**
     * Dismisses the progress dialog if it is showing and drops the reference, so a later call does
     * nothing.
     */
    protected void resetConfiguration() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /*
     * 蓝牙操作
     */
    final void connectPen() {
        // Gets the adapter on first use. If Bluetooth is off, it shows a dialog that cannot be
        // closed by tapping outside; otherwise it tears down the current pen service and binds
        // SmartPenService again.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (!bluetoothAdapter.isEnabled()) {
            // 蓝牙开启提示框
            android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                    .setMessage("您的蓝牙没有开启，跳转到蓝牙开启界面?")
                    .setPositiveButton("确定", new OpenBluetoothSettingsListener(this)).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return;
        } else {
            // The old service is disconnected, stopped and unbound before the new bind, so the new
            // binding does not reuse the old connection.
            if (penService != null) {
                penService.disconnectDevice();
                penService.stopSelf();
            }
            MyApplication.getInstance().unBindPenService();
            progressDialog = ProgressDialog.show(this, "", getString(R.string.service_ble_start),
                    true);
            progressDialog.setCanceledOnTouchOutside(true);

            MyApplication.getInstance().bindPenService(SERVICE_NAME);
            // The bind completes asynchronously, so bindPenServiceDelayed waits before the next
            // step runs.
            bindPenServiceDelayed(SERVICE_NAME);
        }
    }

    /**
     * Class name passed to bindPenService and to bindPenServiceDelayed.
     */
    private static final String SERVICE_NAME = "com.smart.pen.core.services.SmartPenService";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_iv:
                confirmExit();
                break;
            case R.id.title_content_tv:
                // API levels below 18 lack Bluetooth 4.0 (BLE), which the pen needs, so connecting
                // is refused with an upgrade prompt.
                if (Build.VERSION.SDK_INT < 18) {
                    new AlertDialog.Builder(this).setMessage("您当前系统版本不支持蓝牙4.0,无法使用点阵笔设备.请升级系统版本至4.3及以上")
                            .setPositiveButton("去升级", new UpdateCorrectOpenSettingsListener(this))
                            .setNegativeButton("暂不升级", new UpgradeLaterListener(this))
                            .show();
                    return;
                }
                connectPen();
                break;
            case R.id.rela_voice_record:
                if (audioRecorder == null) {
                    audioRecorder = AudioRecorder.getInstance();
                }
                // A tap while recording cancels the timer and calls onFinish directly, so the stop
                // path runs now instead of at the three-minute limit.
                if (audioRecorder.isRecording()) {
                    if (recordTimer != null) {
                        recordTimer.cancel();
                        recordTimer.onFinish();
                    }
                    return;
                }
                Intent intent = new Intent("com.smart.pen.core.services.Send_Point");
                mediaPath = ChatFileUtils.getAudioSavePath();
                audioRecorder.start(mediaPath);

                // Paging stays locked while recording so the audio belongs to the page in view.
                viewPager.setScanScroll(false);

                intent.putExtra("MEDIA_ACTION", "MEDIA_ACTION_START");
                recordTimer.start();
                sendBroadcast(intent);
                break;
            case R.id.rela_video_record:
                // Video recording needs a connected pen; the current picId and picPath tell
                // VideoRecordActivity which picture to show.
                if (penService != null && penService.getConnectDevice() != null) {
                    Intent intent1 = new Intent(this, VideoRecordActivity.class);
                    intent1.putExtra("pic_id", picId);
                    intent1.putExtra("pic_path", picPath);
                    startActivityForResult(intent1, REQUEST_RECORD_VIDEO);
                } else {
                    new AlertDialog.Builder(this).setMessage("请先连接点阵笔").
                            setPositiveButton("确定", new UpdateCorrectRetryListener(this)).show();
                }
                break;
            case R.id.left_radioButton:
                // The submit confirmation appears when all pages are done, when there is only one
                // page, or when either pending id list has been set; otherwise the user is asked
                // to keep paging.
                if (correctionsComplete || jobDetails.getResults().getSource().size() == 1
                        || pendingCorrectIds != null || pendingRetryIds != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage("确定提交吗?");
                    builder.setPositiveButton("提交", new UpdateCorrectSubmitListener(this))
                            .setNegativeButton("再检查一下", new UpdateCorrectDismissListener(this))
                            .show();
                } else {
                    new AlertDialog.Builder(this).setMessage("你还有未批改的作业,请继续翻页批改!")
                            .setPositiveButton("确定", new UpdateCorrectNextPageListener(this))
                            .show();
                }
                break;
            case R.id.middle_radioButton:
                // If permissions are still missing, the request is sent and voice mode is not
                // entered; the user must tap again after granting.
                if (checkRecordPermissions()) {
                    viewPager.setScanScroll(false);
                    swapVisibility(voiceRecordLayout, radioGroup);
                    Intent intent1 = new Intent("com.smart.pen.core.services.Send_Point");
                    intent1.putExtra("MEDIA_TYPE", "MEDIA_TYPE_IS_VOICE");
                    sendBroadcast(intent1);
                    tipsImage.setImageResource(R.drawable.bg_yuyinpizhu);
                    tipsFrame.setVisibility(View.VISIBLE);

                    updateHintVisibility(cancelTextView);
                }
                break;
            case R.id.right_radioButton:
                // Same permission gate as voice mode, then switches the bar to the video record
                // layout and broadcasts the video media type.
                if (checkRecordPermissions()) {
                    viewPager.setScanScroll(false);
                    tipsImage.setImageResource(R.drawable.bg_shipinpizhu);
                    tipsFrame.setVisibility(View.VISIBLE);
                    swapVisibility(videoRecordLayout, radioGroup);

                    Intent intent4 = new Intent("com.smart.pen.core.services.Send_Point");
                    intent4.putExtra("MEDIA_TYPE", "MEDIA_TYPE_IS_VIDEO");
                    sendBroadcast(intent4);

                    updateHintVisibility(cancelTextView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install. The manufacturer
     * matched by name is asked only for storage and audio; all others are also asked for coarse
     * location. It returns false while a request is pending.
     */
    private boolean checkRecordPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int hasReadContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int hasXXPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            if (Build.VERSION.SDK_INT > 23 && Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED
                        || hasReadContactsPermission != PackageManager.PERMISSION_GRANTED
                        || hasXXPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO},
                            REQUEST_CONNECT_PEN);
                    return false;
                }
                return true;
            }
            int hasXXPermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED
                    || hasReadContactsPermission != PackageManager.PERMISSION_GRANTED
                    || hasXXPermission != PackageManager.PERMISSION_GRANTED
                    || hasXXPermission1 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CONNECT_PEN);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Reads the application's current service rather than the cached field. If one exists,
     * UpdateCorrectStartPenRunnable runs after 500 ms; otherwise UpdateCorrectShowRunnable runs
     * after 1000 ms.
     */
    final void bindPenServiceDelayed(final String serviceName) {
        Object penService = MyApplication.getInstance().getPenService();
        if (penService != null) {
            uiHandler.postDelayed(new UpdateCorrectStartPenRunnable(this, serviceName), 500);
        } else {
            uiHandler.postDelayed(new UpdateCorrectShowRunnable(this, serviceName), 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the title back icon, so it cannot
        // skip the prompt.
        confirmExit();
    }

    private void confirmExit() {
        // "Continue" keeps the screen open; "Give up" uses UpdateCorrectFinishListener.
        new AlertDialog.Builder(this).setMessage("还没有提交批注,是否继续?")
                .setPositiveButton("继续批注", new UpdateCorrectCancelListener(this))
                .setNegativeButton("放弃批注", new UpdateCorrectFinishListener(this))
                .show();
    }

    void updateHintVisibility(TextView view) {
        // Passing cancelTextView shows cancel and hides the hint; any other argument, including
        // null, does the opposite. hintTextView is null-checked because it may not be set.
        if (view == cancelTextView) {
            if (hintTextView != null) {
                hintTextView.setVisibility(View.GONE);
            }
            cancelTextView.setVisibility(View.VISIBLE);
        } else {
            if (hintTextView != null) {
                hintTextView.setVisibility(View.VISIBLE);
            }
            cancelTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes one page per source item; getItem runs only when the FragmentManager holds no fragment
     * for that position yet.
     */
    class CorrectPagerAdapter extends FragmentPagerAdapter {
        public CorrectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page gets the source item's correction image url, its first image id (which
            // page events report as picId) and the whole item.
            return UpdateCorrectFragment.newInstance(jobDetails.getResults().getSource().get(i).getCorrect_img_url(),
                    jobDetails.getResults().getSource().get(i).getImgResource().get(0).getHomework_img_id(),
                    jobDetails.getResults().getSource().get(i)
            );
        }

        @Override
        public int getCount() {
            // The page count is also what getCorrectingData compares completedCount against.
            return jobDetails.getResults().getSource().size();
        }
    }
}
