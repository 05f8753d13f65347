/*
 * Plays a live room's stream through the LivePlayer SDK and runs a barrage chat over the DMS
 * client alongside it. The room entity supplies the play URL for the player and the id that names
 * the chat topic. messageHandler, a PlayerMessageHandler, shows or dismisses the loading dialog,
 * appends to the log view and resizes the surface through adjustVideoSize. The close, share,
 * barrage and send listeners read and write this activity's package-visible fields. The chat
 * client is initialised and connected on every resume, and the room topic is unsubscribed on every
 * pause.
 */
package com.solteto.teacher.liveplayer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.nodemedia.LivePlayer;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.liveplayer.bean.LivePlayBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.view.BarrageView;
import com.umeng.socialize.UMShareAPI;

import org.eclipse.paho.client.mqttv3.MqttException;

public class LivePlayerActivity extends Activity {

    private static final String LOG_TAG = "LivePlayerActivity";

    SurfaceView surfaceView;
    EditText logView;
    float videoWidth, videoHeight;
    DisplayMetrics displayMetrics;
    ImageView closeButton;
    ImageView barrageButton;
    ProgressDialog progressDialog;
    LinearLayout inputLayout;
    boolean isLandscape;
    Boolean showInput = false;//是否显示输入日志的TextBox
    Boolean useSurfaceView = true;
    String userName;
    String roomId;

    String playUrl;
    int screenMode;
    String streamName;
    EditText sendEdit;
    private Button sendButton;
    private String subKey = "YOUR_DMS_SUB_KEY";
    private String pubKey = "YOUR_DMS_PUB_KEY";

    private RelativeLayout rootLayout;
    BarrageView barrageView;
    boolean isConnected = false;
    boolean barrageVisible = true;
    String shareText = "";
    LivePlayBean.ResultsEntity.RoomArrayEntity roomEntity;
    private ImageView shareButton;
    private String lastMessage = "";
    private int screenHeight = 0;
    private int barrageHeight = 0;
    private static final int BUFFER_TIME_MS = 300;
    private static final int MAX_BUFFER_TIME_MS = 1000;


