/*
 * Shows the user's points history in a pull-to-refresh list with a header that carries the total.
 * onCreate wires the help icon and adds the header, requests page 1 through FirstPageCallback, and
 * then hooks up PageRefreshListener, which calls loadPage. PageCallback then replaces or appends
 * records. The list, adapter, page data, index and header text are package fields, so those
 * callbacks can write them.
 */
package com.solteto.teacher.activity.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.model.json.bean.integral.IntegralRecord;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

public class IntegralActivity extends BaseActivity {
	TextView totalIntegralText;

	/**
	 * 上拉、下拉刷新控件
	 */
	PullToRefreshListView listView;

	List<IntegralRecord> integrals;
	List<IntegralRecord> pageResults;
	IntegralAdapter adapter;
	int pageIndex = 1;

	private View headView;
	private ImageView helperIcon;


	/**
	 * Eight records per request, for the first load and for every later page.
	 */
	private int pageSize = 8;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);
		setTitle("我的智点");
		helperIcon = (ImageView) findViewById(R.id.helper_iv);
		View.OnClickListener onClickListener = new RuleClickListener(
				this);
		helperIcon.setOnClickListener(onClickListener);
		initViews();
		resetConfiguration();
		setupRefresh();
	}

	private void resetConfiguration() {
		// Page number and size are sent as strings.
		TeacherApi.getIntegral(String.valueOf(pageIndex),
				String.valueOf(pageSize), new FirstPageCallback(
						this, this));
	}

	private void setupRefresh() {
		this.listView.setMode(PullToRefreshBase.Mode.BOTH);

		this.listView.setOnRefreshListener(new PageRefreshListener(
				this));
	}

	void loadPage(final int pageNum, int refreshSize) {
		TeacherApi.getIntegral(String.valueOf(pageNum),
				String.valueOf(pageSize), new PageCallback(
						this, this, refreshSize));
	}

	private void initViews() {

		headView = getLayoutInflater().inflate(R.layout.integral_list_head,
				null);

		totalIntegralText = (TextView) headView
				.findViewById(R.id.integral_head_text_all_integral);

		listView = (PullToRefreshListView) findViewById(R.id.integral_listView);
		// The header takes the list's first position and is added here, before any callback sets
		// an adapter.
		listView.getRefreshableView().addHeaderView(headView);
	}

}
