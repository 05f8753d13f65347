/*
 * Lets a teacher fill in a new course and send it with ApiRequests.addGradeAndSubject: a name, a
 * grade and subject picked in a popup, total lessons, discount, introduction, and a price for each
 * checked teaching method. Grade lists and teaching methods come from the ACache entries
 * "gradeBeans" and "classWays" when present, or from network requests whose callbacks receive this
 * activity. Teaching methods are tracked by list position: methodChecked and methodPriceEdits use
 * the same positions as teachMethods, and save turns the checked positions into parallel code and
 * price lists.
 */
package com.solteto.teacher.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.adapter.DrawerListAdapter;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.model.json.JsonGradeBean;
import com.solteto.teacher.model.json.bean.GradeBean;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.ActivityUtils;
import com.solteto.teacher.utils.DecimalUtils;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassAddNewActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView gradeListView;
	ListView subListView;
	ProgressDialog progressDialog;
	TextView classSetView;
	private EditText totalLessonsEdit; //总课时数
	private EditText discountEdit; // 折扣
	private EditText introEdit;
	PopupWindow popupWindow;
	private View popupView;
	private List<String> gradeNames = new ArrayList<String>();
	List<String> subjectNames = new ArrayList<String>();
	private List<LinearLayout> priceRows = new ArrayList<LinearLayout>();
	private boolean isSaving;
	EditText classNameEdit;
	List<GradeBean> gradeBeans; //一级列表
	String selectedGradeName;
	String selectedSubjectName;
	private ListView teachMethodListView; // 上课方式
	private List<ParamInfo> teachMethods = new ArrayList<ParamInfo>();
	/**
	 * The key is a row position in teachMethods; save visits only keys present here, so a position
	 * with no entry counts as unchecked.
	 */
	HashMap<Integer, Boolean> methodChecked = new HashMap<Integer, Boolean>();// 课程方式选中状态
	/**
	 * Keyed by the same positions as methodChecked; save reads the price from here for every
	 * checked key, so each checked position needs an entry.
	 */
	HashMap<Integer, EditText> methodPriceEdits = new HashMap<Integer, EditText>();// 课程方式对应的价格EditText
	/**
	 * Filled together with selectedPrices in save, so the two lists stay index-aligned with one
	 * code per price.
	 */
	private List<String> selectedCodes = new ArrayList<String>(); //选择的价格编码
	private List<String> selectedPrices = new ArrayList<String>(); //选择的价格
	int selectedIndex;
	String schoolId,
			teacherId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_add);
		progressDialog = DialogHelper.showProgressDialog(this);
		initViews();
		// Must follow initViews, which inflates popupView for the popup built here. This method is
		// private, as is BaseActivity's method of the same name, so this one does not replace the
		// base version, which still runs on each resume.
		resetConfiguration();
		loadGradeAndMethods();
		// 给上课方式listview增加item点击处理事件
		teachMethodListView.setOnItemClickListener(new ClassAddNewItemClickListener(this));
	}

    // 初始化年级/科目选择弹窗
    private void resetConfiguration(){

        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A background drawable is commonly needed for outside touches to dismiss a PopupWindow on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }
    ACache cache ;
	// 优先使用缓存，缓存为空时请求网络
	private void loadGradeAndMethods() {
		cache = ACache.get(this);
		String gradeBeansJson = cache.getAsString("gradeBeans");
		LogUtils.e("debug", "-----"+gradeBeansJson);
        // An empty or missing cache entry starts a network request with the progress dialog shown;
        // otherwise the cached JSON is displayed at once.
        if(StringUtils.isEmpty(gradeBeansJson)){
            progressDialog.show();
            ApiRequests.getGradeAndSubject(new ClassAddGradeCallback(this, this));
		}else{
            showGrades(gradeBeansJson);
        }

        String classWays = cache.getAsString("classWays");
        if(StringUtils.isEmpty(classWays)){
            progressDialog.show();
            // The two loads are independent, so one may come from the cache while the other is
            // fetched, and both use the same progress dialog.
            ApiRequests.getCodes("3", new ClassAddWaysCallback(this, this));
        }else {
            showTeachMethods(classWays);
        }
	}

	// 方式列表的适配器
	final void showTeachMethods(final String json) {
		// Replaces teachMethods, so the positions used as keys in methodChecked and
		// methodPriceEdits refer to this new list.
		teachMethods = JsonUtils.getObject(json, JsonClassWaysBean.class)
				.getResults();
		ClassAddNewCheckAdapter adapter = new ClassAddNewCheckAdapter(this,
				this, teachMethods, R.layout.list_item_teache_method_chose);
		teachMethodListView.setAdapter(adapter);
	}

	final void showGrades(final String data) {
		gradeBeans = getGradeBeansFromJson(data);
		// Names are appended in gradeBeans order, so a row in the grade list maps to the GradeBean
		// at the same index.
		for (int i = 0; i < gradeBeans.size(); i++) {
			gradeNames.add(gradeBeans.get(i).getGrade_name());
		}
		final DrawerListAdapter gradeAdapter = new DrawerListAdapter(this,
				gradeNames, 0);
		gradeListView.setAdapter(gradeAdapter);
		gradeListView.setOnItemClickListener(new ClassAddNewGradeItemListener(
				this, gradeAdapter));
	}

	private void initViews() {
		popupView = getLayoutInflater().inflate(
				R.layout.activity_add_new_class_pop, null);
		gradeListView = (ListView) popupView
				.findViewById(R.id.listview_popupwindow);
		subListView = (ListView) popupView
				.findViewById(R.id.subListView_popupwindow);
		classSetView = (TextView) findViewById(R.id.tv_class_set_class_add_activity);
		classSetView.setOnClickListener(this);
		classNameEdit = (EditText) findViewById(R.id.tv_class_name_class_add_activity);
		classNameEdit.setOnClickListener(this);
		totalLessonsEdit = (EditText) findViewById(R.id.ed_total_class_class_add);
		discountEdit = (EditText) findViewById(R.id.ed_class_decount_class_add);
		// Accepts unsigned digits with a decimal point, so a discount such as 8.5 can be typed but
		// a minus sign cannot.
		discountEdit.setKeyListener(new DigitsKeyListener(false, true));
		introEdit = (EditText) findViewById(R.id.ed_class_intro_class_add);
		setTitle("添加一门课程");
		teachMethodListView = (ListView) findViewById(R.id.teach_method_lv);
		// Runs after setTitle, so it replaces the ConfirmFinishClickListener that BaseActivity
		// attached to the back icon.
		titleBackIcon.setOnClickListener(new ClassAddNewSaveClickListener(this));
	}


	public List<GradeBean> getGradeBeansFromJson(String json) {
		// Also stores the parsed list in the gradeBeans field, so showGrades and later code work
		// on the same list.
		gradeBeans = JsonUtils.getObject(json, JsonGradeBean.class)
				.getResults();
		return gradeBeans;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_class_set_class_add_activity:
			popupWindow.showAsDropDown(classSetView);
			break;
		case R.id.tv_class_name_class_add_activity:
			DialogUtils.showCommonEditView(this, "课程名称编辑", classNameEdit
					.getText().toString().trim());
			break;
		case R.id.but_ensure_add_class_activity:
			save();
			break;
		}
	}

	public void statusSwich() {
		AlertDialog.Builder dialog = DialogHelper.showAlertDialog(this);

		// Branches on the profile check status string. Status "1" closes the screen directly, "0",
		// "2" and "3" each show a prompt, and any other value does nothing and leaves the screen
		// open.
		switch (MyApplication.getInstance().getMyInfoDetail().getCheck()) {
		case "0":
			dialog.setTitle("提示")
					.setMessage("你的个人信息还不完整，需要提交个人信息认证")
					.setPositiveButton("去完善信息", new ClassAddNewCertificationListener(this))
					.setNegativeButton("以后再说", new ClassAddNewCancelListener(this));
			dialog.create().show();
			break;
		case "1":
			finish();
			break;
		case "2":
			dialog.setTitle("提示")
					.setMessage("你的个人信息未通过审核，请重新完善个人信息")
					.setPositiveButton("完善信息", new ClassAddNewCertificationListener(this))
					.setNegativeButton("取消", new ClassAddNewCancelListener(this));
			dialog.create().show();
			break;
		case "3":
			dialog.setTitle("提示").setMessage("你的个人信息正在审核中，审核通过即可上课")
					.setPositiveButton("确定", new ClassAddNewCancelListener(this));
			dialog.create().show();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only resultCode 1 is handled, whatever the request code; the edited name arrives under
		// CommonEditActiviy.EXTRA_INPUT_CONTENT.
		if (1 == resultCode) {
			String content = data.getExtras().getString(
					CommonEditActiviy.EXTRA_INPUT_CONTENT);
			classNameEdit.setText(content);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consumes the key, so only the warning dialog decides whether to leave.
			DialogUtils.showSaveWarn(this, new ClassAddNewBackWarnListener(this));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 提交保存课程信息
	public void save() {
		String className = classNameEdit.getText().toString().trim();
		// Cleared on every attempt so entries from an earlier rejected save do not carry over into
		// this one.
		selectedCodes.clear();
		selectedPrices.clear();
		// HashMap order is unspecified, so codes may not follow list order, but each code is added
		// together with its own price and the pairing holds. Price checks run before all the other
		// field checks, so a missing price is reported even when the name is empty.
		for (Integer index : methodChecked.keySet()) {
			if (methodChecked.get(index)) {
				//给选择的methods增加 选中的code及对应的price
				String priceStr = methodPriceEdits.get(index).getText().toString().trim();
				// A checked method with no price is rejected and the form is not sent.
				if(StringUtils.isEmpty(priceStr)){
					LogUtils.showToastForever(this, "请填写对应价格");
					return;
				}
				// Checked before the lists are filled, so a price that fails it never reaches them.
				if(DecimalUtils.isNoZeroXiaoShu(priceStr)){
					LogUtils.showToastForever(this, "价格需要为非零数字");
					return;
				}
				// The map key is used as a position in teachMethods to fetch that method's code.
				selectedCodes.add(teachMethods.get(index).getP_code());
				selectedPrices.add(priceStr);
			}
		}
		
		String totalLessons = totalLessonsEdit.getText().toString().trim();
		String discount = discountEdit.getText().toString().trim();
		String intro = introEdit.getText().toString().trim();
		// The checks run in order and stop at the first failure with one toast; nothing is sent
		// unless every check passes.
		if (StringUtils.isEmpty(className)) {
			LogUtils.showToastForever(this, "请填写课程名称");
		} else if (StringUtils.isEmpty(totalLessons) || !ActivityUtils.isNumber(totalLessons)) {
			LogUtils.showToastForever(this, "请填写并确保总课时为数字");
		} else if(totalLessons.startsWith("0")){
			LogUtils.showToastForever(this, "总课时需为数字");
		}  else if (!ActivityUtils.isNumber(discount)) { 
			LogUtils.showToastForever(this, "请填写并确保折扣为数字");
		} else if (discount.startsWith("0") && !discount.startsWith("0.")) {
			LogUtils.showToastForever(this, "折扣需为数字");
		} else if (Double.parseDouble(discount) >= 10) {
				LogUtils.showToastForever(this, "折扣需在0-10之间");
		} else if(StringUtils.isEmpty(intro)){  
			LogUtils.showToastForever(this, "请填写课程简介");
		} else if (selectedCodes.isEmpty()) {
			LogUtils.showToastForever(this, "请选择上课方式");
		} else {
			progressDialog.show();
			ApiRequests.addGradeAndSubject(schoolId, teacherId, intro, selectedCodes, selectedPrices,
					discount, className, totalLessons,
					new ClassAddSubjectCallback(this, this));
		}
	}

}
