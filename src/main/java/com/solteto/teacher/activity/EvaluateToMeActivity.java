/*
 * Shows students' evaluations of the teacher in a three-page ViewPager whose pages come from
 * EvalueteContentVPFragment. Positions 0, 1 and 2 stand for good, middle and bad. Tapping one of
 * the three header layouts moves the pager to the matching page, and page changes go to
 * EvaluatePageChangeListener. The count, rating and layout views are public fields that this class
 * only looks up. It never sets their content. The pager opens on the middle page.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solteto.teacher.fragment.EvalueteContentVPFragment;
import com.solteto.teacher.school.R;

/**
 * 学生对我的评价页面
 * 
 */
public class EvaluateToMeActivity extends BaseActivity implements View.OnClickListener {

	TextView goodTextTv,// 好评文字
			middleTextTv,// 中评文字
			badTextTv;// 差评文字
	TextView goodLeftTv,// 好评前面的tv
			middleLeftTv,// 中评前面的tv
			badLeftTv;// 差评前面的tv
	private LinearLayout goodLayout, middleLayout, badLayout;
	LinearLayout titleLayout;

	public TextView goodNumTv,// 好评数
			middleNumTv,// 中评数
			badNumTv;// 差评数
	public TextView ratingTv; // 评分
	public RatingBar ratingBar; // 评价栏目（星星）
	public TextView ratingStateTv; // 评价状态

	public LinearLayout evaluatedLayout, noEvaluateLayout; // 有评价页、没有评价页

	private FragmentTransaction fragmentTransaction;// fragment事务管理

	private TextView titleBackTv, titleOtherTv, titleTv, titleRightTv;// 标题子布局
	private ImageView backIv; // 返回按钮
	private ViewPager contentPager;// 评价内容
	private boolean isFirstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title_evaluate_to_me);

		resetConfiguration();
	}

	private void resetConfiguration() {
		setTitle("学生给我的评价");
		backIv = (ImageView) findViewById(R.id.title_back_iv);
		backIv.setOnClickListener(this);

		goodLayout = (LinearLayout) findViewById(R.id.ll_good_evaluate_content_fragment);
		goodLayout.setOnClickListener(this);
		badLayout = (LinearLayout) findViewById(R.id.ll_bad_evaluate_content_fragment);
		badLayout.setOnClickListener(this);
		middleLayout = (LinearLayout) findViewById(R.id.ll_middle_evaluate_content_fragment);
		middleLayout.setOnClickListener(this);

		ratingTv = (TextView) findViewById(R.id.adapter_evaluete_rb_tv);
		ratingStateTv = (TextView) findViewById(R.id.adapter_evaluete_rb_tv_state);

		evaluatedLayout = (LinearLayout) findViewById(R.id.fragment_evaluate);
		noEvaluateLayout = (LinearLayout) findViewById(R.id.fragment_no_evaluate);

		goodTextTv = (TextView) findViewById(R.id.tv_good_text_evaluate_content_fragment);
		badTextTv = (TextView) findViewById(R.id.tv_bad_text_evaluate_content_fragment);
		middleTextTv = (TextView) findViewById(R.id.tv_middle_text_evaluate_content_fragment);

		goodNumTv = (TextView) findViewById(R.id.tv_goods_num_evaluate_content_fragment);
		badNumTv = (TextView) findViewById(R.id.tv_bads_num_evaluate_content_fragment);
		middleNumTv = (TextView) findViewById(R.id.tv_middles_num_evaluate_content_fragment);

		goodLeftTv = (TextView) findViewById(R.id.tv_good_left_evaluate_content_fragment);
		badLeftTv = (TextView) findViewById(R.id.tv_bad_left_evaluate_content_fragment);
		middleLeftTv = (TextView) findViewById(R.id.tv_middle_left_evaluate_content_fragment);

		ratingBar = (RatingBar) findViewById(R.id.adapter_evaluete_rb);

		titleLayout = (LinearLayout) findViewById(R.id.title_evaluate_to_me_view);
		contentPager = (ViewPager) findViewById(R.id.vp_evaluate_content);
		// Page changes are handled outside this class, in EvaluatePageChangeListener, which is
		// given this activity.
		contentPager.setOnPageChangeListener(new EvaluatePageChangeListener(this));
		// With only three pages, a limit of 3 keeps every fragment alive, so switching between the
		// headers does not recreate them.
		contentPager.setOffscreenPageLimit(3);

		// Uses the support FragmentManager because the pages are support-library fragments.
		EvaluatePagerAdapter adapter = new EvaluatePagerAdapter(getSupportFragmentManager());
		contentPager.setAdapter(adapter);
		// Index 1 is the middle evaluation page, the same page the middle header selects.
		contentPager.setCurrentItem(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_iv:
			finish();
			break;
		case R.id.title_others_iv:
			// "我知道了" goes to EvaluateDialogFinishListener and "取消" to
			// EvaluateDialogIgnoreListener, each given this activity.
			new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("先去" + "\"我" + "\"" + "完善资料吧！合格的老师才可以邀请评价哦~").setPositiveButton("我知道了", new EvaluateDialogFinishListener(this)).setNegativeButton("取消", new EvaluateDialogIgnoreListener(this)).show();
			break;
		// The header cases map good, middle and bad to pages 0, 1 and 2, which must match the
		// positions the adapter passes to getFragment.
		case R.id.ll_good_evaluate_content_fragment:
			contentPager.setCurrentItem(0);
			break;

		case R.id.ll_middle_evaluate_content_fragment:
			contentPager.setCurrentItem(1);
			break;

		case R.id.ll_bad_evaluate_content_fragment:
			contentPager.setCurrentItem(2);
			break;
		}
	}

	/**
	 * Fixed three-page adapter; each page is built by EvalueteContentVPFragment.getFragment from
	 * its position.
	 */
	class EvaluatePagerAdapter extends FragmentPagerAdapter {

		public EvaluatePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return EvalueteContentVPFragment.getFragment(position);
		}

		@Override
		public int getCount() {
			return 3;
		}

	}
}
