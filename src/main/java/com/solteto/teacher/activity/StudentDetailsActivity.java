/*
 * Shows a student's details and lets the teacher send a friend request. onCreate binds the views
 * and creates the progress dialog, requests the details for the "id" intent extra through
 * StudentDetailCallback, then wires up the back button. Tapping add friend checks userId against
 * the chat contact list. A contact gets an explanatory alert; otherwise an alert activity collects
 * a verification message, and its result triggers FriendApi.sendAddFriendResquest.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.api.FriendApi;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.applib.core.AppInstance;
import com.solteto.teacher.hxchat.ChatHelper;
import com.solteto.teacher.hxchat.activity.AlertDialog;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.easemob.chat.EMContactManager;

public class StudentDetailsActivity extends ActionBarActivity implements
		View.OnClickListener {

	ImageView iconImageView;
	TextView addressTextView;
	TextView schoolTextView;
	private ImageView backImageView;
	TextView titleTextView;
	TextView addFriendTextView;
	TextView userCodeTextView;
	/**
	 * addContact checks userId against the contacts and the blacklist. When username is not empty,
	 * it is the name sent in the friend request instead of userId.
	 */
	String userId;
	String username;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_details);

		initViews();
		loadDetails();
		setListeners();
	}

	private void loadDetails() {
		TeacherApi.getMyInfoDetail(getIntent().getStringExtra("id"),
				new StudentDetailCallback(this, this));
	}

	private void setListeners() {
		backImageView.setOnClickListener(StudentDetailsActivity.this);
	}

	private void initViews() {
		iconImageView = (ImageView) findViewById(R.id.student_details_icon);
		addressTextView = (TextView) findViewById(R.id.student_details_adress);
		schoolTextView = (TextView) findViewById(R.id.student_details_school);
		backImageView = (ImageView) findViewById(R.id.student_details_back);
		titleTextView = (TextView) findViewById(R.id.student_details_title);
		addFriendTextView = (TextView) findViewById(R.id.but_add_friend_activity);
		userCodeTextView = (TextView) findViewById(R.id.student_details_usercode);
		addFriendTextView.setOnClickListener(this);
		progressDialog = DialogHelper.showProgressDialog(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.student_details_back:
			finish();
			break;
		case R.id.but_add_friend_activity:
			addContact(v);
			break;
		default:
			break;
		}
	}

	public void addContact(View v) {
		// The contact list and blacklist are checked first, so no request is sent for someone who
		// is already a friend; a blacklisted contact gets its own message and the method returns
		// early.
		if (((ChatHelper) AppInstance.getInstance()).getContactList()
				.containsKey(userId)) {// 判断是好友关系
			LogUtils.e("ykl", "要添加的好友ID：" + userId);
			if (EMContactManager.getInstance()
					.getBlackListUsernames().contains(userId)) {
				startActivity(new Intent(this, AlertDialog.class).putExtra(
						"msg", "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
				return;
			}
			String strin = getResources().getString(
					R.string.This_user_is_already_your_friend);
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					strin));
		} else {
			// This AlertDialog is the chat module's activity, started with request code 1; the
			// cancel, editTextShow and edit_hint extras set it up to collect a verification
			// message.
			Intent intent = new Intent(this, AlertDialog.class);
			intent.putExtra("msg", "验证消息");
			intent.putExtra("cancel", true);
			intent.putExtra("editTextShow", true);
			intent.putExtra("edit_hint", "说点什么吧");
			this.startActivityForResult(intent, 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returned Intent sends the request. The reason is read from "edittext" only on
		// RESULT_OK and otherwise stays empty; requestCode is not checked.
		String reason = "";
		if (data != null) {
			if (data != null && resultCode == RESULT_OK) {
				reason = data.getStringExtra("edittext");
			}
			LogUtils.e("ykl", "验证消息:" + reason);

			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();

			// 请求加为好友
			try {
				// The catch only receives exceptions thrown while starting the request; it
				// dismisses the dialog and appends the error text to the failure message.
				FriendApi.sendAddFriendResquest(
						StringUtils.isEmpty(username) ? userId : username,
						reason, new FriendAddCallback(this, this));
			} catch (Exception e) {
				progressDialog.dismiss();
				String s1 = getResources().getString(
						R.string.Request_add_buddy_failure);
				Toast.makeText(getApplicationContext(), s1 + e.getMessage(),
						Toast.LENGTH_LONG).show();

			}
		}
	}

}
