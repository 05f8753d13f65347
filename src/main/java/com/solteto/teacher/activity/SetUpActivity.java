/*
 * Builds the settings screen from the current user's MyInfoDetail, taken from the application
 * object or, if that is null, from the ACache entry "myInfoDetail". All row clicks go through one
 * onClick switch. Most rows open another settings activity. The public and anonymous toggles ask
 * for confirmation in a dialog, the notification toggle flips an ACache flag in place, and exit
 * clears the session and returns to login. The bind-email screen is started for a result so that
 * onActivityResult can show the new address.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.wallet.ForgetPayPassWordActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.db.MyInfoDetail;
import com.solteto.teacher.school.R;
import com.solteto.teacher.setupactivity.AboutUsActivity;
import com.solteto.teacher.setupactivity.BindEmailActivity;
import com.solteto.teacher.setupactivity.ChangePasswordActivity;
import com.solteto.teacher.setupactivity.ChangeTelNumActivity;
import com.solteto.teacher.setupactivity.DIYMessageNotify;
import com.solteto.teacher.setupactivity.OptionsFeedBackActivity;
import com.solteto.teacher.setupactivity.QuestionForSubjectSetUpActivity;
import com.solteto.teacher.setupactivity.StopMessageTimeActivity;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * 设置activity
 */
