/*
 * Edits an existing course setting that arrives in the launching intent. onCreate looks up the
 * views, wraps the inflated grade popup in a full-screen PopupWindow, then loads the grade list
 * and the class-way list, each from ACache when cached and otherwise from the server with the
 * progress dialog shown. Values from the passed bean are copied into the form. save gathers the
 * ticked class ways from checkedMap and moneyEts and checks every field in a fixed order. Only
 * then does it send the update. The back key shows a save warning instead of leaving.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solteto.teacher.adapter.DrawerListAdapter;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.model.json.JsonGradeBean;
import com.solteto.teacher.model.json.bean.ClassWayBean;
import com.solteto.teacher.model.json.bean.GradeBean;
import com.solteto.teacher.model.json.bean.ParamInfo;
import com.solteto.teacher.model.json.bean.SubjectSetBean;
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

public class ClassUpdateActivity extends BaseActivity {
    /**
     * Full-screen grade picker built around popupView; it is opened by PopupShowClickListener on
     * the class setting row.
     */
    PopupWindow popupWindow;

    ListView subGradeListView;

    EditText classNameEt;

    private EditText classTimeEt;

    private EditText discountEt;

    private EditText introEt;

    private View popupView;
    private ListView gradeListView;
    private LinearLayout classSetLayout;
    private ListView teachMethodListView; // 上课方式列表

    String gradeName, subjectName;
    TextView gradeSubjectTv;

    SubjectSetBean subjectSet;

    ProgressDialog progressDialog;

    String gradeId, subjectId;

    List<GradeBean> grades;

    int gradePosition;

    ACache dataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_add);
        progressDialog = DialogHelper.showProgressDialog(this);

        // 取出传入的课程设置
        Bundle bundle = getIntent().getBundleExtra("subjectSetBean");
        // The intent must carry a bundle under "subjectSetBean" holding the bean under the same
        // key; if the bundle is absent, getBundleExtra returns null and this line throws.
        subjectSet = (SubjectSetBean) bundle.get("subjectSetBean");

        initViews();
        // Must run after initViews, because it wraps popupView, which initViews inflates.
        resetConfiguration();
        loadData();

        gradeSubjectTv.setText(subjectSet.getGrade_name() + subjectSet.getSubject_name());
        classSetLayout.setOnClickListener(new PopupShowClickListener(this));

        // 显示用户数据
        if (subjectSet != null) {
            classNameEt.setText(subjectSet.getGoodsName());
            // 勾选上已选择的上课方式
            List<ClassWayBean> class_way = subjectSet.getClass_way();
            // For each stored class way, every checkbox whose trimmed label equals that way's name
            // is ticked, and the bean id and price are recorded.
            for (int i = 0; i < class_way.size(); i++) {
                for (int j = 0; j < methodCheckBoxes.size(); j++) {
                    if (class_way.get(i).getClass_way_name().equals(methodCheckBoxes.get(j).getText().toString().trim())) {
                        methodCheckBoxes.get(j).setChecked(true);
                        // selectedCodes and prices filled here are cleared at the start of save,
                        // so they only hold these startup values until the first save.
                        selectedCodes.add(subjectSet.getId());
                        priceEts.get(j).setText(class_way.get(j).getClass_price());
                        prices.add(class_way.get(j).getClass_price());
                    }
                }
            }
            classTimeEt.setText(subjectSet.getClassTime());
            discountEt.setText(subjectSet.getClassDiscount());
            introEt.setText(subjectSet.getCourse_content());
        }
    }

    private void resetConfiguration() {
        // -1 is the MATCH_PARENT value, so the popup fills the screen in both directions.
        popupWindow = new PopupWindow(popupView, -1, -1);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Grades and class ways are cached under "gradeBeans" and "classWays". Each missing entry
     * starts its own request, so one load or both may hit the network.
     */
    private void loadData() {
        // 加载数据，有缓存时直接使用缓存
        dataCache = ACache.get(this);
        String gradeStr = dataCache.getAsString("gradeBeans");
        if (StringUtils.isEmpty(gradeStr)) {
            progressDialog.show();
            // 加载年级信息
            ApiRequests.getGradeAndSubject(new ClassUpdateGradeCallback(this, this));
        } else {
            showGrades(gradeStr);
        }

        String classWayStr = dataCache.getAsString("classWays");
        if (StringUtils.isEmpty(classWayStr)) {
            progressDialog.show();
            // 加载上课方式
            ApiRequests.getCodes("3", new ClassUpdateWaysCallback(this, this));
        } else {
            showClassWays(classWayStr);
        }
    }

    /**
     * classWays keeps the adapter's row order, and save looks up a code by checkedMap position in
     * this list, so the two must stay aligned.
     */
    final void showClassWays(String classWayStr) {
        // 解析上课方式数据
        classWays = JsonUtils.getObject(classWayStr, JsonClassWaysBean.class).getResults();
        // 取出已设置的上课方式
        List<ClassWayBean> class_way = subjectSet.getClass_way();
        ClassWayListAdapter adapter = new ClassWayListAdapter(this, this, classWays, R.layout.list_item_teache_method_chose, class_way);
        teachMethodListView.setAdapter(adapter);
    }

    /**
     * gradeNames is filled in the same order as grades, so row i in the grade list matches grade
     * i.
     */
    final void showGrades(String gradeStr) {
        // 解析年级数据
        grades = getGradeBeansFromJson(gradeStr);

        // 加载年级名
        for (int i = 0; i < grades.size(); i++) {
            gradeNames.add(grades.get(i).getGrade_name());
        }
        // 适配器
        DrawerListAdapter drawerListAdapter = new DrawerListAdapter(ClassUpdateActivity.this, gradeNames, 0);
        gradeListView.setAdapter(drawerListAdapter);// 适配器

        gradeListView.setOnItemClickListener(new GradeItemClickListener(this, drawerListAdapter));
    }

    private void initViews() {
        classSetLayout = (LinearLayout) findViewById(R.id.class_set_ll);

        teachMethodListView = (ListView) findViewById(R.id.teach_method_lv);

        // Inflated with no parent; both grade lists are looked up inside popupView, not in the
        // activity layout.
        popupView = getLayoutInflater().inflate(R.layout.activity_add_new_class_pop, null);
        gradeListView = (ListView) popupView.findViewById(R.id.listview_popupwindow);
        subGradeListView = (ListView) popupView.findViewById(R.id.subListView_popupwindow);

        classNameEt = (EditText) findViewById(R.id.tv_class_name_class_add_activity);
        // The course name is edited through CourseNameClickListener; new text comes back in
        // onActivityResult.
        classNameEt.setOnClickListener(new CourseNameClickListener(this));
        classTimeEt = (EditText) findViewById(R.id.ed_total_class_class_add);
        discountEt = (EditText) findViewById(R.id.ed_class_decount_class_add);
        introEt = (EditText) findViewById(R.id.ed_class_intro_class_add);
        gradeSubjectTv = (TextView) findViewById(R.id.tv_class_set_class_add_activity);

        setTitle("修改课程");

        // The title back icon saves rather than simply leaving.
        titleBackIcon.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * 把年级信息的JSON解析后存入年级集合
     * 
     * @param gradeStr 年级信息的JSON
     */
    public List<GradeBean> getGradeBeansFromJson(String gradeStr) {
        // Also replaces the grades field, so the field and the returned list are the same object.
        grades = JsonUtils.getObject(gradeStr, JsonGradeBean.class).getResults();
        return grades;
    }

    public void onClick(View v) {
        save();
    }

    /**
     * Both maps are keyed by class-way row position: checkedMap says whether a row is ticked, and
     * moneyEts holds its price field. Every ticked key needs a moneyEts entry, or save fails on
     * it.
     */
    HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
    HashMap<Integer, EditText> moneyEts = new HashMap<Integer, EditText>();
    private List<String> gradeNames = new ArrayList<String>();

    List<String> subjectNames = new ArrayList<String>();

    private List<LinearLayout> methodLayouts = new ArrayList<LinearLayout>();

    private List<ParamInfo> classWays = new ArrayList<ParamInfo>();
    private List<CheckBox> methodCheckBoxes = new ArrayList<CheckBox>();
    private List<EditText> priceEts = new ArrayList<EditText>();

    /**
     * Parallel lists sent together: prices.get(i) is the price for selectedCodes.get(i).
     */
    private List<String> selectedCodes = new ArrayList<String>();
    private List<String> prices = new ArrayList<String>();

    final void save() {

        String className = classNameEt.getText().toString().trim();

        // Cleared first so the entries added in onCreate are not sent a second time.
        selectedCodes.clear();
        prices.clear();
        for (Integer pos : checkedMap.keySet()) {
            if (checkedMap.get(pos)) {
                String price = moneyEts.get(pos).getText().toString().trim();
                // An empty price shows a toast and stops the save, so nothing is sent.
                if (StringUtils.isEmpty(price)) {
                    LogUtils.showToastForever(this, "请填写对应价格");
                    return;
                } else {
                    // A price that fails this check also stops the save, so nothing is sent.
                    if (DecimalUtils.isNoZeroXiaoShu(price)) {
                        LogUtils.showToastForever(this, "价格需要为非零数字");
                        return;
                    }
                    // The code and price are added together, so the pairing holds whatever order
                    // the keys come in.
                    selectedCodes.add(classWays.get(pos).getP_code());
                    prices.add(price);
                }
            }
        }

        // At least one ticked class way with a valid price is needed before any other field is
        // checked.
        if (selectedCodes.isEmpty()) {
            LogUtils.showToastForever(this, "请选择上课方式");
        } else {
            String classTime = classTimeEt.getText().toString().trim();
            String discount = discountEt.getText().toString().trim();
            String intro = introEt.getText().toString().trim();

            // Only the first failing check shows a toast. Example: total hours "012" fails the
            // leading-zero test. Discount "05" is rejected while "0.5" passes, "9.5" passes and
            // "10" fails the below-10 test.
            if (StringUtils.isEmpty(className))
                LogUtils.showToastForever(this, "请填写课程名称");
            else if (StringUtils.isEmpty(classTime))
                LogUtils.showToastForever(this, "请填写总课时");
            else if (StringUtils.isEmpty(discount))
                LogUtils.showToastForever(this, "请填写折扣");
            else if (classTime.startsWith("0")) {
                LogUtils.showToastForever(this, "总课时需为数字");
            } else if (!ActivityUtils.isNumber(discount)) {
                LogUtils.showToastForever(this, "请填写并确保折扣为数字");
            } else if (discount.startsWith("0") && !discount.startsWith("0.")) {
                LogUtils.showToastForever(this, "折扣需为数字");
            } else if (Double.parseDouble(discount) >= 10) {
                LogUtils.showToastForever(this, "折扣需在0-10之间");
            } else if (StringUtils.isEmpty(intro))
                LogUtils.showToastForever(this, "请填写课程简介");
            else {
                progressDialog.show();
                // The update is keyed by the id, grade id and subject id of the bean passed in at
                // launch.
                ApiRequests.updateGradeAndSubject(subjectSet.getId(), subjectSet.getGrade_id(), subjectSet.getSubject_id(), intro, selectedCodes, prices, discount, className, classTime, new SubjectUpdateCallback(this, this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 is handled and requestCode is not checked; the returned text is read
        // under CommonEditActiviy.EXTRA_INPUT_CONTENT.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString(CommonEditActiviy.EXTRA_INPUT_CONTENT);
            classNameEt.setText(content);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The save warning is shown and the key is consumed, so the default back handling
            // does not run.
            DialogUtils.showSaveWarn(this, new SaveConfirmListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
