/*
 * Shows the user's video screen. It requests the video file list and lets the user record or
 * choose a local video, then upload, play or delete it. The edit button starts hidden, and its
 * label text holds the delete state. videoUri holds the latest recorded or chosen video and
 * decides whether the star view plays a local or a remote file. Uploads and deletes show a loading
 * dialog that is passed to their callback.
 */
package com.solteto.teacher.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.api.MyFileApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.bean.FileInfo;
import com.solteto.teacher.model.json.bean.VideoInfo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class MyVideosActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleTv;
	private ImageView backIv;
	private Button toolButton;
	private TextView addVideoTv;

	private Dialog pickDialog;

	TextView cancelTv;
	Button editButton;
	LinearLayout emptyLayout;
	/**
	 * Read only at index 0, for deleting and playing, so those paths need at least one entry.
	 */
	List<FileInfo> videos = new ArrayList<FileInfo>();
	int videoCount = 0;
	View starLayout;
	String fileUrl;
	/**
	 * Set by DialogUtils.openVideo or from the chosen VideoInfo path on request 104, and null
	 * until one of those happens.
	 */
	private String videoUri;
	private TextView starTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_videos);
		resetConfiguration();
		MyFileApi.getFileList("video", new VideoListCallback(this, this));

	}

	private void resetConfiguration() {
		starTv = (TextView) findViewById(R.id.star_tv);
		starTv.setOnClickListener(this);
		starLayout = findViewById(R.id.video_star_rl);
		cancelTv = (TextView) findViewById(R.id.cancel_tv);
		cancelTv.setOnClickListener(this);
		editButton = (Button) findViewById(R.id.title_tool_bt);
		editButton.setOnClickListener(this);
		editButton.setVisibility(View.GONE);
		titleTv = (TextView) findViewById(R.id.title_content_tv);
		addVideoTv = (TextView) findViewById(R.id.add_photo_tv);
		titleTv.setText("我的视频");
		MyApplication.loginState = videoCount;
		emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_photo_activity);
		backIv = (ImageView) findViewById(R.id.title_back_iv);
		toolButton = (Button) findViewById(R.id.title_tool_bt);
		backIv.setOnClickListener(this);
		toolButton.setOnClickListener(this);
		addVideoTv.setOnClickListener(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_photo_tv:
			pickDialog = DialogHelper.showVideoDialog(this, this);
			break;
		case R.id.title_back_iv:
			// 返回
			finish();
			break;
		case R.id.title_tool_bt:
			// The label text doubles as the edit state, so changing the label strings changes this
			// check.
			if ("编辑".equals(editButton.getText().toString())) {
				editButton.setText("删除");
				cancelTv.setVisibility(View.VISIBLE);
			} else if ("删除".equals(editButton.getText().toString())) {
				// Only the first video's id is sent for deletion.
				int id = videos.get(0).getId();
				ProgressDialog dialog = DialogUtils.showLoading(this, "正在删除");
				MyFileApi.deLMyFile(id, new VideoDeleteCallback(this, this,
						dialog));
			}
			break;
		case R.id.cancel_tv:
			editButton.setText("编辑");
			cancelTv.setVisibility(View.GONE);
			break;
		case R.id.cancel_dialog:

			pickDialog.dismiss();
			break;
		case R.id.openVideo_dialog:
			this.videoUri = DialogUtils.openVideo(this);
			pickDialog.dismiss();
			break;
		case R.id.openVideos_dialog:

			startActivityForResult(new Intent(this, LocalVideosActivty.class),
					104);

			pickDialog.dismiss();
			break;
		case R.id.star_tv:
			// With no local video, plays the first listed file, taking its MIME type from the URL
			// extension. A path ending in .mp4 gives mp4 and then video/mp4.
			if (videoUri == null) {
				String path = videos.get(0).getFiles();
				String extension = MimeTypeMap.getFileExtensionFromUrl(path);
				String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.parse(path), mimetype);
				startActivity(intent);
			} else {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(videoUri), "video/*");
					startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					String path = videos.get(0).getFiles();
					String extension = MimeTypeMap.getFileExtensionFromUrl(path);
					String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
					Intent data = new Intent(Intent.ACTION_VIEW);
					data.setDataAndType(Uri.parse(path),mimetype);
					startActivity(data);
				}

			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 104 is also accepted with result code 2. Any other request needs RESULT_OK and
		// uploads whatever videoUri already holds.
		if (resultCode == RESULT_OK || (requestCode==104&&resultCode==2)) {
			if (requestCode == 104) {
				VideoInfo videoInfo=(VideoInfo) data
						.getSerializableExtra("SelectedVideo");
				videoUri=videoInfo.getPath();
			}
			emptyLayout.setVisibility(View.GONE);
			starLayout.setVisibility(View.VISIBLE);
			// The new Photo and FileInfo are passed empty to the upload call and its callback,
			// which share the same loading dialog.
			Photo photo = new Photo();
			final FileInfo fileInfo = new FileInfo();
			ProgressDialog dialog = DialogUtils.showLoading(this, "正在上传视频");
			MyFileApi.upLoadMyFile(this, dialog, this.videoUri, photo,
					"video", new VideoUploadCallback(this, this, fileInfo,
							photo, dialog));

		}
	}
}
