/*
 * Holds behaviour shared by the app's screens. Each activity registers with MyApplication on
 * creation and unregisters on destruction, and every resume clears the badge and push count and
 * resets the resource configuration. setTitle wires the common title bar and caches the state
 * views, so subclasses call it after setContentView and before the right-button and
 * no-data/load-failed helpers. The resumed flag is true between onResume and onPause.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DeviceUtils;

public class BaseActivity extends FragmentActivity  {
	private static boolean sfirstLaunch = false;
	public static final String EXTRA_FROM = "From";
	public ImageView titleBackIcon;
	protected TextView titleContent;
	protected LinearLayout valueLayout;
	protected ImageView valueImage;
	protected TextView valueContent;
	protected TextView valueNoWeb;
	protected TextView valueButton;
	protected TextView rightButton;
	protected boolean resumed;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy, so the application's registry holds this screen
		// for its whole lifetime.
		MyApplication.addActivity(this);


	}

    // 恢复默认配置（如系统字体缩放）
    @SuppressWarnings("deprecation")
    private void resetConfiguration(){

        Resources resources = super.getResources();
        Configuration c=new Configuration();
        // setToDefaults puts fields such as fontScale at their defaults, so applying the result
        // undoes a system font size change for these resources.
        c.setToDefaults();
        resources.updateConfiguration(c,resources.getDisplayMetrics());

    }

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Runs on each resume of any subclass, so bringing a screen forward clears the launcher
		// badge and the stored push counter.
		DeviceUtils.resetBadgeCount(this);
		MyApplication.getInstance().setPushNum(0);
        resetConfiguration();

	}

	public View createEmptyView(String content) {
		View emptyView = getLayoutInflater().inflate(R.layout.empty_data_view,
				null);
		TextView msgView = (TextView) emptyView.findViewById(R.id.tv_tips_msg);
		msgView.setText(content);
		return emptyView;
	}

	public void setTitle(final String title) {
		// These lookups fill the fields used by the state helpers; they stay null until this
		// method runs, so it must come after setContentView and before those helpers.
		valueLayout = (LinearLayout) this.findViewById(R.id.value);
		valueImage = (ImageView) this.findViewById(R.id.value_image);
		valueContent = (TextView) this.findViewById(R.id.value_content);
		valueNoWeb = (TextView) this.findViewById(R.id.value_no_web);
		valueButton = (TextView) this.findViewById(R.id.value_btn);
		titleContent = (TextView) this.findViewById(R.id.title_content_tv);
		titleContent.setText(title);
		rightButton = (TextView) this
				.findViewById(R.id.right_btn_in_base_activity);
		titleBackIcon = (ImageView) this.findViewById(R.id.title_back_iv);
		titleBackIcon.setOnClickListener(new ConfirmFinishClickListener(this));
	}

	protected boolean shouldShowTitleBar() {
		return true;
	}

	protected TextView setRightButton(String txt,
			final View.OnClickListener listener) {
		rightButton.setText(txt);
		rightButton.setOnClickListener(listener);
		return rightButton;
	}

	protected void setRightButtonText(String txt) {
		rightButton.setText(txt);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.removeActivity(this);
	}


	public void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	// 设置空状态
	public void showNoDataState(final String stateValue, final int resId) {
		valueLayout.setVisibility(View.VISIBLE);
		// Hides the extra text and retry button that showLoadFailed may have left visible.
		valueNoWeb.setVisibility(View.GONE);
		valueButton.setVisibility(View.GONE);
		valueImage.setImageResource(resId);
		valueContent.setText(stateValue);
	}

	public boolean isNoDataStateShowing() {
		return valueLayout.getVisibility() == View.VISIBLE;
	}

	public void hideNoDataState() {
		valueLayout.setVisibility(View.GONE);
	}

	public void showLoadFailed(final View.OnClickListener listener) {
		valueLayout.setVisibility(View.VISIBLE);
		valueImage.setImageResource(R.drawable.wifi_icon);
		valueContent.setText("数据加载失败");
		valueNoWeb.setVisibility(View.VISIBLE);
		valueButton.setVisibility(View.VISIBLE);
		valueButton.setOnClickListener(listener);
	}
	
	protected void onInitViews() {
	}

	public void showErrorDialog(int errorCode, String errorStr) {
		// Codes below 1000 show nothing: 999 returns at once, while 1000 shows errorStr with a
		// single dismiss button.
		if (errorCode >= 1000) {
			// Any exception while building or showing the dialog is caught and dropped, so the
			// caller never sees it.
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(errorStr);
				builder.setPositiveButton("知道了", new BaseDialogDismissListener(this));
				builder.show();
			} catch (Exception e) {

			}
		}
	}
	
	public void dismissDialog(ProgressDialog progressDialog){
		// Dismisses only when the dialog exists, the activity is not finishing and the dialog is
		// still on screen.
		if(progressDialog != null && !isFinishing() && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}
}
