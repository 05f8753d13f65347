/*
 * Shows this activity's layout, raises an alert through DialogUtils as soon as the screen is
 * created, and gives the title-bar back icon a FinishOnClickListener bound to this activity.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.ImageView;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.school.R;

public class NoWanShanGeRenZiLiaoHomePageActivity extends ActionBarActivity {

	private ImageView backIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_wan_shan_ge_ren_zi_liao_home_page);
		DialogUtils.showAlert("", this, "", null);
		// The lookup depends on the layout set above; without setContentView first, findViewById
		// would return null.
		backIcon = (ImageView) findViewById(R.id.title_back_iv);
		backIcon.setOnClickListener(new FinishOnClickListener(this));
	}
	
	
}
