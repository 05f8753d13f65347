/*
 * Plays a recorded or local video in a VideoView with a MediaController, plus close and share
 * buttons. The address is the room's replay URL when a room entity is passed, otherwise the
 * "mediaPath" extra. onCreate resolves the address, then resetConfiguration wires the views, shows
 * the loading dialog and sets the video source. Playback starts in onResume, which also runs right
 * after onCreate, and is paused or stopped in onPause.
 */
package com.solteto.teacher.liveplayer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.liveplayer.bean.LivePlayBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.view.MediaController;
import com.umeng.ShareLiveUtils;
import com.umeng.socialize.UMShareAPI;

public class MediaPlayForHlsActivity extends BaseActivity implements View.OnClickListener {
    private VideoView videoView;
    private MediaController mediaController;
    private ImageView shareButton;
    private String VIDEO_URL ;

    private static final String TAG = "MediaPlayForHlsActivity";
    private ImageView closeButton;
    ProgressDialog progressDialog;
    private LivePlayBean.ResultsEntity.RoomArrayEntity roomEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_play_for_hls);
        roomEntity = (LivePlayBean.ResultsEntity.RoomArrayEntity) getIntent().getSerializableExtra("livePlayBean");
        // A room entity takes priority over the mediaPath extra.
        if (roomEntity !=null){
            VIDEO_URL = roomEntity.getReplay_url();
        }else
            VIDEO_URL = getIntent().getStringExtra("mediaPath");
        Log.e(TAG, "onCreate: "+VIDEO_URL );
        resetConfiguration();
    }

    private void resetConfiguration() {
        videoView = (VideoView) findViewById(R.id.videoview_activity);
        mediaController = new MediaController(this);
        videoView.setOnCompletionListener(new HlsPlaybackEndListener(this));

        shareButton = (ImageView) findViewById(R.id.btn_share_live_player);
        shareButton.setOnClickListener(this);
        // Sharing needs the room's title, publisher and picture, so the button is hidden when
        // there is no room entity.
        if (roomEntity == null)
            shareButton.setVisibility(View.GONE);

        closeButton = (ImageView) findViewById(R.id.play_close_button);
        closeButton.setOnClickListener(this);

        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.setMessage("视频加载中..请稍等");
        progressDialog.show();
        playVideo();

    }

    private void playVideo() {
        // Addresses starting with http are set as a path; anything else is parsed into a Uri
        // first, so scheme-qualified strings such as content or file URIs go through setVideoURI.
        if(VIDEO_URL.startsWith("http")){

            videoView.setVideoPath(VIDEO_URL);
        }else{
            Uri uri = Uri.parse(VIDEO_URL);
        videoView.setVideoURI(uri);
        }
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new HlsPreparedListener(this));
        videoView.setOnCompletionListener(new HlsPlaybackCompleteListener(this));

    }

    private void stopVideo(){
        videoView.stopPlayback();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.play_close_button:
                if (mediaController.isShowing())
                    mediaController.hide();
                this.finish();
                break;
            case R.id.btn_share_live_player:
                // The share link carries VIDEO_URL as the hlsUrl query value. In both texts, the
                // subject-name placeholder becomes the room title and the teacher-name placeholder
                // becomes publish_uid, with a null turned into an empty string.
                String shareUrl = "http://www.liveshare.example/live/share?hlsUrl="+VIDEO_URL;
                String shareText = "科目名称名师老师姓名带你解读2016高考科目名称试题， 提分秘籍，点击观看...";
                shareText = shareText.replace("老师姓名", StringUtils.nullStrToEmpty(roomEntity.getPublish_uid()));
                shareText = shareText.replace("科目名称",StringUtils.nullStrToEmpty(roomEntity.getTitle()));
                String shareDetail = "2016科目名称解析课";
                shareDetail = shareDetail.replace("科目名称",StringUtils.nullStrToEmpty(roomEntity.getTitle()));
                ShareLiveUtils.shareView(this,shareUrl,shareText,roomEntity.getAlbum_pic(),shareDetail);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share API so that share flows started from the share
        // button can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: "+"stop" );
     }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onStop: "+"pause" );
        // Pauses when the video allows it; otherwise stops playback.
        if (videoView.canPause())
            videoView.pause();
        else
            videoView.stopPlayback();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display as well as on return, so it is the call that starts playback
        // after playVideo has set the source.
        videoView.start();
        videoView.requestFocus();
        Log.e(TAG, "onResume: " );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " );
    }
}
