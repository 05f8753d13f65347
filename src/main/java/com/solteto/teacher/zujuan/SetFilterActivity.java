/*
 * Hosts three filter pages (by knowledge point, by chapter, by paper) in a ViewPager with a tab
 * strip, for the grade and subject named in the launching Intent. setupFragments builds the pages
 * from the current grade-subject name and id plus the question-type string stored in preferences.
 * onActivityResult reruns setupFragments when a new subject comes back from
 * SelectGradeSubjectActivity. The commit button copies the shown page's text fields into the
 * shared filterBean. It then opens the paper market for the paper page, or the questions market
 * otherwise.
 */
package com.solteto.teacher.zujuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.DepthPageTransformer;
import com.solteto.teacher.adapter.SubjectNameListAdapter;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class SetFilterActivity extends BaseActivity implements View.OnClickListener {

	public final static String TAG = "SetFilterActivity";
	private ViewPager viewPager;
	private int pageIndex;
	private ArrayList<String> selectedNames;
	private PagerSlidingTabStrip tabStrip;
	private DisplayMetrics displayMetrics;
	private SubjectNameListAdapter pagerAdapter;
	private int selectedIndex = -1;
	private ListView[] listViews = new ListView[1];
	private final int defaultIndex = 0;
	private int pendingRequest;
	private String savedName;

	private TextView commitButton, subjectNameView;

	private String gradeSubjectName; // 在选择科目后保存
	private String gradeSubjectId; // 在选择科目后保存

	/**
	 * Passed to startActivityForResult when the subject name is tapped.
	 */
	public static final int REQUEST_CODE_SELECT_SUBJECT = 10;
	public final static String EXTRA_GRADE_SUBJECT_NAME = "gradeSubjectDisplayName";
	public final static String EXTRA_GRADE_SUBJECT_ID = "GradeSubjectId";
	public PopupWindow paperPopupWindow;
	private View popupView; // 弹出的view；
	private LinearLayout popupLayout; // 弹出的布局；

	// 按知识点页面
	FilterByKnowledgPointFragment knowledgePointFragment;

	// 按章节页面
	FilterByChapterFragment chapterFragment;

	// 按试卷页面
	FilterByPaperFragment paperFragment;

	/**
	 * Page order in this list must match pageTitles in FilterPagerAdapter: knowledge point,
	 * chapter, paper.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	/**
	 * Decides which page's fields onClick reads. setupFragments resets it to the knowledge-point
	 * page, and the page listener set on the tab strip is given this activity.
	 */
	Fragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_filter);
		setTitle("筛选");
		resetConfiguration(); // 重新设置布局，底部提交按钮

		subjectNameView = (TextView) findViewById(R.id.subject_name_tv);
		subjectNameView.setOnClickListener(this);
		gradeSubjectName = getIntent().getStringExtra(EXTRA_GRADE_SUBJECT_NAME);
		gradeSubjectId = getIntent().getStringExtra(EXTRA_GRADE_SUBJECT_ID);
		subjectNameView.setText(gradeSubjectName);
		// setupFragments needs tabStrip, viewPager and displayMetrics from resetConfiguration and
		// the name and id read just above, so this order matters.
		setupFragments();
	}

	private void resetConfiguration() {
		commitButton = (TextView) findViewById(R.id.subject_commit);
		commitButton.setOnClickListener(this);
		displayMetrics = getResources().getDisplayMetrics();
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.set_filter_tabs);
		viewPager = (ViewPager) findViewById(R.id.set_filter_vp);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		popupView = LayoutInflater.from(this).inflate(
				R.layout.choose_paper_popwindow, null);
		popupLayout = (LinearLayout) popupView
				.findViewById(R.id.paper_popwindow);

	}

	private void setupFragments() {
		// The question-type string from preferences is logged and cached in ACache under "tixing".
		// It is then passed to the knowledge-point and chapter pages; the paper page gets the
		// grade-subject name for both of its arguments.
		String tixing = PreferenceHelper.getData(this, "questionTypeList");
		LogUtils.e("dev", "获取题型和难度:" + tixing);
		ACache.get(this).put("tixing", tixing);
		knowledgePointFragment = FilterByKnowledgPointFragment.newInstance(
				gradeSubjectName, tixing);

		chapterFragment = FilterByChapterFragment.newInstance(gradeSubjectId,
				gradeSubjectName, tixing);

		paperFragment = FilterByPaperFragment.newInstance(gradeSubjectName,
				gradeSubjectName);

		// These calls append, so any rebuild must start from an empty list, as onActivityResult
		// does, for positions 0 to 2 to hold the new pages.
		fragments.add(knowledgePointFragment);
		fragments.add(chapterFragment);
		fragments.add(paperFragment);
		currentFragment = knowledgePointFragment;

		tabStrip.setOnPageChangeListener(new SetFilterActivityPageListener(this));
		// A new adapter is made on every call over the current fragments list, and the tab strip
		// is then rebound to the pager.
		viewPager.setAdapter(new FilterPagerAdapter(getSupportFragmentManager(),
				fragments));
		tabStrip.setViewPager(viewPager);
		// With three pages, a limit of two keeps every page alive whichever tab is shown. The
		// commit handler can therefore read the text views of whichever page is current.
		viewPager.setOffscreenPageLimit(2);
		CommonConfig.setTabsValue(tabStrip, displayMetrics);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code is accepted. Only RESULT_OK with data updates the subject, returns to
		// page 0 and rebuilds all pages on a fresh list.
		if (data != null && resultCode == RESULT_OK) {
			gradeSubjectName = data
					.getStringExtra(EXTRA_GRADE_SUBJECT_NAME);
			gradeSubjectId = data.getStringExtra(EXTRA_GRADE_SUBJECT_ID);
			subjectNameView.setText(gradeSubjectName);
			fragments = new ArrayList<Fragment>();
			viewPager.setCurrentItem(0);
			setupFragments();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.subject_name_tv:
			Intent intent = new Intent(SetFilterActivity.this,
					SelectGradeSubjectActivity.class);
			// The picker receives TAG as the "from" extra and replies through onActivityResult.
			intent.putExtra("from", TAG);
			startActivityForResult(intent, REQUEST_CODE_SELECT_SUBJECT);
			break;
		case R.id.subject_commit:
			// The grade-subject name is always set. After that, only the page matching
			// currentFragment contributes fields.
			filterBean.setGradeAndSubjectName(gradeSubjectName);
			if (currentFragment instanceof FilterByKnowledgPointFragment) {
				filterBean.setDifficulty(knowledgePointFragment.difficultyText
						.getText().toString());
				filterBean
						.setQustionType(knowledgePointFragment.questionTypeText
								.getText().toString());
			}
			if (currentFragment instanceof FilterByChapterFragment) {
				filterBean.setDifficulty(chapterFragment.difficultyText
						.getText().toString());
				filterBean.setQustionType(chapterFragment.questionTypeText
						.getText().toString());
			}
			if (currentFragment instanceof FilterByPaperFragment) {
				filterBean.setPaper_type(paperFragment.questionsSourceTv
						.getText().toString());
				filterBean.setPaper_area(paperFragment.areaTv.getText()
						.toString());
				filterBean.setPaper_year(paperFragment.yearTv.getText()
						.toString());
				// 转到试卷市场页面
				Intent intent2 = new Intent(SetFilterActivity.this,
						ZujuanPaperActivity.class);
				intent2.putExtra("FilterBeanStr", filterBean);
				startActivity(intent2);
				// This break leaves the outer switch, so the paper page never reaches the name
				// lookup or the questions market below.
				break;
			}
			// The name comes from the knowledge-point or chapter page according to the bean's
			// filter type, not currentFragment. Any other type leaves the name unchanged.
			switch (filterBean.getFilterType()) {
			case KnowledgePoint:
				if (knowledgePointFragment != null) {
					filterBean.setName(knowledgePointFragment.getName());
				}
				break;
			case Chapter:
				if (chapterFragment != null) {
					filterBean.setName(chapterFragment.getName());
				}
				break;
			default:
				break;
			}
			// 转到题目市场页面
			Intent intent2 = new Intent(SetFilterActivity.this,
					QuestionsMarketActivity.class);
			intent2.putExtra("FilterBeanStr", filterBean);
			startActivity(intent2);
			break;
		}
	}

	/**
	 * One bean serves every commit for the activity's life, so values from an earlier commit stay
	 * in it unless overwritten.
	 */
	FilterBean filterBean = new FilterBean();

	/**
	 * Serves pages by index from the list it was given. getCount uses the three titles, so the
	 * list needs at least three entries in tab order.
	 */
	class FilterPagerAdapter extends FragmentStatePagerAdapter implements
			PagerSlidingTabStrip.IconTabProvider {

		private List<Fragment> pageFragments;

		public FilterPagerAdapter(FragmentManager fm,
				List<Fragment> pageFragments) {
			super(fm);
			this.pageFragments = pageFragments;
		}

		private final int[] pageIcons = { -1, -1, -1 };

		private final String[] pageTitles = { "按知识点", "按章节", "按试卷" };

		@Override
		public CharSequence getPageTitle(int position) {
			return pageTitles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return pageFragments.get(position);
		}

		@Override
		public int getCount() {
			return pageTitles.length;
		}

		@Override
		public int getPageIconResId(int index) {
			// Looked up by tab index, so pageIcons needs one entry per title.
			return pageIcons[index];
		}

	}

}
