/*
 * Runs the splash screen: it records a font scale from screen density, starts background
 * initialisation and plays a fade animation whose end decides where to go. When the animation ends
 * it requests the app version, then opens the guide pages, a token-based re-login or the login
 * screen. Push and analytics services are told of each pause and resume.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.GuideManager;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.umeng.analytics.MobclickAgent;

public class OpenAnimationActivity extends BaseActivity implements
		View.OnClickListener, Animation.AnimationListener {

	private ImageView animationImage;
	private AlphaAnimation alphaAnimation;

	ProgressDialog progressDialog;
	String token;
	boolean pendingFlag = false;
	private String guideValue;
	private int countdown = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_animation);
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// Horizontal dpi divided by the 160 baseline; a screen with xdpi 320 gives 2.0.
		MyApplication.fontScale = dm.xdpi / 160;
		// Started before the duplicate check below, so initialisation runs even when this copy
		// finishes at once.
		new Thread(new InitRunnable(this)).start();
		// Started again while the task already exists: close this copy
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

			finish();
			return;
		}
		guideValue = ACache.get(this).getAsString("yindaoye");
		resetConfiguration();

		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);

	}

	private void resetConfiguration() {
		animationImage = (ImageView) findViewById(R.id.img_animation_activity);
		alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this,
				R.anim.alphasplash_login);
		// Attaching the animation plays it when the view is drawn; the listener set next routes
		// the user onward in onAnimationEnd.
		animationImage.setAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(this);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The version result comes back through a callback, and the routing below goes ahead
		// without waiting for it.
		TeacherApi.getVersion(new VersionUpdateCallback(this, this));

		GuideManager.init(this);
		if (GuideManager.isShouldShowGuide()) {
			startActivity(new Intent(this, GuidePageActivity.class));
		} else {

			token = MyApplication.getToken_2(this);
			// A token counts only if it is non-null, non-empty and not the text "null"; a stored
			// "null" string therefore leads to the login screen.
			if ((token != null && !"".equals(token)) && !"null".equals(token)) {
				autoLogin();
			} else {
				startActivity(new Intent(this, UserLoginActivity.class));
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
		MobclickAgent.onPageStart("登录页");
		MobclickAgent.onResume(this);

		if (pendingFlag) {
		}

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.but_open_animation_activity:
			startActivity(new Intent(this, UserLoginActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the push registration id, the saved token and the device id; ReLoginCallback receives
	 * this activity to act on the reply.
	 */
	final void autoLogin() {
		TeacherApi.reLogin(
				JPushInterface.getRegistrationID(getApplicationContext()),
				token, MyApplication.deviceId, new ReLoginCallback(this, this));
	}

	/**
	 * Dismisses only a dialog that exists and is showing, so a call when none was created does
	 * nothing.
	 */
	final void dismissProgress() {
		if(this != null){
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		}
	}

}
