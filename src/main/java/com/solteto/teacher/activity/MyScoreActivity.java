/*
 * Shows the user's score screen as a two-page ViewPager with two tab labels above it. Tapping a
 * tab swaps the two border drawables so that the tapped one gets textview_back_boder, then turns
 * the pager to page 0 or 1. Swipes go to ScorePageChangeListener, which is given this activity. A
 * help icon opens the score Q&A screen.
 */
package com.solteto.teacher.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.adapter.MyScoreInfoPagerAdapter;
import com.solteto.teacher.school.R;

public class MyScoreActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private MyScoreInfoPagerAdapter pagerAdapter;
	TextView infoTv, mallTv;
	private ImageView helpIv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_score);
		super.setTitle("我的学分");
		resetConfiguration();
	}

	private void resetConfiguration() {

		// The pager's fragments are managed through the support fragment manager.
		pagerAdapter = new MyScoreInfoPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.content_my_viewpager);
		viewPager.setAdapter(pagerAdapter);
		infoTv = (TextView) findViewById(R.id.my_score_info_tv);
		mallTv = (TextView) findViewById(R.id.my_score_mall_tv);
		mallTv.setOnClickListener(this);
		infoTv.setOnClickListener(this);
		helpIv = (ImageView) findViewById(R.id.help_my_score_fragment);
		helpIv.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new ScorePageChangeListener(this));
	}

	/**
	 * View.setBackground(Drawable) exists only from API 16, which this annotation covers. The info
	 * tab maps to page 0 and the mall tab to page 1.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_score_info_tv:
			infoTv.setBackground(getResources().getDrawable(
					R.drawable.textview_back_boder));
			mallTv.setBackground(getResources().getDrawable(
					R.drawable.textview_boder));
			viewPager.setCurrentItem(0);
			break;
		case R.id.my_score_mall_tv:
			infoTv.setBackground(getResources().getDrawable(
					R.drawable.textview_boder));
			mallTv.setBackground(getResources().getDrawable(
					R.drawable.textview_back_boder));
			viewPager.setCurrentItem(1);
			break;
		case R.id.help_my_score_fragment:
			startActivity(new Intent(this, QuestionAndAnswerforScore.class));
			break;

		}
	}
}
