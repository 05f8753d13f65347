/*
 * Shows one homework's question images and answer images, taken from an AnswerBean that arrives as
 * JSON in the "data" extra. It lets the teacher choose a publish mode: "1" publishes automatically
 * and "2" publishes at a chosen time. Submitting takes the answer fragment's picture list and
 * uploads each local path through FileApi. When nothing needs uploading, it calls
 * resetConfiguration at once, which sends the mode, joined image urls, publish time and any
 * correction result through HomeworkApi.updateHomeworkAnwser. The static llShowSettingHomework and
 * isShowingHomework are class-wide. isShowingHomework is set in onResume and cleared in onDestroy.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.bean.AnswerBean;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.job.activity.HomeworkCorrectingActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.zuoyeguanli.HomeworkApi;
import com.solteto.teacher.zuoyeguanli.TakePhotosFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 作业信息页面
 */
public class HomeworkInfoActivity extends BaseActivity implements View.OnClickListener {

	private RadioButton publishRadio;
	private RadioButton autoRadio;
	/**
	 * Static, so it keeps pointing at the layout of the most recently created instance.
	 */
	public static LinearLayout llShowSettingHomework;
	public static boolean isShowingHomework = false;

	private TakePhotosFragment correctImgFragment;
	private TakePhotosFragment submitImgFragment;

	/**
	 * Question image urls, split from the comma-separated question_img_url.
	 */
	private List<String> imgUrls = new ArrayList<String>();
	private List<String> sourceUrls = new ArrayList<String>();

