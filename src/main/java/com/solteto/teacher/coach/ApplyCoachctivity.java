/*
 * Shows and edits a coach qualification application. onCreate parses the JSON in the
 * "resultString" extra into a CoachApplyForm and fills the form, and for any state other than "4"
 * it also preloads the subjects, grades, status icon and photo. Each text field is edited in
 * UpdateMyInrfoActivity or SchoolActivity, and the reply comes back through onActivityResult;
 * subjects and job titles are picked in dialogs. submit checks the fields in a fixed order and
 * then either posts at once, when the photo is already an "http" URL, or uploads the local photo
 * first. initData runs before the views are bound and loads the cached job codes and region JSON,
 * asking the server for them when the cache is empty.
 */
package com.solteto.teacher.coach;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.activity.SchoolActivity;
import com.solteto.teacher.activity.UpdateMyInrfoActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.AreaApi;
import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.model.json.school.JsonRegion;
import com.solteto.teacher.model.json.school.SchoolRegionInfo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are package-visible because the callback and listener classes in this package read and
 * write them directly (photoPath, jobJson, jobNames, provinces, hasOneToOne, applyInfo and
 * others), so renaming them or narrowing their access affects those classes.
 */
public class ApplyCoachctivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The parsed application: its info record seeds the form, and SubjectChooseListener writes the
	 * chosen one-to-one grade ids back into it, so showOTOChoose reopens with the latest choice.
	 */
	CoachApplyForm applyInfo;
	/**
	 * Raw province JSON, either read from preferences in initData or set by ProvinceCallback; it
	 * is handed to SchoolActivity under the "proviceStr" extra.
	 */
	String provinceJson;
	ImageView photoView, stateView;
	ImageView oneToOneIv, homeworkIv;
	TextView deleteView, intoView;
	private TextView submitView;
	TextView oneToOneSubjectView;
	TextView homeworkSubjectView;
	/**
	 * Same string as the literal extra key used when opening SchoolActivity in onClick.
	 */
	public static final String PROVINCE_KEY = "proviceStr";
	/**
	 * The chosen school's location is seeded from ACache in initData, and readCache turns empty
	 * values into null; SchoolActivity replies then overwrite it.
	 */
	private String province;
	private String city;
	private String county;
	private String unitId;
	List<SchoolRegionInfo> provinces;
	/**
	 * Set when the preloaded data has a subject name for a mode and by the subject listeners;
	 * submit needs at least one to be true.
	 */
	boolean hasOneToOne, hasHomework;
	Dialog jobDialog;
	ACache cache;
	private TextView nameView, telView, schoolView, ageView,
			featuresView;
	TextView jobView;
	/**
	 * onActivityResult matches these codes; the school picker uses the literal 8, so no code here
	 * may take that value.
	 */
	public static final int REQUEST_NAME = 4;
	public static final int REQUEST_TEL = 5;
	public static final int REQUEST_UNUSED = 7;
	public static final int REQUEST_FEATURES = 9;
	public static final int REQUEST_AGE = 10;
	public static final int REQUEST_TITLE = 11;
	List<ParamInfo> jobWays;

	/**
	 * photoPath stays "" until a photo exists, and it holds either a server URL from the preload
	 * or a bare local path from the crop callback; submit checks its "http" prefix to decide
	 * whether an upload is needed.
	 */
	String photoPath = "", phone, subjectId, homeworkSubjectId, features,
			applyId;
	private String userName;
	/**
	 * Selection state for one-to-one subjects and for homework-marking subjects; the choose dialog
	 * edits each one in place.
	 */
	GradeSubjectSelector oneToOneSubjects = new GradeSubjectSelector();
	GradeSubjectSelector homeworkSubjects = new GradeSubjectSelector();
	String school, seniority, title, jobJson = "";
	/**
	 * "4" is treated as a new application; "0", "1" and "2" choose the status badge icon.
	 */
	private String userState = "4";
	/**
	 * Passed to CoachApi.submit; onCreate clears it for any state other than "4".
	 */
	boolean isNew = true;
	/**
	 * When true, onInitViews returns the one-to-one subject text to the caller.
	 */
	boolean subjectChanged = false;
	/**
	 * Begins with four default titles; JobWaysCallback replaces them only when the server sends at
	 * least one entry.
	 */
	List<String> jobNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_coachctivity);
		this.setTitle("资格认证");
		// Must be created before initData, which reads the job-code JSON from this cache.
		cache = ACache.getInFilesDir(this);

		initData();

		oneToOneIv = (ImageView) findViewById(R.id.one_t_one_iv);
		homeworkIv = (ImageView) findViewById(R.id.pzy_iv);
		schoolView = (TextView) findViewById(R.id.school);
		ageView = (TextView) findViewById(R.id.teath_age);
		jobView = (TextView) findViewById(R.id.job);

		String applyRzzl = getIntent().getStringExtra("resultString");

		// Precondition: the extra holds JSON whose results field is a CoachApplyForm with an info
		// record, because both are dereferenced directly below.
		ZGRZJson applyJson = JSON.parseObject(applyRzzl, ZGRZJson.class);
		applyInfo = applyJson.getResults();

		// School, teaching age and title are shown for new and existing applications alike; the
		// other fields are filled only in the edit branch.
		userState = applyInfo.getInfo().getUser_state();
		school = applyInfo.getInfo().getUser_school();
		seniority = applyInfo.getInfo().getUser_seniority();
		title = applyInfo.getInfo().getUser_title();

		deleteView = (TextView) findViewById(R.id.del);
		intoView = (TextView) findViewById(R.id.into_tv);
		submitView = (TextView) findViewById(R.id.submit);
		oneToOneSubjectView = (TextView) findViewById(R.id.one_t_one);
		homeworkSubjectView = (TextView) findViewById(R.id.pzy_subject);// 批作业

		nameView = (TextView) findViewById(R.id.my_name);
		stateView = (ImageView) findViewById(R.id.state_check);
		photoView = (ImageView) findViewById(R.id.add_photo_tv);
		telView = (TextView) findViewById(R.id.tel);

		featuresView = (TextView) findViewById(R.id.td);

		schoolView.setText(school);
		ageView.setText(seniority);
		jobView.setText(title);

		// The delete control opens the picture picker, and the crop result sets photoPath and
		// shows the image through CutOkCallback.
		deleteView.setOnClickListener(new PhotoClickListener(this));
		photoView.setOnClickListener(new PhotoViewClickListener(this));

		// A new application shows no status badge and no delete control.
		if ("4".equals(userState)) {
			stateView.setVisibility(View.GONE);
			deleteView.setVisibility(View.GONE);
		} else {
			// 编辑
			isNew = false;
			applyId = applyInfo.getInfo().getId();
			subjectId = applyInfo.getInfo().getSubject_id();
			homeworkSubjectId = applyInfo.getInfo().getHomework_subject_id();

			// submit later reads the subject ids back from these selectors, not from subjectId and
			// homeworkSubjectId, so the selectors are the source of truth.
			homeworkSubjects.setSubjectIds(homeworkSubjectId);
			homeworkSubjects.setSubjectNames(applyInfo.getInfo()
					.getHomework_subject_name());
			homeworkSubjects.setGradeidsNet(applyInfo.getInfo()
					.getHomework_grade_id());

			oneToOneSubjects.setSubjectIds(subjectId);
			oneToOneSubjects.setSubjectNames(applyInfo.getInfo()
					.getSubject_name());
			oneToOneSubjects.setGradeidsNet(applyInfo.getInfo().getGrade_id());

			// The server sends grades as comma-separated ids, and each entry must parse as an int;
			// for example "3,5" marks grades 3 and 5 as checked and appends [3, 5] to getGradeIds.
			List<Integer> grades = new ArrayList<Integer>();
			// An empty grade string skips parsing and leaves no grade checked.
			if (!"".equals(applyInfo.getInfo().getGrade_id())) {
				String[] gradeArr = applyInfo.getInfo().getGrade_id().split(",");
				for (String string : gradeArr) {
					int k = Integer.parseInt(string);
					grades.add(k);
					oneToOneSubjects.gradeChecked.put(k, true);
				}
			}
			oneToOneSubjects.getGradeIds().addAll(grades);

			List<Integer> pzyGrades = new ArrayList<Integer>();
			if (!"".equals(applyInfo.getInfo().getHomework_grade_id())) {
				String[] gradeArr = applyInfo.getInfo()
						.getHomework_grade_id().split(",");
				for (String string : gradeArr) {
					int k = Integer.parseInt(string);
					pzyGrades.add(k);
					homeworkSubjects.gradeChecked.put(k, true);
				}
			}
			homeworkSubjects.getGradeIds().addAll(pzyGrades);

			intoView.setVisibility(View.GONE);
			submitView.setText("重新提交");
			deleteView.setVisibility(View.VISIBLE);
			stateView.setVisibility(View.VISIBLE);

			oneToOneSubjects.setSubjectSelectPostion(0);

			// Only "0", "1" and "2" set a badge; any other state keeps the layout's default
			// background.
			if ("0".equals(userState)) {
				stateView.setBackgroundResource(R.drawable.ic_examining);
			}

			if ("1".equals(userState)) {
				stateView.setBackgroundResource(R.drawable.ic_ecamine);
			}

			if ("2".equals(userState)) {
				stateView.setBackgroundResource(R.drawable.ic_unexamine);
			}

			nameView.setText(applyInfo.getInfo().getUser_name());
			telView.setText(applyInfo.getInfo().getUser_mobile());

			oneToOneSubjectView.setText(applyInfo.getInfo().getSubject_name());
			// A mode counts as selected only when the server returned a non-empty subject name for
			// it; the one-to-one text is set in every case, but the homework text is set only in
			// this branch.
			if (!StringUtils.isEmpty(applyInfo.getInfo().getSubject_name())) {
				oneToOneIv
						.setImageResource(R.drawable.ic_class_room_sudents_selected);
				hasOneToOne = true;
			}
			if (!StringUtils.isEmpty(applyInfo.getInfo()
					.getHomework_subject_name())) {
				homeworkIv
						.setImageResource(R.drawable.ic_class_room_sudents_selected);
				hasHomework = true;
				homeworkSubjectView.setText(applyInfo.getInfo()
						.getHomework_subject_name());
			}

			// The mode toggles are wired only in the edit branch; a new form gives these icons no
			// listener here.
			oneToOneIv.setOnClickListener(new OtoToggleListener(this));
			homeworkIv.setOnClickListener(new PzyToggleListener(this));

			featuresView.setText(applyInfo.getInfo().getTeach_features());
			// A server photo that starts with "http" is posted as-is by submit, unless a new photo
			// is cropped first.
			photoPath = applyInfo.getInfo().getUser_photo();
			ImageLoader.getInstance().displayImage(photoPath, photoView,
					CommonConfig.roundedCornerOptions);
		}
	}

	/**
	 * Dispatches form-row clicks by view id. The editor cases pass a bundle with title, hint and
	 * current text under "content", and the reply comes back in onActivityResult under the
	 * matching request code.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.ll_one_t_one:
			showOTOChoose();

			break;

		case R.id.ll_pzy:
			showPzyChoose();
			break;

		case R.id.ll_name_my_infomation_activity:
			intent.setClass(this, UpdateMyInrfoActivity.class);
			bundle.putString("title", "您的姓名");
			bundle.putString("hint", "请输入姓名（最长10个字符）");
			bundle.putString("textContent", nameView.getText().toString());
			intent.putExtra("content", bundle);
			startActivityForResult(intent, REQUEST_NAME);
			break;

		case R.id.ll_tel:
			intent.setClass(this, UpdateMyInrfoActivity.class);
			bundle.putString("title", "您的联系方式");
			bundle.putString("hint", "请填写您的电话");
			bundle.putString("textContent", telView.getText().toString());
			intent.putExtra("content", bundle);
			startActivityForResult(intent, REQUEST_TEL);
			break;

		// Uses request code 8, whose reply onActivityResult handles before the RESULT_OK switch.
		case R.id.ll_school:
			Intent intentSchool = new Intent(ApplyCoachctivity.this,
					SchoolActivity.class);
			intentSchool.putExtra("proviceStr", provinceJson);
			intentSchool.putExtra("oldSchoolName", schoolView.getText()
					.toString());
			startActivityForResult(intentSchool, 8);
			break;

		case R.id.ll_teath_age:
			intent.setClass(this, UpdateMyInrfoActivity.class);
			bundle.putString("title", "教龄");
			bundle.putString("hint", "请输入教龄");
			bundle.putString("textContent", ageView.getText().toString());
			intent.putExtra("content", bundle);
			startActivityForResult(intent, REQUEST_AGE);
			break;

		case R.id.ll_job:
			// When there is no cached code JSON, this fetches code type "6" and leaves the rest to
			// ClassWaysCallback; otherwise it parses the cache and shows the picker straight away.
			if (jobJson == null || "".equals(jobJson)) {
				ApiRequests.getCodes("6", new ClassWaysCallback(this, this));
			} else {
				JsonClassWaysBean classJson = JsonUtils.getObject(jobJson,
						JsonClassWaysBean.class);
				jobWays = classJson.getResults();
				jobDialog = DialogHelper.showIdentityDialog(this,
						new ClassWayItemClickListener(this), this, jobWays);
			}
			break;

		case R.id.ll_td:
			intent.setClass(this, UpdateMyInrfoActivity.class);
			bundle.putString("title", "教学特点");
			bundle.putString("hint", "请输入教学特点");
			bundle.putString("textContent", featuresView.getText().toString());
			intent.putExtra("content", bundle);
			startActivityForResult(intent, REQUEST_FEATURES);
			break;

		case R.id.submit:
			submit();
			break;

		// Dismisses the job dialog, so jobDialog must already have been assigned when this button
		// is clicked.
		case R.id.but_identity_cancel_dialog:
			jobDialog.dismiss();

			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The school reply is applied whenever data is present, whatever the resultCode. A reply
		// without city or unit id keeps the earlier values, while province and county are
		// overwritten even with null.
		if (data != null && requestCode == 8) {
			String school = data.getStringExtra("content");
			province = data.getStringExtra("province");
			if (data.getStringExtra("city") != null) {
				city = data.getStringExtra("city");
			}
			county = data.getStringExtra("county");
			if (data.getStringExtra("unit_id") != null) {
				unitId = data.getStringExtra("unit_id");
			}

			schoolView.setText(school);
		}

		// Editor replies are read without a null check on data, so editors must return data
		// together with RESULT_OK.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_NAME:
				String tempUserName = data.getStringExtra("content");
				nameView.setText(tempUserName);
				break;
			case REQUEST_TEL:
				String tempTel = data.getStringExtra("content");
				telView.setText(tempTel);
				break;

			case REQUEST_AGE:
				ageView.setText(data.getStringExtra("content"));
				break;

			case REQUEST_FEATURES:
				featuresView.setText(data.getStringExtra("content"));
				break;

			case REQUEST_TITLE:
				jobView.setText(data.getStringExtra("content"));
				break;
			}
		}
	}

	/**
	 * Stops at the first empty field and shows a toast, checking in this order: photo, name,
	 * phone, school, teaching age, title, the subject of each selected mode, and then that at
	 * least one mode is selected. Values are copied from the views into fields because
	 * submitWithUrl reads the fields, not the views.
	 */
	private void submit() {
		userName = nameView.getText().toString().trim();
		if ("".equals(photoPath)) {
			DialogUtils.showToastAtCenterLong(this, "请拍照，上传图片");
			return;
		}

		if ("".equals(userName)) {
			DialogUtils.showToastAtCenterLong(this, "请填写真实姓名");
			return;
		}

		phone = telView.getText().toString().trim();

		if ("".equals(phone)) {
			DialogUtils.showToastAtCenterLong(this, "请填写联系方式");
			return;
		}

		school = schoolView.getText().toString().trim();
		if ("".equals(school)) {
			DialogUtils.showToastAtCenterLong(this, "请选择任职学校");
			return;
		}

		seniority = ageView.getText().toString().trim();
		if ("".equals(seniority)) {
			DialogUtils.showToastAtCenterLong(this, "请填写教龄");
			return;
		}

		title = jobView.getText().toString().trim();

		if ("".equals(title)) {
			DialogUtils.showToastAtCenterLong(this, "请填写职称");
			return;
		}

		// For example, hasHomework true with empty homework text shows the homework toast and
		// nothing is sent.
		if (hasOneToOne) {
			if ("".equals(oneToOneSubjectView.getText().toString())) {
				DialogUtils.showToastAtCenterLong(this, "请选择辅导学科");
				return;
			}
		}

		if (hasHomework) {
			if ("".equals(homeworkSubjectView.getText().toString())) {
				DialogUtils.showToastAtCenterLong(this, "请选择批作业科目");
				return;
			}
		}

		if (!hasOneToOne && !hasHomework) {
			DialogUtils.showToastAtCenterLong(this, "请至少选一种（一对一或批作业）");
			return;
		}

		// Read from the selectors, so any dialog edits made since loading are included.
		subjectId = oneToOneSubjects.getSubjectIds();
		homeworkSubjectId = homeworkSubjects.getSubjectIds();

		if ("".equals(phone)) {

		}

		features = featuresView.getText().toString().trim();

		// A URL photo is already on the server and is submitted directly; a local path is first
		// uploaded through resetConfiguration, whose callback receives this activity.
		if (photoPath.startsWith("http")) {
			submitWithUrl();
		} else {
			resetConfiguration();
		}
	}

	private void resetConfiguration() {
		FileApi.uploadFile(photoPath, "public", new FileUploadCallback(this,
				this));
	}

	/**
	 * Sends the fields that submit collected, together with the grade id strings read from both
	 * selectors, so it must run after submit's checks have passed; SubmitApplyCallback handles the
	 * reply.
	 */
	final void submitWithUrl() {
		String grades = oneToOneSubjects.getGradeidsNet();
		String pzyGrades = homeworkSubjects.getGradeidsNet();
		CoachApi.submit(isNew, applyId, userName, subjectId, grades, phone,
				null, features, photoPath, school, seniority, title,
				homeworkSubjectId, pzyGrades, hasOneToOne, hasHomework,
				new SubmitApplyCallback(this, this));
	}

	/**
	 * Does not open the activity itself; it requests the application data and leaves the next step
	 * to ApplyResultCallback.
	 */
	public static void show(Activity activity) {
		requestRzzl(activity);
	}

	private static void requestRzzl(Activity activity) {
		CoachApi.getRZZL(new ApplyResultCallback(activity, activity));
	}

	/**
	 * Job titles fall back to four defaults until JobWaysCallback replaces them. Only the province
	 * JSON in preferences decides whether provinces, cities and counties are requested; the city
	 * and county callbacks store their results in preferences, and this method does not read them.
	 */
	private void initData() {
		jobJson = cache.getAsString(this.getString(R.string.teacher_counps));
		jobNames.add("特级教师");
		jobNames.add("高级教师");
		jobNames.add("专职教师");
		jobNames.add("在校学生");
		if (jobJson == null || "".equals(jobJson)) {
			ApiRequests.getCodes("6", new JobWaysCallback(this, this));
		}

		String json = PreferenceHelper.getData(this, "ACacheSchoolPeivince");
		province = readCache("school_province");
		city = readCache("school_city");
		county = readCache("school_county");
		unitId = readCache("school_unit_id");

		if (!"".equals(json)) {
			JsonRegion jr = JsonUtils.getObject(json, JsonRegion.class);
			provinceJson = json;
			provinces = jr.getResults();
		} else {
			AreaApi.get_provinces(new ProvinceCallback(this));
			AreaApi.get_citys(new CityCacheCallback(this, this));
			AreaApi.get_countys(new CountyCacheCallback(this, this));
		}
	}

	/**
	 * Turns empty cached values into null, so an unset location field stays null and never becomes
	 * an empty string.
	 */
	private String readCache(String key) {
		String cached = ACache.get(this).getAsString(key);
		return StringUtils.isEmpty(cached) ? null : cached;
	}

	/**
	 * Runs on back: when subjectChanged is set, it returns the one-to-one subject text as
	 * RESULT_OK under "subjects".
	 */
	@Override
	protected void onInitViews() {
		if (subjectChanged) {
			setResult(RESULT_OK,
					getIntent().putExtra("subjects",
							oneToOneSubjectView.getText().toString()));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The result is set before finish so that it reaches the caller; the back key is then
		// consumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onInitViews();
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Clears the selector's checked grades and subjects, then re-checks grades from applyInfo's
	 * grade_id, which SubjectChooseListener updates after each choice. For example, "1,2" leaves
	 * grades 1 and 2 checked and getGradeIds equal to [1, 2] before the dialog opens.
	 */
	public void showOTOChoose() {
		oneToOneSubjects.getGradeSparseBooleanArray().clear();
		oneToOneSubjects.subjectChecked.clear();

		List<Integer> grades = new ArrayList<Integer>();
		if (!"".equals(applyInfo.getInfo().getGrade_id())) {
			String[] gradeArr = applyInfo.getInfo().getGrade_id().split(",");
			for (String string : gradeArr) {
				int k = Integer.parseInt(string);
				grades.add(k);
				oneToOneSubjects.gradeChecked.put(k, true);
			}
		}
		oneToOneSubjects.getGradeIds().clear();
		oneToOneSubjects.getGradeIds().addAll(grades);
		DialogUtils.showChooseSubjectDialog(ApplyCoachctivity.this,
				oneToOneSubjects, new SubjectChooseListener(this));
	}

	/**
	 * Works like showOTOChoose for homework: it rebuilds the checked grades from
	 * homework_grade_id, and SubjectSelectListener handles the dialog result.
	 */
	public void showPzyChoose() {
		homeworkSubjects.getGradeSparseBooleanArray().clear();
		homeworkSubjects.subjectChecked.clear();

		List<Integer> pzyGrades = new ArrayList<Integer>();
		if (!"".equals(applyInfo.getInfo().getHomework_grade_id())) {
			String[] gradeArr = applyInfo.getInfo().getHomework_grade_id()
					.split(",");
			for (String string : gradeArr) {
				int k = Integer.parseInt(string);
				pzyGrades.add(k);
				homeworkSubjects.gradeChecked.put(k, true);
			}
		}
		homeworkSubjects.getGradeIds().clear();
		homeworkSubjects.getGradeIds().addAll(pzyGrades);
		DialogUtils.showChooseSubjectDialog(ApplyCoachctivity.this,
				homeworkSubjects, new SubjectSelectListener(this));
	}
}
