/*
 * Assigns a paper as homework. onCreate reads the Paper passed under the "page" extra and copies
 * its score, test time and name into the form. Tapping the target row opens SetUpObjectActivity,
 * and its returned grade list fills gradeList and marks a target as chosen. The release button
 * checks the name, due date and target, then sends one releaseHomeWork request for each class with
 * checked entries, carrying the class id and a comma-joined list of student ids, and
 * HomeWorkSubmitCallback handles each reply. homeWorkMaps and selectedIds are shared across
 * classes, so their values are rebuilt just before each request.
 */
package com.solteto.teacher.pages;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.HomeWorkApi;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.bean.GradeListBean;
import com.solteto.teacher.model.json.bean.Paper;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrangeHomeWorkActivity extends BaseActivity implements
		View.OnClickListener {

	/** 提交时间 */
	EditText dateInput;
	/** 布置按钮 */
	private TextView releaseButton;
	/** 作业名称输入框 */
	private EditText nameInput;
	/** 分数的显示文本 */
	private TextView scoreInput;
	/** 测试时间输入框 */
	private EditText testTimeInput;
	/** 备注输入框 */
	private EditText remarksInput;
	/** 布置对象的显示文本 */
	private TextView objectView;
	/** 年级与班级数据 */
	private ArrayList<GradeListBean> gradeList;
	/** 布置对象布尔型，用来判断是否选择了布置对象 */
	private boolean objectSelected;
	/** 选择的班级ID的存储 */
	private StringBuilder selectedIds = new StringBuilder("");
	/** 用来针对不同数据来源存储需要的数据格式 */
	List<Map<String, String>> homeWorkMaps;
	/** 试卷类型 */
	String homeWorkType;

	/** 如果从试题列表传过来对象，需要序列化传递 */
	Paper paper;

	/**
	 * Request code passed to startActivityForResult; onActivityResult switches on resultCode, not
	 * on this value.
	 */
	private static final int SETUP_OBJECT_RESULT_CODE = 1;

	// 加载等待框
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arrange_home_work);
		setTitle("布置作业");
		// resetConfiguration reads fields of this Paper right away, so the launching intent must
		// supply it.
		paper = (Paper) getIntent().getSerializableExtra("page");
		bindViews();
		// 将试卷的数据跟页面进行绑定
		resetConfiguration();
	}

	private void resetConfiguration() {
		scoreInput.setText(paper.getZf());
		testTimeInput.setText(paper.getCssj());
		nameInput.setText(paper.getPaper_name());
	}

	/**
	 * Only looks up views and creates homeWorkMaps; it must run before resetConfiguration and any
	 * click, because both use these fields.
	 */
	private void bindViews() {
		dateInput = (EditText) findViewById(R.id.ed_show_time_arrange_home_work);
		releaseButton = (TextView) findViewById(R.id.but_release_arrange_home_work);
		nameInput = (EditText) findViewById(R.id.ed_home_work_name_arrange_activity);
		homeWorkMaps = new ArrayList<Map<String, String>>();
		scoreInput = (TextView) findViewById(R.id.ed_home_work_score_arrange_activity);
		remarksInput = (EditText) findViewById(R.id.remarks_arrange_home_work_activity);
		objectView = (TextView) findViewById(R.id.object_arrange_home_work_activity);
		testTimeInput = (EditText) findViewById(R.id.ed_home_work_test_time_arrange_activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 选择发布对象
		case R.id.ll_arrange_home_work_activity:
			Intent intent = new Intent(ArrangeHomeWorkActivity.this,
					SetUpObjectActivity.class);
			LogUtils.e("ykl", "开始跳转");
			startActivityForResult(intent, SETUP_OBJECT_RESULT_CODE);
			break;
		// 时间提示框
		case R.id.image_calendar_arrange_homework_activity:
			Calendar calendar = Calendar.getInstance();
			DatePickerDialog dateDialog = new DatePickerDialog(this,
					new ArrangeHomeWorkDateListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			// The minimum is one second before now, so earlier days cannot be picked while today
			// stays selectable.
			dateDialog.getDatePicker().setMinDate(
					(System.currentTimeMillis() - 1000));
			dateDialog.setCanceledOnTouchOutside(true);
			dateDialog.show();
			break;
		// 发布作业
		case R.id.but_release_arrange_home_work:
			if (StringUtils.isEmpty(nameInput.getText().toString())) {
				LogUtils.showToastForever(this, "作业名称不能为空");
				return;
			} else if (StringUtils.isEmpty(dateInput.getText().toString())) {
				LogUtils.showToastForever(this, "请选择提交时间");
				return;
			} else {
				// The chosen date counts as due at 23:59:59 that day, so today's date passes this
				// check until midnight; for example, picking today at 15:00 still gives a time
				// later than now.
				try {
					if (DateUtils.strToLongDate(dateInput.getText().toString()
							+ " 23:59:59") < System.currentTimeMillis()) {
						LogUtils.showToastForever(this, "提交时间不能在当前时间之前");
						return;
					}
				} catch (Exception e) {
					LogUtils.showToastForever(this, "获取时间异常");
					LogUtils.e("ykl", e.getMessage());
					return;
				}
			}
			// objectSelected becomes true only after onActivityResult gets RESULT_OK with data, so
			// gradeList is set whenever the loop below runs.
			if (!objectSelected) {
				LogUtils.showToastForever(this, "请选择布置对象");
				return;
			}
			for (int i = 0; i < gradeList.size(); i++) {
				LogUtils.e("ykl", "开始编辑试题" + gradeList.size());
				LogUtils.e("ykl", "stringBuffer:" + selectedIds.toString());
				// Classes with no checked entries are skipped; each other class sends its own
				// request inside this loop.
				if (!gradeList.get(i).getIsCheckMap().isEmpty()) {
					// Each class's request carries only that class's students.
					selectedIds = new StringBuilder("");
					for (Map.Entry entry : gradeList.get(i)
							.getIsCheckMap().entrySet()) {
						String strID = entry.getKey().toString().trim();
						// A key other than the class id is taken as a student id and appended. A
						// key equal to the class id means the whole class was checked, so the list
						// is rebuilt from all of its students and the scan stops.
						if (!strID.equals(gradeList.get(i).getClassid())) {
							selectedIds.append(strID + ",");
							LogUtils.e("ykl", "得到的ID：" + strID + "----"
									+ gradeList.get(i).getClassid());
						} else {
							selectedIds = new StringBuilder("");
							for (int j = 0; j < gradeList.get(i)
									.getStudentInfo().size(); j++) {
								LogUtils.e("ykl", "-----stuID:"
										+ gradeList.get(i).getStudentInfo()
												.get(j).getStudentid());
								selectedIds.append(gradeList.get(i)
										.getStudentInfo().get(j).getStudentid()
										+ ",");
							}
							break;
						}
					}
					// Removes the trailing comma; for example "12,15," becomes "12,15". With
					// nothing appended the builder is left empty.
					if (selectedIds.length() > 0) {
						selectedIds.deleteCharAt(selectedIds.length() - 1);
					}
					// homeWorkMaps is cleared and refilled for each class with one map for
					// class_id and one for student_ids, e.g. {class_id=3} and {student_ids=12,15}.
					homeWorkMaps.clear();
					Map<String, String> classMap1 = new HashMap<String, String>();
					classMap1.put("class_id", gradeList.get(i).getClassid());
					homeWorkMaps.add(classMap1);
					Map<String, String> studentMap = new HashMap<String, String>();
					List<GradeListBean.StudentInfo> studentInfo = gradeList.get(i)
							.getStudentInfo();
					studentMap.put("student_ids", selectedIds.toString());
					homeWorkMaps.add(studentMap);
					if (paper == null) {
						finish();
					}
					// The button is disabled and a loading dialog is shown before the request;
					// with several classes, progressDialog is replaced on each pass.
					ViewUtils.disabledView(v);
					progressDialog = DialogUtils.showLoading(
							ArrangeHomeWorkActivity.this, "正在布置作业...");

					HomeWorkApi.releaseHomeWork(paper.getId(), nameInput
							.getText().toString(), homeWorkType, scoreInput
							.getText().toString(), testTimeInput.getText()
							.toString().trim(), homeWorkMaps, remarksInput
							.getText().toString().trim(), paper.getSubject_id(),
							new HomeWorkSubmitCallback(
									ArrangeHomeWorkActivity.this,
									ArrangeHomeWorkActivity.this));
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent leaves gradeList and objectSelected as they were.
		if (data == null) {
			return;
		}
		switch (resultCode) {
		case RESULT_OK:
			// The list sits under "gradeList" inside a bundle extra that is also named
			// "gradeList".
			gradeList = (ArrayList<GradeListBean>) data.getBundleExtra(
					"gradeList").get("gradeList");
			StringBuffer sb = new StringBuffer();
			// Only classes with a non-empty check map are listed, with their names separated by
			// tabs.
			for (GradeListBean glb : gradeList) {
				if (!glb.getIsCheckMap().isEmpty()) {
					sb.append(glb.getClass_name()).append("\t");
				}
			}
			objectView.setText(sb);
			LogUtils.e("ykl", "得到的值:" + gradeList.toString());
			objectSelected = true;
			break;

		default:
			break;
		}
	}

}
