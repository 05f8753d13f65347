/*
 * Shows the user's study point records in a list that can be pulled from both ends. onCreate
 * requests page 1 and installs an adapter over statementList. Refresh gestures go to
 * MyLearnPointRefreshListener. Each request hands the list view and a load mode to
 * StatementListCallback, which handles the response.
 */
package com.solteto.teacher.studypoint;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.bean.ApiResultBean;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的学点流水列表
 */
public class MyLearnPointActivity extends BaseActivity {

	private static final String TAG = "MyLearnPointActivity";
	
	@Bind(R.id.list_class_time_detail)PullToRefreshListView lv_classDetailList; //流水讯息列表

	List<ApiResultBean.ApiResultsEntity.ChangeRecordEntity> statementList = new ArrayList<ApiResultBean.ApiResultsEntity.ChangeRecordEntity>();

	BaseListAdapter<ApiResultBean.ApiResultsEntity.ChangeRecordEntity> adapter;

	int page = 1;
	
	/**
	 * The page number is sent as a string; loadmode is passed through unchanged to the callback,
	 * with 1 used for the initial load.
	 */
	public void getData(int page, final int loadmode) {
		ApiService.listwater(page + "", new StatementListCallback(this,
				MyLearnPointActivity.this, lv_classDetailList,
				loadmode));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_learn_point);
		ButterKnife.bind(this);
		resetConfiguration();
	}

	private void resetConfiguration() {
		setTitle("我的学点");
		// BOTH enables both the pull-down and the pull-up gesture on the list.
		lv_classDetailList.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置下拉刷新监听器
		lv_classDetailList
				.setOnRefreshListener(new MyLearnPointRefreshListener(this));
		getData(page, 1);
		adapter = new StatementAdapter(this, this, statementList,
				R.layout.adapter_statement);
		lv_classDetailList.setAdapter(adapter);
	}

}
