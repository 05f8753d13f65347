/*
 * Runs a screen where a teacher pages through homework images, adds voice or video notes to them
 * (optionally with a connected smart pen), and submits the result. onCreate builds a Job whose
 * image list comes from one of four intent sources: a "maps" JSON, "picList", "homeWorkList", or
 * the serialized "homework" itself. That list then drives the pager, the page indicators and the
 * completion count. Recording modes go out to the pen service as Send_Point broadcasts, and
 * MediaView and MediaViewsBean events arrive on the Otto bus. Once every page has reported,
 * resultMap is serialized and sent along the route chosen by the source that built the Job.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.banjiguanlin.HomeworkInfoActivity;
import com.solteto.teacher.hxchat.utils.ChatFileUtils;
import com.solteto.teacher.job.HomeworkApi;
import com.solteto.teacher.job.Job;
import com.solteto.teacher.job.JobJson;
import com.solteto.teacher.job.bean.MediaViewsBean;
import com.solteto.teacher.job.bean.ResourceInfo;
import com.solteto.teacher.job.fragment.ViewPagerItemFragment;
import com.solteto.teacher.job.view.HackyViewPager;
import com.solteto.teacher.job.view.MediaView;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.AudioPlayer;
import com.solteto.teacher.utils.AudioRecorder;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PermissionHelper;
import com.solteto.teacher.utils.StringUtils;
import com.smart.pen.core.services.PenService;
import com.smart.pen.core.services.SmartPenService;
import com.smart.pen.core.symbol.ConnectState;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 作业批改页面，支持点阵笔语音、视频批注。
 */