    @Override
    protected void onCreate(Bundle savededInstanceState) {
        super.onCreate(savededInstanceState);
        setContentView(R.layout.activity_player);

        // The extra must be present, since roomEntity is dereferenced at once; roomId becomes the
        // topic for subscribe, unsubscribe and publish.
        roomEntity = (LivePlayBean.ResultsEntity.RoomArrayEntity) getIntent().getSerializableExtra("livePlayBean");
        roomId = roomEntity.getId();

        // initViews runs before playback starts, so progressDialog and the barrage widgets already
        // exist.
        initViews();
        displayMetrics = getResources().getDisplayMetrics();

        // The SDK is initialised before the delegate, render view, buffer times and play URL are
        // set, and startPlay comes last.
        LivePlayer.init(LivePlayerActivity.this); //初始化
        LivePlayer.setDelegate(new PlayerDelegate(this)); //设置回调响应

        rootLayout = (RelativeLayout) findViewById(R.id.player_root_layout);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        barrageHeight = screenHeight / 3;

        //播放视图
        surfaceView = (SurfaceView) findViewById(R.id.surfaceview1);
        closeButton = (ImageView) findViewById(R.id.play_close_button);
        closeButton.setOnClickListener(new CloseClickListener(this));

        shareButton = (ImageView) findViewById(R.id.btn_share_live_player);
        shareButton.setOnClickListener(new ShareClickListener(this));

        //日志记录
        logView = (EditText) findViewById(R.id.editText3);
        // showInput is false by default, so the log view stays hidden even though the message
        // handler still appends to it.
        if (!showInput) {
            logView.setVisibility(View.GONE);
        }

        if (useSurfaceView) {
            LivePlayer.setUIVIew(surfaceView); //指定渲染View
        } else {
            LivePlayer.setUIVIew(null);
        }
        //设置用户信息

        if (MyApplication.getInstance().getMyInfoDetail() != null) {
            // The sender name shown on barrage messages is chosen in order: the profile's full
            // name, else a non-empty saved nick preference, else the application's user name.
            userName = MyApplication.getInstance().getMyInfoDetail().getFull_name();
        } else {
            String nick = PreferenceHelper.getData(this, "nick");
            if (!nick.isEmpty()) {
                userName = nick;
            } else {
                userName = MyApplication.getInstance().getUserName();
            }

        }
        LivePlayer.setBufferTime(BUFFER_TIME_MS); //设置直播流播放的缓冲时间,单位ms
        LivePlayer.setMaxBufferTime(MAX_BUFFER_TIME_MS); //设置直播流播放的最大缓冲时间,单位ms
        //开始播放

         playUrl = roomEntity.getPlay_url();

        Log.e(LOG_TAG, "onCreate: " + playUrl);
        LivePlayer.startPlay(playUrl); //播放地址
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share API so that share flows started from
        // ShareClickListener can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    protected void initViews() {
        //弹幕
        sendEdit = (EditText) findViewById(R.id.send_edit);
        barrageView = (BarrageView) findViewById(R.id.barrageview_activity_player);

        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.setMessage("正在加载视频，请稍等...");

        inputLayout = (LinearLayout) findViewById(R.id.player_et_view);

        sendButton = (Button) findViewById(R.id.bt_send);
        barrageButton = (ImageView) findViewById(R.id.player_barrage);
        barrageButton.setOnClickListener(new BarrageToggleListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));

    }


    /**
     * Runs on each onResume before connectChat, registering the keys and a DmsMessageCallback
     * bound to this activity.
     */
    protected void initChatSdk() {
        com.dms.sdk.client.DmsClient.init(LivePlayerActivity.this, pubKey, subKey, new DmsMessageCallback(this));

    }

    /**
     * 隐藏软键盘
     */
    final void hideKeyboard() {
        // Hides the keyboard for whichever view currently has focus, as SendClickListener does
        // before publishing.
        InputMethodManager imb = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imb.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    @Override
    protected void onResume() {
        super.onResume();
        initChatSdk();
        connectChat();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the room topic on each pause pairs with the connect on each resume; an MQTT
        // failure is only printed, and the activity carries on.
        try {
            com.dms.sdk.client.DmsClient.unsubscribe(roomId, new UnsubscribeCallback(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    protected void connectChat() {
        try {
            com.dms.sdk.client.DmsClient.connect(new ConnectListener(this));
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes only when roomId is set; SubscribeListener receives the outcome.
     */
    protected void subscribeRoom() {
        try {
            if (roomId != null) {
                com.dms.sdk.client.DmsClient.subscribe(roomId, new SubscribeListener(this));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹幕
     *
     * @param s
     */
    protected void showBarrage(String s) {
        barrageView.generateItem(s);
    }

    /**
     * The handler is created with the activity on the main thread, so it binds to that thread's
     * looper and its handleMessage can touch views.
     */
    Handler messageHandler = new PlayerMessageHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream when the activity is destroyed. The dialog reference is dropped, so the
        // handler's null check skips the dismiss.
        LivePlayer.stopPlay();
        progressDialog = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustVideoSize();
    }

    final void adjustVideoSize() {
        // Fits the video inside the screen while keeping its aspect ratio. If the video is
        // relatively narrower, the height fills the screen and the width shrinks; otherwise the
        // width fills and the height shrinks. For example, a 1280x720 video on a 1080x1920 screen
        // has ratio 1.78 > 0.56, so the width stays 1080 and the height becomes 720*1080/1280 =
        // 607.5, cast to 607.
        float ww = displayMetrics.widthPixels;
        float wh = displayMetrics.heightPixels;
        if (videoWidth / videoHeight <= ww / wh) {
            ww = videoWidth * wh / videoHeight;
        } else {
            wh = videoHeight * ww / videoWidth;
        }
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
        lp.width = (int) ww;
        lp.height = (int) wh;
        surfaceView.setLayoutParams(lp);
    }

}