public class SetUpActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Shows the notification state: the open image while the isReceiveNotification cache key is
	 * absent, and the close image once that key holds a value.
	 */
	private ImageView notificationImageView;//设置通知信息
	private LinearLayout changeTelNumLayout,bindEmailLayout,changePasswordLayout,questionSetUpLayout,optionsFeedbackLayout;//修改手机号、邮箱、修改密码、问答设置、意见反馈
	private LinearLayout diyMessageNotifyLayout,stopMessageTimeLayout,aboutUsLayout,changePayPasswordLayout;//DIY消息通知、消息暂停时间、关于我们、修改支付密码
	private TextView exitTextView;//退出应用按钮
	private TextView telNumTextView,emailTextView;//显示当前用户的姓名、邮箱
	ProgressDialog progressDialog;
	/**
	 * Can still be null after onCreate if neither the application nor the cache supplies it;
	 * resetConfiguration then leaves the email, name and mode indicators unset.
	 */
	MyInfoDetail myInfoDetail;//当前用户对象信息

	/**
	 * Indicators for public mode (open_statu) and anonymous mode: "0" shows the close image and
	 * any other value shows the open image.
	 */
	ImageView hideModeImageView;
	ImageView hideNameImageView;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_set_up);
		
		setTitle("设置");
		myInfoDetail=MyApplication.getInstance().getMyInfoDetail();
		if (myInfoDetail==null) {
			// Falls back to the copy kept in ACache; the exit action overwrites this same entry
			// with an empty string.
			myInfoDetail=(MyInfoDetail)ACache.get(this).getAsObject("myInfoDetail");
		}
		
		// Must run after myInfoDetail is resolved, because it reads that object to fill the hints
		// and mode images.
		resetConfiguration();
		progressDialog=DialogHelper.showProgressDialog(this);
		LogUtils.e("ykl", myInfoDetail+"");
	}
	//初始化控件
	private void resetConfiguration(){
		changeTelNumLayout=(LinearLayout)findViewById(R.id.change_telnum_activity_set_up_tv);
		changeTelNumLayout.setOnClickListener(this);
		
		bindEmailLayout=(LinearLayout)findViewById(R.id.bind_email_activity_set_up_tv);
		changePasswordLayout=(LinearLayout)findViewById(R.id.change_password_activity_set_up_tv);
		questionSetUpLayout=(LinearLayout)findViewById(R.id.question_set_up_activity_set_up_tv);
		hideModeImageView=(ImageView)findViewById(R.id.iv_hide_mode_activity_set_up);
		hideNameImageView=(ImageView)findViewById(R.id.iv_hide_name_activity_set_up);
		notificationImageView=(ImageView)findViewById(R.id.iv_submit_homework_activity_set_up);
		emailTextView=(TextView)findViewById(R.id.tv_email_set_up);
		if(myInfoDetail!=null){
			// When StringUtils reports the email as empty, the placeholder 未绑定 is shown as the
			// hint instead.
			if(!StringUtils.isEmpty(myInfoDetail.getEmail())){
				emailTextView.setHint(myInfoDetail.getEmail());
			}else {
				emailTextView.setHint("未绑定");
			}
			if(myInfoDetail.getOpen_statu().equals("0")){
				hideModeImageView.setImageResource(R.drawable.close);
			}else {
				hideModeImageView.setImageResource(R.drawable.open);
			}
			
			// Compared as a string, so a value of "0" shows the close image and "1" shows the open
			// image.
			if(String.valueOf(myInfoDetail.getAnonymous()).equals("0")){
				hideNameImageView.setImageResource(R.drawable.close);
			}else {
				hideNameImageView.setImageResource(R.drawable.open);
			}
		}
		
		
		//设置通知消息布局图片
		if(ACache.get(this).getAsString(getResources().getString(R.string.isReceiveNotification))==null){
			notificationImageView.setImageResource(R.drawable.open);
		}else{
			notificationImageView.setImageResource(R.drawable.close);
		}
		optionsFeedbackLayout=(LinearLayout)findViewById(R.id.options_feedback_activity_set_up_tv);
		
		diyMessageNotifyLayout=(LinearLayout)findViewById(R.id.diy_message_notifi_activity_set_up_tv);
		aboutUsLayout=(LinearLayout)findViewById(R.id.about_us_lineatlayout);
		exitTextView=(TextView)findViewById(R.id.exit_activity_set_up_tv);
		stopMessageTimeLayout=(LinearLayout)findViewById(R.id.stop_message_time_activity_set_up_tv);
		changePayPasswordLayout=(LinearLayout)findViewById(R.id.change_pay_password_activity_set_up_tv);
		
		bindEmailLayout.setOnClickListener(this);
		changePasswordLayout.setOnClickListener(this);
		changePayPasswordLayout.setOnClickListener(this);
		questionSetUpLayout.setOnClickListener(this);
		hideModeImageView.setOnClickListener(this);
		hideNameImageView.setOnClickListener(this);
		notificationImageView.setOnClickListener(this);
		optionsFeedbackLayout.setOnClickListener(this);
		diyMessageNotifyLayout.setOnClickListener(this);
		aboutUsLayout.setOnClickListener(this);
		exitTextView.setOnClickListener(this);
		telNumTextView=(TextView)findViewById(R.id.tv_tel_num_set_up);
		// The name hint is read from the myInfoDetail resolved in onCreate.
		if(myInfoDetail!=null){
			telNumTextView.setHint(myInfoDetail.getName());
		}
		//暂停消息时间
		stopMessageTimeLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case matches a view id registered in resetConfiguration; any other id falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.change_telnum_activity_set_up_tv:
			ActivityUtils.intentActivity(this, ChangeTelNumActivity.class, false);
			break;

		case R.id.bind_email_activity_set_up_tv:
			Intent intent=new Intent(this, BindEmailActivity.class);
			// Request code 1 is the value onActivityResult matches in order to update the email
			// hint.
			startActivityForResult(intent, 1);
			break;
		

		case R.id.change_password_activity_set_up_tv:
			ActivityUtils.intentActivity(this, ChangePasswordActivity.class, false);
			break;
		case R.id.change_pay_password_activity_set_up_tv:
			ActivityUtils.intentActivity(this, ForgetPayPassWordActivity.class, false);
			break;
		case R.id.question_set_up_activity_set_up_tv:
			ActivityUtils.intentActivity(this, QuestionForSubjectSetUpActivity.class, false);
			break;
		case R.id.iv_hide_mode_activity_set_up:
			AlertDialog.Builder builderHideMode=DialogHelper.showAlertDialog(this);
			builderHideMode.create();
			// The message describes the change a confirmation would make: "0" means public mode is
			// currently off, so the text describes turning it on.
			if(myInfoDetail.getOpen_statu().equals("0")){
				builderHideMode.setMessage("开启公开模式后，用户将可以通过账户搜索到你。");
			}else {
				builderHideMode.setMessage("关闭公开模式后，用户将无法搜索到你。");
			}
			// Confirmation is handled by SetUpOpenStatusClickListener and cancellation by
			// SetUpCancelDismissListener; both receive this activity.
			builderHideMode.setPositiveButton("确定", new SetUpOpenStatusClickListener(this))
							.setNegativeButton("取消", new SetUpCancelDismissListener(this))
							.show();
			break;
		case R.id.iv_hide_name_activity_set_up:
			AlertDialog.Builder builderHideName=DialogHelper.showAlertDialog(this);
			builderHideName.create();
			if(myInfoDetail.getAnonymous().equals("0")){
				builderHideName.setMessage("开启匿名模式后，用户将可以通过账户搜索到你,但不显示姓名。");
			}else {
				builderHideName.setMessage("关闭匿名模式后，用户将可看到你的姓名。");
			}
			builderHideName.setPositiveButton("确定", new SetUpAnonymousClickListener(this))
							.setNegativeButton("取消", new SetUpDialogDismissListener(this))
							.show();
			break;
		case R.id.iv_submit_homework_activity_set_up:
			// Toggles in place with no network call. An absent key becomes "1" and shows the close
			// image; a present key is removed and the open image is shown.
			if(ACache.get(this).getAsString(getResources().getString(R.string.isReceiveNotification))==null){
				notificationImageView.setImageResource(R.drawable.close);
				ACache.get(this).put(getResources().getString(R.string.isReceiveNotification),"1");
			}else{
				notificationImageView.setImageResource(R.drawable.open);
				ACache.get(this).remove(getResources().getString(R.string.isReceiveNotification));
			}
			break;
		case R.id.diy_message_notifi_activity_set_up_tv:
			ActivityUtils.intentActivity(this, DIYMessageNotify.class, false);
			break;
		case R.id.stop_message_time_activity_set_up_tv:
			ActivityUtils.intentActivity(this, StopMessageTimeActivity.class, false);
			break;
		case R.id.options_feedback_activity_set_up_tv:
			ActivityUtils.intentActivity(this, OptionsFeedBackActivity.class, false);
			break;
		case R.id.about_us_lineatlayout:
			ActivityUtils.intentActivity(this, AboutUsActivity.class, false);
			break;
		case R.id.exit_activity_set_up_tv:
			// The order matters here: the token is read from MyApplication before setToken blanks
			// it, so TeacherApi.exit further down still receives the old value.
			ACache.get(this).put("token","");
			String token=MyApplication.getToken();
			MyApplication.setToken(this,"");
			// FLAG_ACTIVITY_CLEAR_TOP brings the login screen forward and finishes any activities
			// above it if it is already in the back stack.
			Intent myintet=new Intent(this,UserLoginActivity.class);
			myintet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myintet);
			TeacherApi.exit(this,token);
			finish();
			// Overwrites the cached user that onCreate falls back to, then passes the rest of the
			// logout to MyApplication.
			ACache.get(this).put("myInfoDetail", "");
			MyApplication.getInstance().logout(true, null);
			break;
		default:
			break;
		}
	}

	//从bindEmailActivity返回的信息
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked. Any returned Intent with a non-null newEmail replaces the
		// hint, and a null Intent leaves the hint unchanged.
		if(data!=null){
			switch(requestCode){
			case 1:
				if(data.getStringExtra("newEmail")!=null){
					String newEmail=data.getStringExtra("newEmail");
					emailTextView.setHint(newEmail);
				}
				break;
			}
		}
	}

}