public class HomeworkCorrectingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static handle, set to the newest instance in onCreate.
     */
    public static HomeworkCorrectingActivity INSTANCE = null;
    private final static String TAG = HomeworkCorrectingActivity.class.getSimpleName();
    /**
     * Used as the runtime permission request code, and also in onActivityResult as the code whose
     * result may carry a device_address to connect a pen.
     */
    public static final int REQUEST_PERMISSIONS = 101;//请求权限
    /**
     * Sent to the handler 100 ms after a recorded video returns.
     */
    private static final int MSG_VIDEO_READY = 10;
    /**
     * 180 seconds; initViews turns it into a 180000 ms RecordCountdownTimer that ticks every 1000
     * ms.
     */
    private static final int RECORD_TIME_LIMIT_SECONDS = 3 * 60;
    private static final int REQUEST_MEDIA_RECORD = 12;
    /**
     * Request code for VideoRecordActivity, whose OK result supplies fileUrl and mediaPath.
     */
    private static final int REQUEST_VIDEO_RECORD = 12;
    /**
     * An OK result with this code finishes the activity.
     */
    public static final int REQUEST_CLOSE = 103;

    /**
     * Paging is switched off with setScanScroll(false) while voice or video mode is active, and
     * back on when recording is reset or a video returns.
     */
    public HackyViewPager viewPager;
    // 语音视频按钮
    RadioGroup radioGroup;
    // 语音视频图片标签
    ImageView voiceImage;
    private ImageView videoImage;
    // 语音视频文字标签
    TextView voiceTipText;
    private TextView videoTipText;
    TextView cancelView;
    private FrameLayout tipsFrame;
    private TextView titleView;
    // 语音/视频布局
    RelativeLayout voiceLayout;
    private RelativeLayout videoLayout;


    /**
     * 60 * 4 * 60 = 14400 seconds (four hours); startTipTimer multiplies by 1000 to get 14,400,000
     * ms, which still fits in an int.
     */
    int timeoutSeconds = 60 * 4 * 60;
    /**
     * 返回给作业信息的批改过后的数据
     */
    JSONObject resultMap = new JSONObject();


    /**
     * 指示器界面
     */
    private LinearLayout indicatorLayout;

    /**
     * Holds one image per page, filled in initViews; 3 is only the starting capacity.
     */
    List<ImageView> indicatorImages = new ArrayList<ImageView>(3);


    /**
     * Created lazily in startPenBinding.
     */
    private BluetoothAdapter bluetoothAdapter;// 蓝牙适配器
    private HomeworkPagerAdapter pagerAdapter;


    TextView complaintButton;

    //显示提示框
    private ImageView tipImage;

    /**
     * onCreate replaces it when maps, picList or homeWorkList is supplied; the order of its image
     * list is the page order used everywhere else.
     */
    Job job;


    AudioRecorder audioRecorder;


    // 录音计时
    private CountDownTimer recordTimer;
    //批阅超时计时器
    CountDownTimer tipTimer;

    /*****************************点阵笔**************************************/
    RadioButton leftRadio;
    private RadioButton middleRadio, rightRadio;
    /**
     * Set to a fresh path when voice recording starts, and overwritten with mediaPath after a
     * video returns.
     */
    String audioPath; // 音频存放地址
    String videoUrl;// 视频存放地址
    /**
     * Shared by pen connecting, service binding and final submission; several paths dismiss it,
     * and resetConfiguration also clears the reference.
     */
    ProgressDialog progressDialog;
    /**
     * Taken from the application in initPenService; a connected device on it marks the title as
     * connected in initViews and is required before video recording.
     */
    PenService penService;
    /*****************************点阵笔***************************************/

    private String homeworkId;//该作业的ID
    private String studentId;//该学生的ID
    /**
     * A non-empty value selects the screenshot flow: completion opens HomeworkInfoActivity and the
     * exit dialog uses the annotation wording.
     */
    String mapsJson;//截图的集合
    /**
     * Set by the CHANGE_RECORD_BTN event and passed to VideoRecordActivity.
     */
    private String currentPicPath;//当前图片的地址
    private String currentPicId;

    private boolean submitted = false;

    /**
     * Whether this or homeworkPics is non-null decides both the submit route and whether the left
     * button offers submission at once.
     */
    ArrayList<String> picPaths;
    ArrayList<String> homeworkPics;
    int pageIndex;


    /**
     * When true, the left button always offers submission.
     */
    boolean isAllCorrected = false;
    long delayMillis = 1000 * 10;

    /**
     * Handles MSG_VIDEO_READY and runs the delayed pen-service check tasks posted by
     * bindPenServiceDelayed.
     */
    Handler handler = new CorrectingHandler(this);

    /**
     * Counts successful MediaViewsBean reports; reset to 0 once every page is in.
     */
    int correctedCount = 0;


    /**
     * Passed as the callback to connectDevice in connectPen.
     */
    private com.smart.pen.core.a.a_2.a_3 penConnectCallback = new PenStateListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole session, which can include a three-minute recording
        // and a four-hour review timer.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_homework_correcting);
        INSTANCE = this;
        // This Job is kept only when none of maps, picList or homeWorkList is supplied; each of
        // those branches builds a new one.
        job = (Job) getIntent().getSerializableExtra("homework");
        picPaths = (ArrayList<String>) getIntent().getSerializableExtra("picList");
        homeworkPics = (ArrayList<String>) getIntent().getSerializableExtra("homeWorkList");


        mapsJson = getIntent().getStringExtra("maps");
        //根据截图获取相对应的job值
        if (!StringUtils.isEmpty(mapsJson)) {

            // A TreeMap with String keys iterates in lexical order, so keys "1", "10", "2" become
            // pages in that order: 1, 10, 2.
            TreeMap<String, String> maps = JSON.parseObject(mapsJson, TreeMap.class);
            Iterator<String> keys = maps.keySet().iterator();
            Job.ImgUrlEntity item = null;//每一页详细信息
            job = new Job();
            List<Job.ImgUrlEntity> entities = new ArrayList<>();
            while (keys.hasNext()) {
                String key = keys.next();
                item = new Job.ImgUrlEntity();
                // Each key becomes a page id and its value becomes that page's image URL.
                item.setId(key);
                item.setImg_url(maps.get(key));
                entities.add(item);
            }
            job.setImg_url(entities);
            job.setId(homeworkId);
        } else if (picPaths != null) {
            Job.ImgUrlEntity item1 = null;//每一页详细信息
            job = new Job();
            List<Job.ImgUrlEntity> entities = new ArrayList<>();
            for (int i = 0; i < picPaths.size(); i++) {
                item1 = new Job.ImgUrlEntity();
                // Ids are 1-based strings, so the first picture gets "1".
                item1.setId((i + 1) + "");
                item1.setImg_url(picPaths.get(i));
                entities.add(item1);
            }
            job.setImg_url(entities);
            job.setId(homeworkId);
        } else if (homeworkPics != null) {
            //针对班级管理批改作业流程
            Job.ImgUrlEntity item1 = null;//每一页详细信息
            job = new Job();
            // homeworkId and studentId are read only in this branch; insertClassHomeworkMark uses
            // them at submission.
            homeworkId = getIntent().getStringExtra("homework_id");
            studentId = getIntent().getStringExtra("student_id");
            List<String> ids = (ArrayList<String>) getIntent().getSerializableExtra("imgIds");
            List<Job.ImgUrlEntity> entities = new ArrayList<>();

            for (int i = 0; i < homeworkPics.size(); i++) {
                item1 = new Job.ImgUrlEntity();
                // ids is indexed in step with homeworkPics, so it needs at least as many entries.
                item1.setId(ids.get(i));
                item1.setImg_url(homeworkPics.get(i));
                entities.add(item1);
            }
            job.setImg_url(entities);
            job.setId(homeworkId);
        } else {
            /*************************点阵笔******************/
            startTipTimer();

            complaintButton = (TextView) findViewById(R.id.tousu_btn_in_base_activity);//查找控件
            complaintButton.setOnClickListener(new HomeworkRejectClickListener(this));
            complaintButton.setVisibility(View.VISIBLE);
        }

        /***************连接点阵笔*******************/
        initPenService();

        LogUtils.e("correcting", job.toString());
        audioRecorder = AudioRecorder.getInstance();
        // Registering lets actionFromView and getCorrectingData receive bus events; onDestroy
        // unregisters.
        BusHolder.getBusInstance().register(this);
        // initViews has to come after initPenService, because it reads penService for the title
        // state, and after the Job is built, because it creates one indicator per image.
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // On the first denied permission, it shows a toast, opens the permission page through
        // PermissionHelper, and returns without calling super.
        if (requestCode == REQUEST_PERMISSIONS) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请授予录音，存储等权限", Toast.LENGTH_LONG).show();
                    PermissionHelper permissionHelper = new PermissionHelper(this);
                    permissionHelper.jumpPermissionPage();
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
     * 重置语音/视频录制状态
     */
    final void resetRecordingState() {
        // Shows the radio buttons and hides the voice layout.
        swapVisibility(radioGroup, voiceLayout);
        // Clickability is checked before both layouts are set unclickable below. A clickable
        // layout means a CHANGE_RECORD_BTN event already enabled one, so MEDIA_TYPE_IS_NONE goes
        // out; otherwise MEDIA_TYPE_SCREEN_NONE goes out.
        if (voiceLayout.isClickable() || videoLayout.isClickable()) {
            Intent intent = new Intent("com.smart.pen.core.services.Send_Point");
            intent.putExtra("MEDIA_TYPE", "MEDIA_TYPE_IS_NONE");
            sendBroadcast(intent);
        } else {
            //两个布局都不能点击
            Intent intent = new Intent("com.smart.pen.core.services.Send_Point");
            intent.putExtra("MEDIA_TYPE", "MEDIA_TYPE_SCREEN_NONE");
            sendBroadcast(intent);
        }
        tipsFrame.setVisibility(View.GONE);
        voiceLayout.setClickable(false);
        swapVisibility(radioGroup, videoLayout);
        videoLayout.setClickable(false);

        videoImage.setImageResource(R.drawable.ic_video_pressed);
        // Brings back the complaint button and hides cancel.
        updateButtonVisibility(complaintButton);
        viewPager.setScanScroll(true);
        // CountDownTimer.cancel does not call onFinish, so the timer's finishing code is skipped
        // on this path.
        if (recordTimer != null) {
            recordTimer.cancel();
        }

        voiceTipText.setText("点击开始录音");
        voiceImage.setImageResource(R.drawable.ic_voice_disabled);
        // Stops a recording that is still running, so leaving the mode does not leave the recorder
        // on.
        if (audioRecorder != null) {
            if (audioRecorder.isRecording()) {
                audioRecorder.stop();
            }
        }


    }

    private void initViews() {


        setTitle("连接点阵笔");
        titleBackIcon.setOnClickListener(this);// 退出

        // The cancel button starts hidden and swaps with the complaint button through
        // updateButtonVisibility.
        cancelView = setRightButton("取消", new SubmitClickListener(this));


        viewPager = (HackyViewPager) findViewById(R.id.viewpager_homework_correcting_activity);
        // Keeps up to six pages on each side of the current one alive, so their fragments are not
        // destroyed while paging.
        viewPager.setOffscreenPageLimit(6);


        pagerAdapter = new HomeworkPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));


        // 语音视频
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_homework_correcting_activity);
        voiceImage = (ImageView) findViewById(R.id.image_voice_record);
        voiceTipText = (TextView) findViewById(R.id.tv_voice_record);
        videoImage = (ImageView) findViewById(R.id.image_video_record);
        videoTipText = (TextView) findViewById(R.id.tv_video_record);

        titleView = (TextView) findViewById(R.id.title_content_tv);
        titleView.setOnClickListener(this);
        // If a pen is already connected when the screen opens, the title shows the connected state
        // right away.
        if (penService != null) {

            if (penService.getConnectDevice() != null) {
                connectPenOn();
            }
        }


        voiceLayout = (RelativeLayout) findViewById(R.id.rela_voice_record);
        voiceLayout.setOnClickListener(this);// 语音
        // Both recording layouts start unclickable; only a CHANGE_RECORD_BTN event in
        // actionFromView enables one.
        voiceLayout.setClickable(false);
        videoLayout = (RelativeLayout) findViewById(R.id.rela_video_record);

        videoLayout.setOnClickListener(this);// 视频
        videoLayout.setClickable(false);

        // 录音计时
        recordTimer = new RecordCountdownTimer(this, RECORD_TIME_LIMIT_SECONDS * 1000, 1000);
        /*********************点阵笔********************/
        leftRadio = (RadioButton) findViewById(R.id.left_radioButton);
        middleRadio = (RadioButton) findViewById(R.id.middle_radioButton);
        rightRadio = (RadioButton) findViewById(R.id.right_radioButton);

        leftRadio.setOnClickListener(this);
        middleRadio.setOnClickListener(this);
        rightRadio.setOnClickListener(this);
        /*********************点阵笔********************/
        tipImage = (ImageView) findViewById(R.id.tv_tips_homework);//显示框
        tipsFrame = (FrameLayout) findViewById(R.id.frame_tips);


        //指示器
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator);

        Bitmap bitmap = null;
        // The bitmap is decoded only to size the indicators: each is its width plus 10 px wide, so
        // a 20x20 image gives 30x20 cells.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.y_nn);
        for (int i = 0; i < job.getImg_url().size(); i++) {
            ImageView indicatoImage = new ImageView(this);
            indicatoImage.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth() + 10, bitmap.getHeight()));
            // The first page starts highlighted.
            if (i == 0) {
                indicatoImage.setImageResource(R.drawable.y_ss);
            } else {
                indicatoImage.setImageResource(R.drawable.y_nn);
            }
            indicatorImages.add(indicatoImage);
            indicatorLayout.addView(indicatoImage);

        }

    }

    public void connectPenOn() {

        // The title text doubles as the pen status, and tapping it starts pen binding from
        // onClick.
        titleView.setTextColor(getResources().getColor(R.color.sscolor));
        titleView.setText("笔已连接");
        Drawable img = getResources().getDrawable(R.drawable.ic_succeed);
        // 必须设置图片大小，否则不显示
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        titleView.setCompoundDrawables(img, null, null, null);
        titleView.setCompoundDrawablePadding(5);
    }

    public void connectPenOff() {
        // Reverses connectPenOn, including removal of the left drawable.
        titleView.setTextColor(getResources().getColor(R.color.theme));
        titleView.setText("连接点阵笔");
        titleView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * 启动批阅超时倒计时
     */
    final void startTipTimer() {
        // Cancels any earlier timer first, so only one countdown runs and each call restarts the
        // full four hours.
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
        }

        // Counts down 14,400,000 ms with 1000 ms ticks.
        tipTimer = new ReviewTimeoutTimer(this, timeoutSeconds * 1000, 1000);
        tipTimer.start();
    }


    /**
     * 关闭当前界面，不在前台时通知作业界面刷新
     */
    final void exitActivity() {

        // The JobJson event is posted only when another screen is in front; in both cases the
        // activity then finishes.
        if (!ActivityUtils.isTopActivity(this)) {
            //通知作业界面刷新
            BusHolder.getBusInstance().post(new JobJson());
        }
        finish();
    }

    // 切换按钮显示
    void swapVisibility(View shown, View hidden) {
        // The first view is shown and the second removed from layout; argument order decides which
        // is which.
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }


    /****************************点阵笔************************************/

    @Subscribe
    public void actionFromView(MediaView mediaView) {
        // Only CHANGE_RECORD_BTN is acted on; every other action is ignored.
        switch (mediaView.getAction()) {

            case CHANGE_RECORD_BTN:
                // A visible voice layout means voice mode; anything else is treated as video mode.
                if (voiceLayout.getVisibility() == View.VISIBLE) {
                    // 激活语音按钮
                    voiceLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
                    voiceLayout.setClickable(true);
                } else {
                    //录视频
                    videoLayout.setBackgroundResource(R.drawable.bg_btn_record_btn);
                    videoLayout.setClickable(true);
                    LogUtils.e("correcting", "传过来的 ID:" + mediaView.getPicId());
                    // Scans every page for the reported id and the last match wins; with no match,
                    // currentPicPath and currentPicId keep their previous values.
                    for (int i = 0; i < job.getImg_url().size(); i++) {
                        if (job.getImg_url().get(i).getId().equals(mediaView.getPicId())) {
                            currentPicPath = job.getImg_url().get(i).getImg_url();
                            currentPicId = job.getImg_url().get(i).getId();
                            LogUtils.e("correcting", currentPicId + ":" + currentPicPath);
                        }
                    }
                }

                // The tip overlay is hidden once a point has been picked, in either mode.
                tipsFrame.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 将每张试卷上录制的多媒体信息放入到Map集合中
     *
     * @param mediaViewsBean 从图片的多媒体信息集合
     */
    @Subscribe
    public void getCorrectingData(MediaViewsBean mediaViewsBean) {
        // Reports that arrive while finishing or not resumed are dropped without being counted.
        if (isFinishing() || !resumed) {
            return;
        }
        if (mediaViewsBean.isSuccess()) {
            correctedCount += 1;
            //此为每页的AID  = 所有的图片+Resources集合
            // 里面ResourceInfo集合的定义为每添加一种截图信息,就形成一个对象,如图片,音频,视频等
            List<ResourceInfo> allPageResource = new ArrayList<ResourceInfo>(5);
            for (int i = 0; i < mediaViewsBean.getMediaViews().size(); i++) {

                // 开始循环录制的多媒体信息,每次循环为一个ResourceInfo对象,后面把一个页面上的所有多媒体信息放入到集合中
                if (mediaViewsBean.getMediaViews().get(i).getMediaURL().isEmpty()) {
                    continue;
                }
                ResourceInfo resourceInfo = new ResourceInfo();
                //位置信息
                resourceInfo.setLocation_info(mediaViewsBean.getMediaViews().get(i).getPicX() + "_" + mediaViewsBean.getMediaViews().get(i).getPicY());
                resourceInfo.setResource_url(mediaViewsBean.getMediaViews().get(i).getMediaURL());
                resourceInfo.setOriginal_url(mediaViewsBean.getMediaViews().get(i).getMediaURL());
                //录制顺序信息
                resourceInfo.setRank(mediaViewsBean.getMediaViews().get(i).getNumber() + 1);
                // Voice becomes type "2" and video type "3"; any other media type leaves the type
                // unset.
                switch (mediaViewsBean.getMediaViews().get(i).getMediaType()) {
                    case VOICE_VIEW:
                        resourceInfo.setType("2");
                        break;
                    case VIDEO_VIEW:
                        resourceInfo.setType("3");
                        break;

                    default:
                        break;
                }
                allPageResource.add(resourceInfo);

            }
            //Map集合的定义为截取图片和图片上的所有录制项的集合
            ResourceInfo item = new ResourceInfo();
            //截图信息
            item.setType("1");
            // The page screenshot is added last, as type "1", with no location or rank.
            item.setResource_url(mediaViewsBean.getPicURL());
            allPageResource.add(item);

            Map<String, List<ResourceInfo>> map = new HashMap<>();
            //key为Aids,value为AID的所有信息集合
            map.put(mediaViewsBean.getPicId(), allPageResource);
            //放入答案截图的数组中
            resultMap.putAll(map);

            // Both the report counter and the distinct-key count must equal the page count. For 3
            // pages each reported once, both are 3 and the results are sent. A repeated report for
            // one page raises the counter without adding a key, so the two values then differ.
            if (correctedCount == job.getImg_url().size() && resultMap.keySet().size() == job.getImg_url().size()) {
                correctedCount = 0;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                LogUtils.e("correcting", "批改截图后的数据:" + resultMap.toString());

                // Screenshot flow: the JSON and the caller's answerBean go to
                // HomeworkInfoActivity, and this activity stays open.
                if (!StringUtils.isEmpty(mapsJson)) {
                    Intent intent = new Intent(HomeworkCorrectingActivity.this, HomeworkInfoActivity.class);
                    intent.putExtra("result", resultMap.toJSONString());
                    intent.putExtra("data", getIntent().getStringExtra("answerBean"));
                    startActivity(intent);
                } else if (picPaths != null || !StringUtils.isEmpty(mapsJson)) {
                    // picList flow: the JSON goes back to the caller as an OK result and the
                    // activity finishes.
                    Intent intent = new Intent();
                    intent.putExtra("result", resultMap.toJSONString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (homeworkPics != null) {
                    // Class-management flow: the mark is sent with the ids read in onCreate.
                    HomeworkApi.insertClassHomeworkMark(homeworkId, studentId, resultMap.toJSONString(), new CorrectingSubmitCallback(this, this));
                } else {
                    //第二步,提交答案信息
                    HomeworkApi.submitHomeWork(job.getId(), resultMap.toJSONString(), new CorrectingSubmitEvaluateCallback(this, this));
                }

            }
            return;
        }
        // A failed report shows an error dialog and dismisses any progress dialog; correctedCount
        // is left unchanged.
        showErrorDialog(1001, "提交作业失败，请重试");
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**********************************************点阵笔************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops bus events from reaching a destroyed activity.
        BusHolder.getBusInstance().unregister(this);

        // 终止播放
        AudioPlayer.getInstance().stopPlay();
        // 终止录音
        if (audioRecorder != null) {
            if (audioRecorder.isRecording()) {
                audioRecorder.stop();
            }
        }

        // Both timers are cancelled and nulled, so their callbacks cannot fire after destruction.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored for every request code, including REQUEST_CLOSE.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case REQUEST_VIDEO_RECORD:
                // fileUrl goes to videoUrl and mediaPath replaces audioPath.
                videoUrl = data.getStringExtra("fileUrl");
                audioPath = data.getStringExtra("mediaPath");

                LogUtils.e("correcting", "录制完的回调的视频地址:" + videoUrl);
                // Restores the idle UI the same way resetRecordingState does, but sends no
                // Send_Point broadcast.
                swapVisibility(radioGroup, videoLayout);
                videoLayout.setClickable(false);

                videoImage.setImageResource(R.drawable.ic_video_pressed);

                updateButtonVisibility(complaintButton);

                viewPager.setScanScroll(true);

                // The handler gets MSG_VIDEO_READY after 100 ms.
                handler.sendEmptyMessageDelayed(MSG_VIDEO_READY, 100);


                break;

            case REQUEST_PERMISSIONS:

                // A returned device address leads to a connect attempt. Otherwise the "value"
                // extra is read from this activity's own launch intent, not from the result data.
                String deviceAddress = data.getStringExtra("device_address");
                if (deviceAddress != null && !deviceAddress.isEmpty()) {
                    connectPen(deviceAddress);
                } else {
                    String value = getIntent().getStringExtra("value");
                    if (value != null && !value.isEmpty() && value.equals(".com.smart.pen.core.services.UsbPenService")) {
                        showErrorDialog(1001, "连接USB成功");
                    } else {
                        showErrorDialog(1001, "连接失败");
                    }
                }
                break;
            case REQUEST_CLOSE:
                finish();
                break;
        }


    }

    /******************************点阵笔*****************************************/
    private void connectPen(String deviceAddress) {
        // Fetches the service again instead of using the field, and casts it to SmartPenService,
        // so another service type would fail here.
        PenService penService = MyApplication.getInstance().getPenService();
        if (penService != null) {
            ConnectState state = ((SmartPenService) penService).connectDevice(penConnectCallback, deviceAddress);
            // Any state other than CONNECTING counts as failure. While connecting, a progress
            // dialog is shown that the user can dismiss by touching outside it.
            if (state != ConnectState.CONNECTING) {
                showErrorDialog(1001, "连接笔失败，请重试.");
            } else {
                progressDialog = ProgressDialog
                        .show(this, "", getString(R.string.connecting), true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    protected void resetConfiguration() {
        // Dismisses and drops the shared progress dialog so later code does not touch a stale one.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
    /******************************点阵笔*****************************************/

    /**
     * 开启一支笔服务
     */
    final void startPenBinding() {
        if (bluetoothAdapter == null) {
            // 初始化本地蓝牙适配器
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        // With Bluetooth off, the user only gets a non-cancellable prompt and no binding happens
        // on this call.
        if (!bluetoothAdapter.isEnabled()) {
            // 提示用户打开它
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(
                            "您的蓝牙没有开启，跳转到蓝牙开启界面?")
                    .setPositiveButton("确定",
                            new HomeworkOpenBluetoothListener(this))
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // Disconnects and stops any current pen service and unbinds it, so the new bind starts
            // fresh.
            if (penService != null) {
                penService.disconnectDevice();
                penService.stopSelf();
            }
            MyApplication.getInstance().unBindPenService();

            progressDialog = ProgressDialog.show(this, "",
                    getString(R.string.service_ble_start), true);
            progressDialog.setCanceledOnTouchOutside(true);

            // 绑定一支笔服务
            String serviceName = SmartPenService.class.getName();
            // Binding is asynchronous, so bindPenServiceDelayed polls for the result.
            MyApplication.getInstance().bindPenService(serviceName);
            bindPenServiceDelayed(serviceName);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 返回
            case R.id.title_back_iv:
                showExitDialog();
                break;
            //点阵笔
            case R.id.title_content_tv:
                // API 18 is Android 4.3, the level the message gives as needed for Bluetooth 4.0.
                if (Build.VERSION.SDK_INT < 18) {
                    new AlertDialog.Builder(this).setMessage("您当前系统版本不支持蓝牙4.0,无法使用点阵笔设备.请升级系统版本至4.3及以上")
                            .setPositiveButton("去升级", new HomeworkDeviceInfoListener(this))
                            .setNegativeButton("暂不升级", new HomeworkDismissListener(this)).show();
                } else {
                    startPenBinding();
                }
                break;

            case R.id.left_radioButton:
                // Submission is offered when isAllCorrected is set, when there is a single page,
                // or in either list-based flow; otherwise the user is told to keep paging.
                if (isAllCorrected || (job.getImg_url().size() == 1) || picPaths != null || homeworkPics != null) {
                    new AlertDialog.Builder(this).setMessage("确定提交吗?")
                            .setPositiveButton("提交", new HomeworkSubmitDialogListener(this))
                            .setNegativeButton("再检查一下", new HomeworkCancelListener(this))
                            .show();
                } else {
                    new AlertDialog.Builder(this).setMessage("你还有未批改的作业,请继续翻页批改!")
                            .setPositiveButton("确定", new HomeworkNextPageListener(this)).show();
                }
                break;
            case R.id.middle_radioButton:
                // If permissions had to be requested, this tap does nothing; the user taps again
                // after granting.
                if (!checkPermissions()) {
                    break;
                }
                // Enters voice mode: paging is locked, the voice layout replaces the radio group,
                // and the pen service is told the media type.
                viewPager.setScanScroll(false);
                swapVisibility(voiceLayout, radioGroup);// 语音布局显示
                intent = new Intent("com.smart.pen.core.services.Send_Point");
                intent.putExtra("MEDIA_TYPE", "MEDIA_TYPE_IS_VOICE");
                sendBroadcast(intent);
                //当前页面可以录音的图片
                tipImage.setImageResource(R.drawable.bg_yuyinpizhu);
                tipsFrame.setVisibility(View.VISIBLE);
                // Cancel replaces the complaint button while a mode is active.
                updateButtonVisibility(cancelView);
                break;

            case R.id.right_radioButton:
                if (!checkPermissions()) {
                    break;
                }
                // Video mode follows the same steps as voice mode, with its own tip image and
                // media type.
                viewPager.setScanScroll(false);
                tipImage.setImageResource(R.drawable.bg_shipinpizhu);
                tipsFrame.setVisibility(View.VISIBLE);
                swapVisibility(videoLayout, radioGroup);
                intent = new Intent("com.smart.pen.core.services.Send_Point");
                intent.putExtra("MEDIA_TYPE", "MEDIA_TYPE_IS_VIDEO");
                sendBroadcast(intent);
                updateButtonVisibility(cancelView);
                break;

            // 语音布局
            case R.id.rela_voice_record:
                if (audioRecorder == null) {
                    audioRecorder = AudioRecorder.getInstance();
                }
                // A tap while recording cancels the timer and calls onFinish directly, so a tap
                // and reaching the 180 s limit both end in RecordCountdownTimer.onFinish.
                if (audioRecorder.isRecording()) {
                    if (recordTimer != null) {
                        recordTimer.cancel();
                        recordTimer.onFinish();
                    }
                } else {
                    intent = new Intent("com.smart.pen.core.services.Send_Point");
                    // Starts recording to a new save path kept in audioPath, starts the
                    // three-minute countdown, and broadcasts MEDIA_ACTION_START.
                    audioRecorder.start(audioPath = ChatFileUtils.getAudioSavePath());

                    viewPager.setScanScroll(false);
                    intent.putExtra("MEDIA_ACTION", "MEDIA_ACTION_START");
                    recordTimer.start();
                    sendBroadcast(intent);
                }
                break;
            // 视频布局
            case R.id.rela_video_record:

                // Video recording needs a service with a connected device.
                if (penService == null || penService.getConnectDevice() == null) {
                    new AlertDialog.Builder(this).setMessage("请先连接点阵笔")
                            .setPositiveButton("确定", new HomeworkSubmitListener(this))
                            .show();
                    break;
                }
                // The page id and path come from the last CHANGE_RECORD_BTN event.
                intent = new Intent(this, VideoRecordActivity.class);
                intent.putExtra("pic_id", currentPicId);
                intent.putExtra("pic_path", currentPicPath);
                startActivityForResult(intent, REQUEST_VIDEO_RECORD);

                break;
            default:
                break;
        }
    }


    /**
     * 检测界面权限,点击录制视频,语音时,若无相关权限,弹出权限申请
     */
    private boolean checkPermissions() {
        // Below API 23, permissions are granted at install time, so the method returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            // On that one maker's devices above API 23, coarse location is not required;
            // everywhere else it is needed along with storage and audio.
            if (Build.VERSION.SDK_INT > 23 && Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED) {

                    return true;
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                            REQUEST_PERMISSIONS);
                    // Returning false after the request sends the outcome to
                    // onRequestPermissionsResult.
                    return false;
                }
            } else {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    return true;

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                            REQUEST_PERMISSIONS);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 连接点阵笔延迟
     *
     * @param serviceName 笔服务的类名
     */
    final void bindPenServiceDelayed(final String serviceName) {
        // If the service is already available, it is checked after 500 ms; otherwise
        // PendingActionTask runs after 1000 ms with the same service name.
        if (MyApplication.getInstance().getPenService() != null) {
            handler.postDelayed(new ServiceCheckTask(this, serviceName), 500);
        } else {
            handler.postDelayed(new PendingActionTask(this, serviceName), 1000);
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeworkCorrectingActivity.this);
        String mess;
        String leftButton;
        String rightButton;
        // The wording depends on the flow: grading for the plain job and picList flows, annotation
        // for the screenshot and class-management flows.
        if (StringUtils.isEmpty(mapsJson) && (homeworkPics == null)) {
            mess = "还没有提交批改,是否继续?";
            leftButton = "继续批改";
            rightButton = "放弃批改";
        } else {
            mess = "还没有提交批注,是否继续?";
            leftButton = "继续批注";
            rightButton = "放弃批注";
        }
        AlertDialog dialog = builder.setMessage(mess)
                .setPositiveButton(leftButton, new DismissDialogListener(this))
                .setNegativeButton(rightButton, new GiveUpDialogListener(this))
                .show();
    }


    /**
     * 更改右上按钮
     *
     * @param button 要显示的按钮
     */
    void updateButtonVisibility(TextView button) {
        // The two buttons are mutually exclusive. Only identity with cancelView is checked, so any
        // other argument, even null, shows the complaint button; complaintButton is null outside
        // the plain job flow and is null-checked here.
        if (button == cancelView) {
            if (complaintButton != null) {
                complaintButton.setVisibility(View.GONE);
            }
            cancelView.setVisibility(View.VISIBLE);
        } else {
            if (complaintButton != null) {
                complaintButton.setVisibility(View.VISIBLE);
            }
            cancelView.setVisibility(View.GONE);
        }
    }

    class HomeworkPagerAdapter extends FragmentPagerAdapter {

        public HomeworkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment is built from the image URL and id at the same index in the Job's
            // list.
            LogUtils.e("correcting", "传递的ID：" + job.getImg_url().get(position).getId());
            return ViewPagerItemFragment.newInstance(
                    job.getImg_url().get(position).getImg_url(), job.getImg_url().get(position).getId());
        }

        @Override
        public int getCount() {
            // The page count equals the number of images, the same number getCorrectingData waits
            // for before submitting.
            return job.getImg_url().size();
        }


    }
}
