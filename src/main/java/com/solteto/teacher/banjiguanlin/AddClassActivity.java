/*
 * Lets the teacher create a class by choosing a subject in a chooser dialog and typing a name,
 * then sending both to the classroom API. On start, the last chosen subject is read back from
 * preferences as JSON. An Otto event carrying the chosen bean updates the subject label and saves
 * the bean again. On submit, the name is checked first, then the label, and only then is the add
 * request sent with a callback bound to this activity.
 */
package com.solteto.teacher.banjiguanlin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.OttoBaseActivity;
import com.solteto.teacher.job.SubjectChooseBean;
import com.solteto.teacher.job.SubjectChooseFragment;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;
import com.squareup.otto.Subscribe;

public class AddClassActivity extends OttoBaseActivity implements View.OnClickListener {


	private LinearLayout subjectChooseLayout;
	private TextView subjectText;
	private TextView classNameInput;
	private TextView submitButton;
	private SubjectChooseBean subjectBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_class);
		setTitle("添加班级");
		// A missing or unparsable saved value is swallowed, so subjectBean stays null until a
		// subject is picked.
		try {
			String addClassStr = PreferenceHelper.getData(this, "addClass");
			subjectBean = JSON.parseObject(addClassStr, SubjectChooseBean.class);

		} catch (Exception e) {

		}
		subjectChooseLayout = (LinearLayout) findViewById(R.id.subject_choose);
		subjectChooseLayout.setOnClickListener(this);
		subjectText = (TextView) findViewById(R.id.subject_text);
		classNameInput = (TextView) findViewById(R.id.class_name);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.subject_choose:
				// On first use an empty bean is created so the chooser always gets a non-null
				// argument.
				if (subjectBean == null) {
					subjectBean = new SubjectChooseBean();
				}
				SubjectChooseFragment chooseFragment = SubjectChooseFragment.newInstance(subjectBean, "");
				chooseFragment.setCancelable(true);
				chooseFragment.show(getSupportFragmentManager(), "");
				break;
			case R.id.submit_btn:
				addClassNet();
				break;
		}
	}

	/**
	 * Receives the subject picked in the chooser through the event bus and saves it, so the next
	 * visit starts with that choice.
	 */
	@Subscribe
	public void showSubjectBean(SubjectChooseBean bean) {
		subjectBean = bean;
		subjectText.setText(bean.getSubjectName());
		PreferenceHelper.setData(this, "addClass", JSON.toJSONString(bean));

	}

	public void addClassNet() {
		String className = classNameInput.getText().toString();
		String subjectText_ = subjectText.getText().toString();

		if (StringUtils.isEmpty(className)) {
			showErrorDialog(1001, "请输入班级名称");
		} else if (StringUtils.isEmpty(subjectText_)) {
			showErrorDialog(1001, "请选择科目");
		} else {
			ClassRoomApi.addClass(className, subjectBean.getSubjectId(), new AddClassCallback(this, this));
		}

	}
}
