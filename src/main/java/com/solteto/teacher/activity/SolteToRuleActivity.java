/*
 * Rules page: it finds the WebView and asks HelpApi.get_zhi_dian_rule for the content, handing
 * RuleLoadCallback this activity.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.solteto.teacher.api.HelpApi;
import com.solteto.teacher.school.R;

public class SolteToRuleActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dian_zhi_rule);
		setTitle("智点规则");
		webView = (WebView) findViewById(R.id.webView);

		HelpApi.get_zhi_dian_rule(new RuleLoadCallback(this, this));
	}

	/**
	 * Package-visible and assigned in onCreate before the request is started.
	 */
	WebView webView;

}
