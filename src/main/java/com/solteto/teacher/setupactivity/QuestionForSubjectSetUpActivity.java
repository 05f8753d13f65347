/*
 * Lets a teacher pick a grade and then a subject from the system catalogue, and add that pair to
 * their own list of subjects. The user's subjects come either from ACache under "mySubjects" or
 * from a request handled by SubjectGradeCallback. The catalogue comes from ACache under
 * "gradeBeans" or from a request handled by GradeBeansCallback, and is laid out as rows of grade
 * RadioButtons, three per row. Checking a grade rebuilds the subject rows from that grade's first
 * subject list, and checking a subject records its name and id. The confirm button refuses a grade
 * and subject pair already in mySubjects and otherwise calls saveMySubject; any other click opens
 * or closes a popup of the chosen subjects. Buttons are told apart by id range: grades start at
 * 10000001 and subjects at 20000001.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.model.json.JsonGradeBean;
import com.solteto.teacher.model.json.JsonMySubjectBean;
import com.solteto.teacher.model.json.bean.GradeBean;
import com.solteto.teacher.model.json.bean.SubjectBean;
import com.solteto.teacher.model.json.bean.SubjectItem;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.view.MyRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class QuestionForSubjectSetUpActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener {
    private LinearLayout chooseLayout;
    private int layoutWidth, layoutHeight;
    TextView subjectsText;
    private MyRadioGroup gradeGroup, subjectGroup;// 年级 科目的 集合
    /**
     * Built once from the catalogue; buildGradeRows appends to this list rather than replacing it.
     */
    private List<LinearLayout> gradeRows;// 年级知识碎片 集合
    /**
     * Replaced with a fresh list each time a grade is checked.
     */
    private List<LinearLayout> subjectRows;// 科目知识碎片 集合
    /**
     * Buttons per row for both grades and subjects. Rows come from ceiling division, for example 7
     * buttons give 3 rows, and button j goes into row j / 3.
     */
    private int gradeColumns = 3;// 年级 一行显示三列
    /**
     * An empty subjectName means no subject is chosen, and onClick tests exactly that.
     */
    private String gradeName = "", subjectName = "";// 年级，科目名称
    private String gradeId = "", subjectId = "";// 年级，科目id
    /**
     * Grade buttons get 10000001 + index and subject buttons get 20000001 + index.
     * onCheckedChanged treats any id below 20000001 as a grade, which holds while there are fewer
     * than 10000000 grades.
     */
    private int gradeIdBase = 10000001, subjectIdBase = 20000001;// 设置radiobutton
    // 的id
    StringBuilder summaryText = new StringBuilder("");
    PopupWindow popupWindow;// 当前已教科目的列表
    ListView popListView;
    ProgressDialog progressDialog;
    List<GradeBean> gradeBeans;// 系统科目 集合
    JsonMySubjectBean mySubjectBean;// 我的科目 集合
    List<SubjectItem> mySubjects;// 我的科目 集合
    /**
     * Subjects of the grade checked most recently. The tag of each subject button is an index into
     * this list.
     */
    private List<SubjectBean> subjectBeans;// 年级下面的科目集合
    ACache cache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_for_subject_set_up);
        setTitle("设置问答科目");
        initViews();
        // initViews must come first, because this call can reach getMySubjectAndGradeFromJson,
        // which writes to subjectsText.
        resetConfiguration();

    }

    private void resetConfiguration() {
        cache = ACache.get(this);
        progressDialog = DialogHelper.showProgressDialog(this);
        // Must exist before buildGradeRows, which adds rows into it.
        gradeRows = new ArrayList<LinearLayout>();
        if (StringUtils.isEmpty(cache.getAsString("mySubjects"))) {
            //如果本地没有我的科目，去网络请求
            progressDialog.show();
            // Cache miss: the dialog is shown first and the result is handled by
            // SubjectGradeCallback.
            ApiRequests.getMyGradeAndSubject(new SubjectGradeCallback(this,
                    this));
        } else {
            //如果有，通过json解析
            getMySubjectAndGradeFromJson(cache.getAsString("mySubjects"));
            getSystemSubjectAndGrade();
        }
    }

    public void getMySubjectAndGradeFromJson(String json) {
        // Parses the user's subjects, stores them in the fields, and writes the JSON back under
        // "mySubjects" so the next start takes the cache path. When the list is empty the summary
        // is not rebuilt, so summaryText keeps its earlier content.
        mySubjectBean = JsonUtils.getObject(json,
                JsonMySubjectBean.class);
        mySubjects = mySubjectBean.getResults();
        cache.put("mySubjects", json);
        // 重新设置科目详细
        if (mySubjects.size() != 0) {
            // 先清空
            summaryText = new StringBuilder("");
            for (int i = 0; i < mySubjects.size(); i++) {
                // Each entry is grade name plus subject name plus two tabs, for example "Grade7"
                // and "Math" give "Grade7Math\t\t".
                summaryText
                        .append(mySubjects.get(i).getGrade_name()
                                + mySubjects.get(i).getSubject_name()
                                + "\t\t");
            }
        }
        subjectsText.setText(summaryText);
    }

    /**
     * 获取系统年级科目并设置布局
     */
    public void getSystemSubjectAndGrade() {
        // On a cache miss the catalogue is requested and the progress dialog is left as it is. On
        // a hit the dialog is dismissed, the JSON is parsed, and the rows are built and added.
        if (StringUtils.isEmpty(cache.getAsString("gradeBeans"))) {
            getGradeAndSubject();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            gradeBeans = getGradeBeansFromJson(cache
                    .getAsString("gradeBeans"));
            buildGradeRows(gradeBeans);// 构建 布局
            addGradeRowsToGroup();//将年级的行加入年级 组
        }
    }


    /**
     * 添加年级 组
     */
    final void addGradeRowsToGroup() {
        // Adds the rows to the grade group in the order they were built.
        for (int i = 0; i < gradeRows.size(); i++) {
            gradeGroup.addView(gradeRows.get(i));

        }
    }

    void buildGradeRows(List<GradeBean> gradeBeans2) {
        int row;
        // Ceiling division: 7 grades give 7 % 3 = 1, so 7 / 3 + 1 = 3 rows, while 6 grades give
        // exactly 2.
        if (gradeBeans2.size() % gradeColumns == 0) {
            //整宽行数
            row = gradeBeans2.size() / gradeColumns;
        } else {
            //补空行数
            row = gradeBeans2.size() / gradeColumns + 1;
        }
        //产生行容器
        for (int i = 0; i < row; i++) {
            LinearLayout gradeRow = new LinearLayout(this);
            LayoutParams gradeRowParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, not dp.
            gradeRowParams.leftMargin = 40;
            gradeRowParams.rightMargin = 40;
            gradeRowParams.topMargin = 30;
            gradeRowParams.gravity = Gravity.CENTER;
            gradeRow.setLayoutParams(gradeRowParams);
            gradeRow.setOrientation(LinearLayout.HORIZONTAL);
            gradeRows.add(gradeRow);
        }
        //产生列容器（年级）
        for (int j = 0; j < gradeBeans2.size(); j++) {
            RadioButton radio = new RadioButton(this);
            radio.setText(gradeBeans2.get(j).getGrade_name());
            LayoutParams radioParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            //权重
            radioParams.weight = 1.0f;
            radio.setPadding(0, 20, 0, 20);
            radio.setClickable(true);
            radio.setOnCheckedChangeListener(this);
            // The later setButtonDrawable(null) is the call that stays in effect, which leaves no
            // check indicator.
            radio.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
            radioParams.setMargins(10, 10, 10, 10);
            radio.setBackgroundResource(R.drawable.bg_radiobutton);
            radio.setGravity(Gravity.CENTER);
            radio.setButtonDrawable(null);//去除控件的小圆点
            // The id places the button in the grade range, and the tag is its index into
            // gradeBeans for onCheckedChanged.
            radio.setId(gradeIdBase + j);
            radio.setTag(j);//用于索引
            radio.setTextColor(getResources().getColor(R.color.font_color_content));
            radio.setTextSize(14f);
            //添加近行的列容器(年级)
            int fatherRow = j / gradeColumns;
            // For example, with 7 grades the indexes 0–2 go to row 0, 3–5 to row 1 and 6 to row 2.
            gradeRows.get(fatherRow).addView(radio, radioParams);
            LogUtils.e("ykl", "fatherRow:" + fatherRow);
        }
        addPlaceholderGradeButtons(gradeBeans2);
    }

    /**
     * Fills the last grade row up to three cells so its real buttons get the same width as in full
     * rows. A remainder of 1 adds 2 placeholders, a remainder of 2 adds 1, and a remainder of 0
     * adds none. For example, 7 grades leave 1 real button plus 2 placeholders in the last row.
     * Placeholders have height 0, no id and no listener, so checking one never reaches
     * onCheckedChanged.
     */
    private void addPlaceholderGradeButtons(List<GradeBean> gradeBeans2) {
        //补空行
        if (gradeBeans2.size() % gradeColumns == 1) {
            //任意相关样式控件换成透明色
            for (int i = 0; i < gradeColumns - 1; i++) {
                RadioButton radio = new RadioButton(this);
                LayoutParams radioParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
                radioParams.weight = 1.0f;
                radio.setPadding(0, 20, 0, 20);
                radio.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
                radioParams.setMargins(10, 10, 10, 10);
                radio.setBackgroundResource(R.drawable.whitecup);
                radio.setText("看不见");
                radio.setTextColor(getResources().getColor(R.color.white));
                radio.setGravity(Gravity.CENTER);
                int fatherRow = gradeRows.size() - 1;
                gradeRows.get(fatherRow).addView(radio, radioParams);
            }
        } else if (gradeBeans2.size() % gradeColumns == 2) {
            for (int i = 0; i < gradeColumns - 2; i++) {
                RadioButton radio = new RadioButton(this);
                LayoutParams radioParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
                radioParams.weight = 1.0f;
                radio.setPadding(0, 20, 0, 20);
                radio.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
                radioParams.setMargins(10, 10, 10, 10);
                radio.setBackgroundResource(R.drawable.whitecup);
                radio.setGravity(Gravity.CENTER);
                int fatherRow = gradeRows.size() - 1;
                gradeRows.get(fatherRow).addView(radio, radioParams);
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Must run before resetConfiguration, which uses gradeGroup and subjectsText.
        gradeGroup = (MyRadioGroup) findViewById(R.id.ll_grade_question_for_subject_set_up_activity);
        subjectGroup = (MyRadioGroup) findViewById(R.id.ll_subject_question_for_subject_set_up_activity);
        subjectsText = (TextView) findViewById(R.id.tv_show_choose_subject_question_for_subject_set_up);
        // 使textView有移动效果
        subjectsText.setMovementMethod(ScrollingMovementMethod.getInstance());
        chooseLayout = (LinearLayout) findViewById(R.id.ll_choose_show_question_for_subject_set_up_activity);
        layoutWidth = chooseLayout.getWidth();
        layoutHeight = chooseLayout.getHeight();
    }

    /**
     * 获取系统科目 json
     */
    public void getGradeAndSubject() {
        // Asynchronous; the catalogue JSON is handled by GradeBeansCallback.
        ApiRequests.getGradeAndSubject(new GradeBeansCallback(this, this));
    }

    /**
     * json结果解析
     */
    public List<GradeBean> getGradeBeansFromJson(String json) {
        // Also assigns the gradeBeans field, which onCheckedChanged indexes by button tag.
        gradeBeans = JsonUtils.getObject(json,
                JsonGradeBean.class).getResults();
        return gradeBeans;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for both checking and unchecking. Unchecks fail both isChecked tests and are
        // ignored, and the id range decides between grade and subject.
        if (buttonView.isChecked() && buttonView.getId() < subjectIdBase) {
            //如果id小于subjectid，那就是年级
            GradeBean gradeBean = gradeBeans.get((Integer) buttonView.getTag());
            gradeName = gradeBean.getGrade_name();
            gradeId = gradeBean.getGrade_id();
            // Clearing the subject keeps a subject picked under an earlier grade from being
            // submitted with the new grade.
            subjectId = "";
            subjectName = "";
            // Only the first inner list of the grade's subjects is used. A grade with no subject
            // lists gets an empty list.
            subjectBeans = gradeBean.getSubject().isEmpty() ? new ArrayList<SubjectBean>()
                    : gradeBean.getSubject().get(0);
            for (int i = 0; i < subjectBeans.size(); i++) {
                LogUtils.e("ykl", gradeBean.getSubject().get(0).get(i).getSubject_name());
            }
            LogUtils.e("ykl", "选中的科目是:" + gradeId + "---" + subjectBeans);
            buildSubjectRows(subjectBeans);
            //释放所有孩子
            subjectGroup.removeAllViews();
            for (int i = 0; i < subjectRows.size(); i++) {
                subjectGroup.addView(subjectRows.get(i));
            }
        } else if (buttonView.isChecked()) {//判断是否选中
            // The tag is valid for subjectBeans because subject buttons are recreated every time
            // the grade changes.
            subjectName = subjectBeans.get((Integer) buttonView.getTag())
                    .getSubject_name();
            subjectId = subjectBeans.get((Integer) buttonView.getTag())
                    .getSubject_id();
            LogUtils.e("ykl", "选中的科目是:" + subjectId + "---" + subjectName);
        }
    }

    private void buildSubjectRows(List<SubjectBean> subjectBeans) {
        // Same layout as the grade rows, but into a new list on every call, so each checked grade
        // gets its own rows. For example, 5 subjects give 2 rows, with 1 placeholder in the last
        // one.
        subjectRows = new ArrayList<LinearLayout>();
        subjectRows.clear();
        int row;
        if (subjectBeans.size() % gradeColumns == 0) {
            row = subjectBeans.size() / gradeColumns;
        } else {
            row = subjectBeans.size() / gradeColumns + 1;
        }
        for (int i = 0; i < row; i++) {
            LinearLayout subjectRow = new LinearLayout(this);
            LayoutParams subjectRowParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            subjectRowParams.leftMargin = 40;
            subjectRowParams.rightMargin = 40;
            subjectRowParams.topMargin = 30;
            subjectRowParams.gravity = Gravity.CENTER;
            subjectRow.setLayoutParams(subjectRowParams);
            subjectRow.setOrientation(LinearLayout.HORIZONTAL);
            subjectRows.add(subjectRow);
        }
        for (int j = 0; j < subjectBeans.size(); j++) {
            RadioButton subjectsRadio = new RadioButton(this);
            subjectsRadio.setText(subjectBeans.get(j).getSubject_name());
            LayoutParams subjectParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            subjectParams.weight = 1.0f;
            subjectsRadio.setPadding(0, 20, 0, 20);
            subjectsRadio.setClickable(true);
            subjectsRadio.setOnCheckedChangeListener(this);
            // Ids restart at 20000001 on every rebuild, which does not clash because the old rows
            // are removed from subjectGroup.
            subjectsRadio.setId(subjectIdBase + j);
            subjectsRadio.setButtonDrawable(getResources().getDrawable(
                    android.R.color.transparent));
            subjectParams.setMargins(10, 10, 10, 10);
            subjectsRadio.setBackgroundResource(R.drawable.bg_radiobutton);
            subjectsRadio.setGravity(Gravity.CENTER);
            subjectsRadio.setButtonDrawable(null);
            subjectsRadio.setTextColor(getResources().getColor(
                    R.color.font_color_content));
            subjectsRadio.setTextSize(14f);
            subjectsRadio.setTag(j);
            int fatherRow = j / gradeColumns;
            subjectRows.get(fatherRow).addView(subjectsRadio, subjectParams);
            LogUtils.e("ykl", "fatherRow:" + fatherRow);
        }
        // Same padding rule as addPlaceholderGradeButtons, applied to the last subject row.
        if (subjectBeans.size() % gradeColumns == 1) {
            for (int i = 0; i < gradeColumns - 1; i++) {
                RadioButton placeholderButton = new RadioButton(this);
                LayoutParams placeholderLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, 0);
                placeholderLayoutParams.weight = 1.0f;
                placeholderButton.setPadding(0, 20, 0, 20);
                placeholderButton.setButtonDrawable(getResources().getDrawable(
                        android.R.color.transparent));
                placeholderLayoutParams.setMargins(10, 10, 10, 10);
                placeholderButton.setGravity(Gravity.CENTER);
                placeholderButton.setText("看不见");
                placeholderButton.setTextColor(getResources().getColor(
                        R.color.white));
                placeholderButton.setBackgroundResource(R.drawable.whitecup);
                int fatherRow = subjectRows.size() - 1;
                subjectRows.get(fatherRow).addView(placeholderButton,
                        placeholderLayoutParams);
            }
        } else if (subjectBeans.size() % gradeColumns == 2) {
            for (int i = 0; i < gradeColumns - 2; i++) {
                RadioButton placeholderButton = new RadioButton(this);
                LayoutParams placeholderLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, 0);
                placeholderLayoutParams.weight = 1.0f;
                placeholderButton.setPadding(0, 20, 0, 20);
                placeholderButton.setButtonDrawable(getResources().getDrawable(
                        android.R.color.transparent));
                placeholderLayoutParams.setMargins(10, 10, 10, 10);
                placeholderButton.setGravity(Gravity.CENTER);
                placeholderButton.setBackgroundResource(R.drawable.whitecup);
                int fatherRow = subjectRows.size() - 1;
                subjectRows.get(fatherRow).addView(placeholderButton,
                        placeholderLayoutParams);
            }
        }
    }

    /**
     * The confirm button's id takes the first branch, and every other id falls into the popup
     * toggle.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // 确认按钮
            case R.id.btn_finish_question_for_subject_set_up_activity:
                // Both subjectId and grade name are compared, so the same subject under another
                // grade is not counted as already chosen.
                if (!StringUtils.isEmpty(subjectName)) {// 选择了科目
                    // A pair counts as chosen only when both the subject id and the grade name
                    // match an entry.
                    for (int i = 0; i < mySubjects.size(); i++) {
                        // 如果已经选择了科目
                        if (TextUtils.equals(subjectId, mySubjects.get(i).getSubject_id())
                                && TextUtils.equals(gradeName, mySubjects.get(i).getGrade_name())) {
                            LogUtils.showToastForever(
                                    QuestionForSubjectSetUpActivity.this,
                                    "已选择科目");
                            return;
                        }
                    }
                    // The summary below is rebuilt from the current mySubjects, and this method
                    // does not add the new pair to that list.
                    saveMySubject(gradeId, subjectId);
                    summaryText = new StringBuilder("");
                    for (int i = 0; i < mySubjects.size(); i++) {
                        summaryText.append(mySubjects.get(i).getGrade_name()
                                + mySubjects.get(i).getSubject_name() + "\t\t");
                    }
                    subjectsText.setText(summaryText);
                } else {
                    LogUtils.showToastForever(
                            QuestionForSubjectSetUpActivity.this, "你还没有选择科目");
                }
                break;
            default:
                // 弹出或关闭已选科目列表
                if (mySubjects.isEmpty()) {
                    LogUtils.showToastForever(this, "没有设置科目");
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        initmPopupWindowView();
                        // Anchored under the clicked view, 5 pixels down.
                        popupWindow.showAsDropDown(view, 0, 5);
                    }
                }
                break;
        }

    }

    /**
     * 将所选科目储存到云端中
     */
    private void saveMySubject(String gradeId, String subjectId) {
        // The dialog is shown before the request, and the result is handled by
        // MyGradeSubjectCallback.
        progressDialog.show();
        ApiRequests.setMyGradeAndSubject(gradeId, subjectId,
                new MyGradeSubjectCallback(this, this));

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 弹出现有科目详情
     */
    public void initmPopupWindowView() {
        // popupwindow添加自定义view
        View customView = getLayoutInflater().inflate(
                R.layout.pop_question_for_subject_set_up_activity, null, false);
        // 添加监听
        customView.setFocusable(true);
        // The view needs focus in touch mode to receive the key events passed to
        // DismissOnBackKeyListener. The popup is created full screen and focusable, and a new one
        // is built on every open.
        customView.setFocusableInTouchMode(true);
        customView.setOnKeyListener(new DismissOnBackKeyListener(this));

        // createPopupWindow
        popupWindow = new PopupWindow(customView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

        popListView = (ListView) customView
                .findViewById(R.id.listview_pop_question_for_subject_set_up_activity);
        summaryText = new StringBuilder("");
        for (int i = 0; i < mySubjects.size(); i++) {
            summaryText.append(mySubjects.get(i).getGrade_name()
                    + mySubjects.get(i).getSubject_name() + "\t\t");
        }

        // Entries are grade name plus subject name with no separator, and index i matches
        // mySubjects index i.
        List<String> listStrings = new ArrayList<String>();
        for (int i = 0; i < mySubjects.size(); i++) {
            listStrings.add(mySubjects.get(i).getGrade_name()
                    + mySubjects.get(i).getSubject_name());
        }
        // 设置数据源
        ArrayAdapter<String> mSubjectsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, listStrings);
        // The long-click listener receives this adapter and the very list backing it.
        popListView.setAdapter(mSubjectsAdapter);
        // 设置监听事件
        popListView
                .setOnItemLongClickListener(new DeleteItemLongClickListener(
                        this, mSubjectsAdapter, listStrings));

        // 设置触摸监听
        customView.setOnTouchListener(new PopupDismissTouchListener(this));
    }

    /**
     * Plain holder for a grade id and name. It is an inner class, so each instance needs an
     * enclosing activity.
     */
    public class GradeInfo {

        private String gradeId, gradeName;

        public GradeInfo() {
            super();
        }

        public GradeInfo(String gradeId, String gradeName) {
            super();
            this.gradeId = gradeId;
            this.gradeName = gradeName;
        }

        public void setGrade_id(String gradeId) {
            this.gradeId = gradeId;
        }

        public void setGrade_name(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getGrade_id() {
            return gradeId;
        }

        public String getGrade_name() {
            return gradeName;
        }

    }

    /**
     * Plain holder for a subject id and name. It is an inner class like GradeInfo.
     */
    public class SubjectInfo {
        private String subjectId, subjectName;

        public SubjectInfo() {
            super();
        }

        public SubjectInfo(String subjectId, String subjectName) {
            super();
            this.subjectId = subjectId;
            this.subjectName = subjectName;
        }

        public void setSubject_id(String subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubject_name(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubject_id() {
            return subjectId;
        }

        public String getSubject_name() {
            return subjectName;
        }

    }

}