	private AnswerBean answerBean;
	TextView submitButton;
	TextView correctButton;
	TextView infoText;
	String correctResult, publishTime;
	List<String> picList;
	ProgressDialog progressDialog;
	/**
	 * uploadCount counts local paths sent for upload during a submit. Zero means the submit goes
	 * straight to resetConfiguration.
	 */
	int uploadCount, pendingCount;
	private boolean hasImgResource;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homework_info);
		setTitle("作业信息");
		/** 初始化控件 */
		publishRadio = (RadioButton) findViewById(R.id.tong_yi_fa_bu);
		autoRadio = (RadioButton) findViewById(R.id.auto);

		llShowSettingHomework = (LinearLayout) findViewById(R.id.ll_show_setting_homework);
		infoText = (TextView) findViewById(R.id.info);

		/** 绑定监听器 */
		publishRadio.setOnClickListener(this);
		autoRadio.setOnClickListener(this);

		Intent intent = getIntent();
		String data = intent.getStringExtra("data");
		correctButton = (TextView) findViewById(R.id.correct);
		correctButton.setOnClickListener(new HomeworkInfoResetClickListener(this));
		submitButton = (TextView) findViewById(R.id.submit_tv);
		submitButton.setOnClickListener(this);
		/** 转换至本地对象 */
		answerBean = JSON.parseObject(data, AnswerBean.class);
		if (answerBean != null) {
			String question_img_url = answerBean.getResults().getQuestion_img_url();
			// For example, "a.jpg,b.jpg" becomes two entries, while a url with no comma is added
			// as a single entry.
			if(question_img_url.contains(",")){
				imgUrls = Arrays.asList(question_img_url.split(","));
			}else{
				imgUrls.add(question_img_url);
			}
			
		}
		if (answerBean != null) {
			// One answer image url per source entry, kept in source order.
			for (int i = 0; i < answerBean.getResults().getSource().size(); i++) {
				sourceUrls.add(answerBean.getResults().getSource().get(i).getImg_url());
			}

		}

		// Type "1" checks automatic and type "2" checks timed publish. Any other type leaves both
		// unchecked. For type "2", publishTime keeps the stored time multiplied by 1000 and
		// formatted as yyyy-MM-dd HH:mm:ss for the update request.
		if ("1".equals(answerBean.getResults().getType())) {
			autoRadio.setChecked(true);
			publishRadio.setChecked(false);
		} else if ("2".equals(answerBean.getResults().getType())) {
			autoRadio.setChecked(false);
			publishRadio.setChecked(true);
			infoText.setText("您的答案发布时间为" + DateUtils.longToStringTime("" + answerBean.getResults().getPublish_time(), "yyyy年MM月dd日 HH:mm"));
			publishTime = DateUtils.longToStringTime2(answerBean.getResults().getPublish_time() * 1000L, "yyyy-MM-dd HH:mm:ss");
		} else {
			autoRadio.setChecked(false);
			publishRadio.setChecked(false);
		}
		// 判断是否有作业资源
		for (int i = 0; i < answerBean.getResults().getSource().size(); i++) {
			if (answerBean.getResults().getSource().get(i).getImgResource().size() != 0) {
				hasImgResource = true;
				submitButton.setVisibility(View.GONE);
				llShowSettingHomework.setVisibility(View.VISIBLE);
			}
		}

		/** 题目图片 */
		correctImgFragment = TakePhotosFragment.newInstance(JSON.toJSONString(imgUrls), "1");

		/** 答案图片 */
		if ("1".equals(answerBean.getResults().getIs_pub())) {
			submitImgFragment = TakePhotosFragment.newInstance(JSON.toJSONString(sourceUrls), "");

		} else if ("2".equals(answerBean.getResults().getIs_pub())) {
			submitImgFragment = TakePhotosFragment.newInstance2(JSON.toJSONString(sourceUrls), "2",
					JSON.toJSONString(answerBean));
			llShowSettingHomework.setVisibility(View.VISIBLE);
		}
		// Image resources override the fragment chosen above with mode "4" and the homework id,
		// and both mode buttons stop responding to clicks.
		if (hasImgResource) {
			submitImgFragment = TakePhotosFragment.newInstance2(JSON.toJSONString(sourceUrls), "4", answerBean
					.getResults().getHomework_id());
			autoRadio.setClickable(false);
			publishRadio.setClickable(false);
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.fl, correctImgFragment).commit();
		if (submitImgFragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.f2, submitImgFragment).commit();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			// Request 101 stores the correction result for the next update request and relabels
			// the button so it deletes the annotation.
			case 101:
				correctResult = data.getStringExtra("result");
				LogUtils.e("ykl", "批改答案：" + correctResult);

				correctButton.setText("删除批注");
				correctButton.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The launch intent is read on every resume, so a "result" extra given at launch is
		// applied again each time. "{}" counts as no correction but still sets isShowingHomework.
		String result = getIntent().getStringExtra("result");

		if (!StringUtils.isEmpty(result) && !"{}".equals(result)) {
			correctResult = result;
			LogUtils.e("ykl", "批改答案：" + correctResult);
			correctButton.setText("删除批注");
			correctButton.setVisibility(View.VISIBLE);
		}
		if  (!StringUtils.isEmpty(result)) 
				isShowingHomework = true;
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tong_yi_fa_bu:
			// Timed publish sets type "2" immediately; the time itself arrives through
			// HomeworkPublishTimeListener.
			answerBean.getResults().setType("2");
			DialogUtils.showChooseDateTime(this, new HomeworkPublishTimeListener(this));
			break;

		case R.id.auto:
			answerBean.getResults().setType("1");
			infoText.setText("");
			break;
		case R.id.submit_tv:
			// While the settings are visible and the type is still "0", submitting is refused
			// until a mode is chosen.
			if (llShowSettingHomework.getVisibility() == View.VISIBLE
					&& "0".equals(answerBean.getResults().getType()) ) {
				showToast("请选择发布模式");
			} else {
				picList = submitImgFragment.getPicList();
				progressDialog = ProgressDialog.show(this, "", "提交更新...");
				// 上传图片
				for (int i = 0; i < picList.size(); i++) {
					String path = picList.get(i);
					// 上传本地图片
					if (!"".equals(path) && !path.startsWith("http")) {
						uploadCount++;
						uploadImage(i, path);
					}
				}
				// 没有上传
				if (uploadCount == 0) {
					resetConfiguration();
				}
			}

			break;

		default:
			break;
		}
	}

	/** 重新配置作业答案 */
	final void resetConfiguration() {
		// 发布方式
		String type = answerBean.getResults().getType();
		// 答案图片
		String imgUrl = "";
		// For is_pub "1", answer images are required: an empty joined url shows a toast, dismisses
		// the progress dialog and stops. For other values imgUrl stays "".
		if ("1".equals(answerBean.getResults().getIs_pub())) {
			imgUrl = getImgUrl();
			if (StringUtils.isEmpty(imgUrl)) {
				showToast("请添加答案图片");
				if (progressDialog != null && !isFinishing()) {
					progressDialog.dismiss();
				}
				return;
			}
		}
		// publishTime is null unless type "2" was loaded or later set, and correctResult is null
		// unless a correction came back.
		HomeworkApi.updateHomeworkAnwser(answerBean.getResults().getHomework_id(), type, imgUrl, publishTime,
				correctResult, new HomeworkUpdateCallback(this, this));

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving this screen also finishes the correcting activity through its static INSTANCE,
		// if that is set.
		if (HomeworkCorrectingActivity.INSTANCE != null)
			HomeworkCorrectingActivity.INSTANCE.finish();
	}

	@Override
	protected void onInitViews() {
		super.onInitViews();
		if (HomeworkCorrectingActivity.INSTANCE != null)
			HomeworkCorrectingActivity.INSTANCE.finish();
	}

	/** 作业答案图片，以逗号分隔 */
	public String getImgUrl() {
		String imgUrls = "";
		// Reads picList, so a submit must have filled it. For example, ["a", "", "b"] gives "a,b".
		for (String url : picList) {
			if (!"".equals(url)) {
				if ("".equals(imgUrls))
					imgUrls = url;
				else
					imgUrls = imgUrls + "," + url;
			}
		}
		return imgUrls;
	}

	/** 上传答案图片 */
	private void uploadImage(final int index, String path) {
		// Uploads into "public", and PictureUploadCallback receives the path's index in picList.
		FileApi.uploadFile(path, "public", new PictureUploadCallback(this, this, index));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isShowingHomework = false;
	}
}
