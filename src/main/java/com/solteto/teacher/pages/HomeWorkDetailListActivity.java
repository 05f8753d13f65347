/*
 * Shows homework details. Each onResume requests the detail for the id in the intent, with
 * HomeworkDetailCallback given this activity. onPiview opens PagerPriviewActivity for the loaded
 * paper and passes on the score taken from the intent.
 */
package com.solteto.teacher.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.PaperApi;
import com.solteto.teacher.model.json.PaperResponse;
import com.solteto.teacher.model.json.bean.BookVolumes;
import com.solteto.teacher.model.json.bean.HomeworkSummary;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.school.R;

import java.util.List;

public class HomeWorkDetailListActivity extends BaseActivity {

	public static final String HOMEWORK_ID_KEY = "homework_id";

	private PaperResponse detailApi;

	private List<Problem> problems;

	ListView listView;

	private BookVolumes homeWorkBean;

	private String homeWorkScore;

	String homeWorkName;

	public static final String HOMEWORK_NAME_KEY = "HomeWorkName";

	/**
	 * onPiview ignores taps while this is null.
	 */
	HomeworkSummary testPaper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_work_detail_list);
		setTitle("作业详情");
		listView = (ListView) findViewById(R.id.lv);
		homeWorkName = getIntent().getStringExtra(HOMEWORK_NAME_KEY);
		// Read under the literal key "Homework_Score" and passed to the preview screen as
		// ScoreSet.
		homeWorkScore = getIntent().getStringExtra("Homework_Score");
	}

	@Override
	public void onResume() {
		super.onResume();
		PaperApi.getHomeworkDetail(getIntent().getStringExtra(HOMEWORK_ID_KEY),
				new HomeworkDetailCallback(this, this));
	}

	/**
	 * Public and taking a View, the signature that a layout onClick attribute needs.
	 */
	public void onPiview(View v) {
		if (testPaper != null) {
			Intent intent = new Intent(this, PagerPriviewActivity.class);
			intent.putExtra("PagerId", testPaper.getTestpaper_id());
			intent.putExtra("ScoreSet", homeWorkScore);
			startActivity(intent);
		}

	}
}
