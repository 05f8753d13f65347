/*
 * Screen where a teacher assigns homework: a name, a due time, one or more classes and a subject,
 * then either photos or a chosen paper. The two options sit on two tabs, TakePhotosFragment at
 * index 0 and ArrangePaperJobFragment at index 1, and pageIndex picks which path the release
 * button takes. The paper path opens ShowPagerJobAnswerModelActivity with request 13. The photo
 * path uploads local photos through FileApi, or opens PublishAnswerActivity with request 11 when
 * nothing needs uploading. The subject choice arrives over Otto and is cached in ACache, so the
 * next visit restores it.
 */
package com.solteto.teacher.zuoyeguanli;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.teacher.activity.OttoBaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.PagerAdapterWithTabs;
import com.solteto.teacher.api.FileApi;
import com.solteto.teacher.banjiguanlin.ArrangePaperJobFragment;
import com.solteto.teacher.banjiguanlin.ClassRoomActivity;
import com.solteto.teacher.banjiguanlin.ClassRoomBean;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.job.SubjectChooseBean;
import com.solteto.teacher.job.SubjectChooseFragment;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.ViewUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ArrangeHomeWorkActivity extends OttoBaseActivity implements View.OnClickListener {

    private TextView releaseButton;



    private EditText remarksEdit;



    private TextView objectView;

    private StringBuilder contentBuilder = new StringBuilder("");

    /**
     * Number of local photos handed to FileApi in the current release attempt; if it is still 0
     * after the loop in uploadPicsThenPublish, the screen skips uploading and opens
     * PublishAnswerActivity directly.
     */
    int uploadingCount;

    /**
     * Reset to zero at the start of every release attempt, together with uploadingCount.
     */
    int failedCount;

    private TextView classRoomView;

    /**
     * The chosen classes; this same list object is given to the grid adapter, so later changes
     * must be made in place (clear and addAll) for the grid to see them.
     */
    private ArrayList<ClassRoomBean> gradeList = new ArrayList<>();

    private GridView classGridView;


    private BaseListAdapter classAdapter;


    /**
     * Becomes true once classes come from the launching intent or from request 1; release is
     * refused while it is false.
     */
    private boolean classSelected;
    /**
     * Class ids in the form the caller or ClassRoomActivity supplied; passed on unchanged to the
     * next screens and to HomeworkApi.
     */
    String classIdJsons;

    /**
     * 图片路径
     */
    private String imgs = "";

    /**
     * Reloaded from picFragment before each use; entries are either local file paths or strings
     * starting with "http", and empty strings are skipped everywhere.
     */
    public ArrayList<String> picList = new ArrayList<>();


    /**
     * 提示上传作业图片
     */
    ProgressDialog loadingDialog;

    /**
     * 交作业时间
     */
    TextView timeView;

    /**
     * Epoch milliseconds compared with System.currentTimeMillis() on release; while it is still 0,
     * every release is rejected as being in the past.
     */
    long submitTime = 0;



    EditText homeWorkNameEdit;
    private DisplayMetrics displayMetrics;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private TakePhotosFragment picFragment;
    private ArrangePaperJobFragment paperFragment;

    /**
     * Titles are matched to fragments by index, so this order must follow the order in which the
     * fragments are added in onCreate.
     */
    String[] tabTitles = new String[]{"拍照上传作业", "试卷列表选题"};

    /**
     * 0 means the photo tab and 1 means the paper tab; release treats any value other than 1 as
     * the photo path.
     */
    int pageIndex = 0;
    /** Set when the teacher confirms a publish step, cleared when the tab changes. */
    boolean flag;

    /**
     * Restored from ACache when a subject was chosen before, otherwise an empty bean;
     * choosedFragment updates it in place.
     */
    public SubjectChooseBean subjectBean;
    /**
     * 选择的交作业时间
     */
    String timeString;
    /**
     * 科目选择器
     */
    private SubjectChooseFragment subjectDialog;

    TextView subjectNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange_home_work2);
        setTitle("布置作业");
        /*
         * 布置作业Activity
         */
        initViews();
        // Classes may be chosen before this screen opens; in that case the bundle "gradeList" must
        // be present and hold at least one class, because its first name is shown.
        if (getIntent().getStringExtra("classIdJsons") != null) {
            classIdJsons = getIntent().getStringExtra("classIdJsons");
            Bundle args = getIntent().getBundleExtra("gradeList");
            gradeList = (ArrayList<ClassRoomBean>) args.get("gradeList");
            classSelected = true;
            classRoomView.setText(gradeList.get(0).getClass_name());
        }
        // Same cache key that choosedFragment writes, so the last chosen subject carries over
        // between visits.
        Object subjectBeanTemp = ACache.get(this).getAsObject("subjectChooseBean");
        subjectNameView = (TextView) findViewById(R.id.subject_name_et);
        if (subjectBeanTemp == null) {
            subjectBean = new SubjectChooseBean();
        } else {
            subjectBean = (SubjectChooseBean) subjectBeanTemp;
            subjectNameView.setText(subjectBean.getSubjectName());
        }
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.vp);
        // A limit of 2 keeps both tab fragments alive, so release can read the photo list and the
        // paper id whichever tab is showing.
        viewPager.setOffscreenPageLimit(2);
        displayMetrics = getResources().getDisplayMetrics();
        picFragment = TakePhotosFragment.newInstance("", "");
        fragments.add(picFragment);
        paperFragment = ArrangePaperJobFragment.newInstance("", "");
        fragments.add(paperFragment);
        viewPager.setAdapter(new PagerAdapterWithTabs(getSupportFragmentManager(), fragments, tabTitles));
        tabStrip.setViewPager(viewPager);
        CommonConfig.setTabsValue(tabStrip, displayMetrics);
        viewPager.addOnPageChangeListener(new ArrangeHomeWorkPageChangeListener(this));
        classGridView = (GridView) findViewById(R.id.class_name_gv);
        // The adapter receives gradeList itself, which is why onActivityResult refills that list
        // instead of replacing it.
        classAdapter = new ArrangeClassRoomAdapter(
                this, this, gradeList,
                R.layout.gride_item_subject_arrange_work);
        classGridView.setAdapter(classAdapter);
        resetConfiguration();
        subjectNameView.setOnClickListener(new SubjectDialogClickListener(this));
    }


    private void resetConfiguration() {

    }

    /**
     * 初始化
     */
    private void initViews() {
        classRoomView = (TextView) findViewById(R.id.choose_classroom);

        classRoomView.setOnClickListener(this);

        timeView = (TextView) findViewById(R.id.ed_show_time_arrange_home_work);

        timeView.setOnClickListener(this);

        /*
        发布作业
         */
        releaseButton = (TextView) findViewById(R.id.but_release_arrange_home_work);

        homeWorkNameEdit = (EditText) findViewById(R.id.ed_home_work_name_arrange_activity);


        remarksEdit = (EditText) findViewById(R.id.remarks_arrange_home_work_activity);


        objectView = (TextView) findViewById(R.id.object_arrange_home_work_activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The class list in choice mode; request 1 brings the chosen classes back.
            case R.id.choose_classroom:
                // The class list in choice mode; request 1 brings the chosen classes back.
                Intent classIntent = new Intent(this, ClassRoomActivity.class);
                classIntent.putExtra("from", "ArrangeHomeWorkActivity");
                startActivityForResult(classIntent, 1);
                break;

            case R.id.ed_show_time_arrange_home_work:
            case R.id.image_calendar_arrange_homework_activity:
                DialogUtils.showChooseDateTime(this, new ArrangeTimeSelectCallback(this));
                break;

            case R.id.but_release_arrange_home_work:

                ViewUtils.disabledView(v);
                // Counters start from zero so that a retried release does not carry over counts
                // from an earlier attempt.
                failedCount = 0;
                uploadingCount = 0;

                //0是作业名称
                if (StringUtils.isEmpty(homeWorkNameEdit.getText().toString())) {
                    LogUtils.showToastForever(this, "作业名称不能为空");
                    break;
                }

                //时间

                if (StringUtils.isEmpty(timeView.getText().toString())) {
                    LogUtils.showToastForever(this, "请设置交作业时间");
                    break;
                }
                try {
                    if (submitTime < System.currentTimeMillis()) {
                        LogUtils.showToastForever(this, "提交时间不能在当前时间之前");
                        break;
                    }
                } catch (Exception e) {
                    LogUtils.showToastForever(this, "获取时间异常");
                    LogUtils.e("ykl", e.getMessage());
                    break;
                }
                if (!classSelected) {
                    LogUtils.showToastForever(this, "请选择班级");
                    break;
                }
                if (picList != null && !picList.isEmpty()) {
                }
                /**
                 * 确定要从试卷列表选题还是拍照上传
                 */
                if (pageIndex == 1) {
                    paperId = paperFragment.getPaperId();
                    if (StringUtils.isEmpty(paperId)) {
                        DialogUtils.showToastAtCenter(this, "请先选择试卷");
                        break;
                    }
                    picList = picFragment.getPicList();
                    imgs = getImgs();

                    // With both photos and a paper present, a confirmation dialog is shown and
                    // ShowAnswerConfirmListener takes over; nothing is launched here.
                    if (!"".equals(imgs)) {
                        DialogUtils.showCommon(this, "拍照上传与从试卷列表布置作业只能二选一,您确定从试卷列表选题布置作业", "取消", "确定", new ShowAnswerConfirmListener(this));
                        break;
                    }

                    Intent intent = new Intent(this, ShowPagerJobAnswerModelActivity.class);
                    intent.putExtra("homeWorkName", homeWorkNameEdit.getText().toString());
                    intent.putExtra("timeString", timeString);
                    intent.putExtra("classIdJsons", classIdJsons);
                    intent.putExtra("paperId", paperId);
                    // Request 13 returning RESULT_OK closes this screen as well.
                    startActivityForResult(intent, 13);
                    break;
                }

                /**
                 * 选择拍照上传试卷
                 */


                paperId = paperFragment.getPaperId();
                if (!StringUtils.isEmpty(paperId)) {
                    DialogUtils.showCommon(this, "拍照上传与从试卷列表布置作业只能二选一,您确定拍照布置作业", "取消", "确定", new PublishConfirmListener(this));
                    break;
                }
                uploadPicsThenPublish();
                break;

            default:
                break;
        }
    }

    String paperId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 13 finishes on RESULT_OK even when no data comes back; every other case below
        // needs non-null data.
        if (resultCode == RESULT_OK && requestCode == 13) {
            finish();
        }
        if (data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    // Replaces the chosen classes with the returned ones and relabels the class
                    // button.
                    if (requestCode == 1) {
                        classRoomView.setText("重新选择");
                        gradeList.clear();
                        classIdJsons = data.getStringExtra("classIdJsons");
                        Bundle args = data.getBundleExtra("gradeList");
                        gradeList.addAll((ArrayList<ClassRoomBean>) args.get("gradeList"));
                        classAdapter.notifyDataSetChanged();
                        classSelected = true;
                    }
                    // Request 11 (PublishAnswerActivity) finishes only when it returns RESULT_OK
                    // with data.
                    if (requestCode == 11) {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The picList index is passed to ImageUploadCallback along with the activity; the upload
     * outcome is handled there, not here.
     */
    private void uploadImage(int index, String path) {
        FileApi.uploadFile(path, "public", new ImageUploadCallback(this, this, index));
    }

    /**
     * 布置作业
     */
    private void publishHomeWork() {
        HomeworkApi.publishHomeWork(homeWorkNameEdit.getText().toString(),
                subjectBean.getSubjectId(),
                getImgUrl(), timeString,
                classIdJsons,
                new PublishHomeworkCallback(ArrangeHomeWorkActivity.this, this));
    }

    /**
     * Joins with commas only the non-empty entries that start with "http", skipping local paths;
     * for example ["", "/sd/a.jpg", "httpA", "httpB"] gives "httpA,httpB", and an empty list gives
     * "".
     */
    public String getImgUrl() {
        String imgUrl = "";
        for (String filePath : picList) {
            if (!"".equals(filePath)) {
                if (filePath.startsWith("http")) {
                    if (!"".equals(imgUrl)) {
                        filePath = imgUrl + "," + filePath;
                    }
                    imgUrl = filePath;
                }
            }
        }
        return imgUrl;
    }

    /**
     * Joins every non-empty entry with commas; the local variable hides the field, so the loop
     * reads this.picList. For example ["a", "", "b"] gives "a,b", and the result "" is how callers
     * detect that no photos exist.
     */
    public String getImgs() {
        String picList = "";
        for (String filePath : this.picList) {
            if (!"".equals(filePath)) {
                if (!"".equals(picList)) {
                    filePath = picList + "," + filePath;
                }
                picList = filePath;
            }
        }
        return picList;
    }

    /**
     * 展示科目选择dialog
     */
    public void showSubjectDialog() {
        // A new dialog is created on every call and given the current subjectBean.
        subjectDialog = SubjectChooseFragment.newInstance(subjectBean, "");
        subjectDialog.setCancelable(true);
        subjectDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Otto delivers the chosen subject; its id and name are copied into the existing subjectBean
     * and then cached, so onCreate restores them next time.
     */
    @Subscribe
    public void choosedFragment(SubjectChooseBean bean) {
        subjectNameView.setText(bean.getSubjectName());
        String subjectId = bean.getSubjectId();
        subjectBean.setSubjectId(subjectId);
        subjectBean.setSubjectName(bean.getSubjectName());
        ACache.get(this).put("subjectChooseBean", subjectBean);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 先传图片,再布置图片作业
     */
    final void uploadPicsThenPublish() {
        //上传作业图片
        picList = picFragment.getPicList();
        // An empty joined string means no photos, so nothing is uploaded and no dialog is shown.
        imgs = getImgs();
        if ("".equals(imgs)) {
            LogUtils.showToastForever(this, "请拍照,上传作业");
        } else {
            // The loading dialog goes up before any upload starts; only the no-upload branch below
            // dismisses it.
            loadingDialog = DialogUtils.showLoading(this, "正在上传作业图片...");
            for (int i = 0; i < picList.size(); i++) {
                String filePath = picList.get(i);
                if (!"".equals(filePath)) {
                    // Entries already starting with "http" are treated as uploaded; only local
                    // paths are counted and sent.
                    if (!filePath.startsWith("http")) {
                        uploadingCount++;
                        uploadImage(i, filePath);
                    }
                }
            }
            // Example: ["httpA", "httpB"] leaves the count at 0, so PublishAnswerActivity opens at
            // once; ["/sd/a.jpg", "httpB"] leaves it at 1, and this method does nothing further.
            if (uploadingCount == 0) {
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Intent intent = new Intent(this, PublishAnswerActivity.class);
                intent.putExtra("homeWorkName", homeWorkNameEdit.getText().toString());
                intent.putExtra("timeLong", timeString + "");
                intent.putExtra("picListString", getImgUrl());
                intent.putExtra("classIdJsons", classIdJsons);

                LogUtils.e("ykl", "作业图片2:" + getImgUrl());
                startActivityForResult(intent, 11);
            }
        }
    }

}
