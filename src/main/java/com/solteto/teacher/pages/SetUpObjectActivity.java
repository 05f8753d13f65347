/*
 * Lets a teacher pick the classes or students a homework is assigned to. The grade list comes from
 * the launching intent, or, when absent, is fetched through HomeWorkApi while a progress dialog
 * shows. It is displayed in an expandable list whose group clicks flip an arrow. Submit checks
 * that some grade has a nonzero choice count, then returns the whole grade list with RESULT_OK;
 * otherwise it shows a prompt.
 */
package com.solteto.teacher.pages;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.GradeExpandableAdapter;
import com.solteto.teacher.api.HomeWorkApi;
import com.solteto.teacher.model.json.bean.ClassStudent;
import com.solteto.teacher.model.json.bean.GradeListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 布置作业，选择班级页面
 */
public class SetUpObjectActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener, OnGroupClickListener {
	private static final String TAG = "SetUpObjectActivity";
	private Button submitButton;
	private PullToRefreshExpandableListView listView,secondListView;
	ProgressDialog progressDialog;
	ArrayList<GradeListBean> gradeList;
	private LayoutInflater inflater;
	private BaseExpandableListAdapter listAdapter;
	private List<ClassStudent> studentList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_up_object);
		setTitle("布置对象");
		getLayoutInflater();
		inflater = LayoutInflater.from(this);
		initViews();
		// initViews must run first, because loadGradeList may show progressDialog and initMailList
		// uses listView, and both are created there.
		loadGradeList();
	}

	private void loadGradeList() {
		gradeList = (ArrayList<GradeListBean>) getIntent().getSerializableExtra(
				"gradeList");
		if(gradeList==null)
		{
			progressDialog.show();
			hideNoDataState();
			// In this branch gradeList is still null, while onItemClick and submit both read it.
			HomeWorkApi.getClassList(new ClassListCallback(this,this));

		}else{
			LogUtils.e("ykl", "传递过来的班级列表"+gradeList.toString());
			initMailList(gradeList);
		}
	}

	public void initMailList(List<GradeListBean> gradeList) {
		// Each call builds a new adapter over the given list and replaces the one on the list
		// view.
		listAdapter = new GradeExpandableAdapter(this, gradeList, inflater);
		listView.getRefreshableView().setAdapter(listAdapter);
	}

	  /**
     * 初始化界面的控件和监听
     */
	private void initViews() {
		progressDialog= DialogHelper.showProgressDialog(this);
		listView=(PullToRefreshExpandableListView)findViewById(R.id.lv_set_up_object_activity);
		listView.getRefreshableView().setGroupIndicator(null);
		listView.getRefreshableView().setDivider(null);
		listView.getRefreshableView().setSelector(android.R.color.transparent);
		listView.getRefreshableView().setOnGroupClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setMode(Mode.DISABLED);
		submitButton = (Button) findViewById(R.id.but_set_up_activity);
		submitButton.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		ImageView image=(ImageView)v.findViewById(R.id.image_items_grade_list_activity);
		// The expanded state is read before the list toggles the group. An opening group gets the
		// up arrow and a closing one the down arrow; returning false leaves the actual toggle to
		// ExpandableListView.
		if(!listView.getRefreshableView().isGroupExpanded(groupPosition))
		{
			image.setImageResource(R.drawable.arrow_up_float);
		}else{
			image.setImageResource(R.drawable.arrow_down_float);

		}
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		CheckBox checkBox=(CheckBox)view.findViewById(R.id.check_mail_list_activity);
		List<GradeListBean.StudentInfo> classList=gradeList.get(position).getStudentInfo();
		if(classList.size()==0)
		{

		}
		// A tap anywhere on the row flips that row's check box.
		if(checkBox.isChecked())
		{
			checkBox.setChecked(false);

		}else{
			checkBox.setChecked(true);

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.but_set_up_activity:
			// resetConfiguration only tests whether any grade has a selection, and changes no
			// state.
			if (resetConfiguration()){
				LogUtils.e("ykl", gradeList.toString());
				Intent intent = new Intent();
				Bundle b = new Bundle();
				// The list is put in a Bundle under "gradeList", and that bundle is put under the
				// intent extra "gradeList". The caller must read the bundle first, then the
				// serializable inside it.
				b.putSerializable("gradeList", gradeList);
				intent.putExtra("gradeList", b);
				setResult(RESULT_OK,intent);
				finish();
				
			}
			else{
				Toast.makeText(this, "请选择布置对象", Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
	}
	// 判断是否已选择布置对象
	boolean resetConfiguration(){
		boolean a=false;
		for(GradeListBean g:gradeList){
			// A grade with a non-empty check map and a nonzero choice count sets the flag, and
			// other grades leave it unchanged. So the result is true if any grade qualifies:
			// counts 0 and 2 with non-empty maps give true, while all maps empty, or an empty
			// gradeList, give false.
			a=g.getIsCheckMap().isEmpty()?a:g.getChooseNum()!=0?true:a;
		}
		return a;
	}
	/**
	 * Reload click on value_btn reruns loadGradeList, which again prefers the intent's list over a
	 * fetch. Other ids are ignored.
	 */
	class ReloadClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.value_btn:
				loadGradeList();
				break;
			default:
				break;
			}

		}
	}
}
