/*
 * Teacher screen listing homework in a pull-to-refresh list, with a toolbar button and a class
 * button. The list is backed by jobList, shared with JobListAdapter; JobListCallback,
 * JobRefreshListener and JobItemClickListener get this activity or the list view and act on them.
 * Each onResume sets pageIndex back to 1 and requests that page again. The class button asks
 * ClassRoomApi for the class list, whose result goes to ClassroomCheckCallback.
 */
package com.solteto.teacher.zuoyeguanli;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.banjiguanlin.ClassRoomApi;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyHomeWorkActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshListView listView;
	BaseListAdapter adapter;
	/**
	 * Page number sent to getHomeWorkList; starts at 1 and is set back to 1 on each resume.
	 */
	int pageIndex = 1;
	RelativeLayout emptyLayout;
	/**
	 * Created once in initViews and handed to the adapter, so list updates must change this same
	 * instance.
	 */
	List<JobBean> jobList;
	private ProgressDialog progressDialog;
	private Button titleButton;
	private TextView classButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_home_work2);
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting before the request means returning to the screen always reloads the first
		// page, not the page reached by scrolling.
		pageIndex = 1;
		resetConfiguration();
	}

	final void resetConfiguration() {
		// The empty string is the second query argument; the callback gets this activity twice
		// plus the list view so it can update both.
		HomeworkApi.getHomeWorkList(pageIndex, "", new JobListCallback(this, this, listView));
	}

	private void initViews() {
		setTitle("作业管理");
		progressDialog = DialogHelper.showProgressDialog(this);
		titleButton = (Button) findViewById(R.id.title_tool_bt);
		titleButton.setText("布置作业");
		titleButton.setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.homework_lv_activity);
		// BOTH enables pull-down and pull-up gestures; JobRefreshListener, set in
		// initViewWithDate, receives both.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		classButton = ((TextView) findViewById(R.id.btn_my_home_work_activity));
		classButton.setOnClickListener(this);
		emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty_data_home_work_activity);
		jobList = new ArrayList<>();
		adapter = new JobListAdapter(this, this, jobList, R.layout.list_item_job_zygl);
		listView.setAdapter(adapter);
		// Listeners are attached only after the adapter is set, so no click or refresh can reach
		// an empty list without an adapter.
		initViewWithDate();
	}

	public void initViewWithDate() {
		listView.setOnItemClickListener(new JobItemClickListener(this));
		listView.setOnRefreshListener(new JobRefreshListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_my_home_work_activity: // 作业查班
				// The class list result goes to ClassroomCheckCallback, which also gets the list
				// view; this handler does not switch screens itself.
				ClassRoomApi.getClassList(new ClassroomCheckCallback(this, this, listView));
				break;
		}
	}
}
