/*
 * Shows a contact screen with the app version and turns taps on two fields into outside actions.
 * onCreate inflates the layout, then initViews binds views and registers this activity as their
 * click listener, and onClick dispatches on view id. Each action has a dialog fallback showing the
 * contact detail when it cannot launch.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.school.R;

public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener {
	public static final  String SERVICE_CODE   = "5";
	private              ImageView logoView;
	private              TextView  versionNameView;
	private              TextView  telephoneView;
	private              TextView  qqView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service);
		// Views must be bound after setContentView, since findViewById searches only the inflated
		// layout.
		initViews();
		initTitle();
	}

	private void initTitle() {
		setTitle("欢迎联系我们");
	}

	private void initViews() {
		qqView = (TextView) findViewById(R.id.qq);
		qqView.setOnClickListener(this);
		logoView = (ImageView) findViewById(R.id.about_logo);
		versionNameView = (TextView) findViewById(R.id.about_versionName);
		// The version text is read once from a static field on the application class.
		versionNameView.setText("版本   " + MyApplication.versionName);
		telephoneView = (TextView) findViewById(R.id.about_telephone_tv);
		telephoneView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qq:
			// The chat link is opened only when the package lookup succeeds; otherwise a toast and
			// a dialog show the account id.
			if (checkApkExist(CustomerServiceActivity.this, "com.tencent.mobileqq")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "1234567890" + "&version=1"));
				startActivity(intent);
			} else {
				Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("客服QQ" + "1234567890");
				builder.setPositiveButton("我知道了", new QqNotInstalledDialogListener(this));
				builder.show();
			}
			break;
		case R.id.about_telephone_tv:
			// The dial action only fills the number into a dialer, so no call permission is
			// needed.
			Intent mIntent = new Intent("android.intent.action.DIAL");
			mIntent.setData(Uri.parse("tel:" + getString(R.string.GOV_PHONENUMBER)));
			// If no activity handles the intent, startActivity throws and the catch shows the
			// number instead.
			try {
				startActivity(mIntent);
			} catch (Exception e) {
				// no dialer available: show the number instead
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("客服电话：" + getString(R.string.GOV_PHONENUMBER));
				builder.setPositiveButton("我知道了", new TelephoneFailedDialogListener(this));
				builder.show();
			}
			break;
		default:
			break;
		}
	}

	public boolean checkApkExist(Context context, String packageName) {
		// Null or empty names return false without querying the package manager.
		if (packageName == null || "".equals(packageName)) return false;
		try {
			// The lookup throws NameNotFoundException for an unknown package, so reaching the
			// return means it exists.
			context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
