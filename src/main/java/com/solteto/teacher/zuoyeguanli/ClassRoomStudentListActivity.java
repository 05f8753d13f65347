/*
 * Shows how the students of one class stand on one homework, with pull-to-refresh and a status
 * filter. The homework and class ids come either from a push payload in the "data" bundle or from
 * plain extras such as those set by show. resetConfiguration asks HomeworkApi.getJobStudents for
 * the current statusFilter, homeworkId and classId, and StudentListCallback receives the reply. A
 * RESULT_OK for REQUEST_REFRESH triggers another load, and one for request 11 closes the screen.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 班级学生作业列表
 *
 */
public class ClassRoomStudentListActivity extends BaseActivity {
    PullToRefreshListView listView;
    TextView filterView;
    private ArrayList<String> filterNames;
    /**
     * Labels offered by the filter menu, in the order "all", "not submitted", "completed".
     */
    List<String> statusFilters;
    String paperId;
    List<StudentHomeworkBean> students;
    BaseListAdapter studentAdapter;
    String classId;
    String submitTime = "";
    String homeworkId = "";
    /**
     * Request code that, on RESULT_OK, makes the screen load the student list again.
     */
    public static final int REQUEST_REFRESH = 10;
    /**
     * Starts empty, and it is sent in that form on the first load.
     */
    String statusFilter = "";
    private TextView homeWorkNameView;
    private TextView submitTimeView;
    String homeWorkName;
    private TextView noticeView;//提醒未完成作业的家长
    private LinearLayout watchHomeworkLayout;
    String homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_student_list);
        watchHomeworkLayout = (LinearLayout) findViewById(R.id.tv_watch_homework);
        homeWorkNameView = (TextView) findViewById(R.id.homework_name);
        submitTimeView = (TextView) findViewById(R.id.homework_time);
        noticeView = (TextView) findViewById(R.id.notification);
        noticeView.setOnClickListener(new NotifyParentClickListener(this));
        statusFilters = new ArrayList<>();
        statusFilters.add("全部");
        statusFilters.add("未提交");
        statusFilters.add("已完成");
        paperId = getIntent().getStringExtra("paperId");
        homeId = getIntent().getStringExtra("home_id");
        // A push notification carries a JSON payload under JPushInterface.EXTRA_EXTRA; in that
        // case paper_id and home_id from the payload override the values read from the extras just
        // above.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (null != bundle) {
            JSONObject payLoadJson = JSON.parseObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            classId = payLoadJson.getString("class_id");
            submitTime = payLoadJson.getString("submit_time");
            homeworkId = payLoadJson.getString("homework_id");
            homeWorkName = payLoadJson.getString("name");
            paperId = payLoadJson.getString("paper_id");
            homeId = payLoadJson.getString("home_id");
        } else {
            classId = getIntent().getStringExtra("class_id");
            submitTime = getIntent().getStringExtra("submit_time");
            homeworkId = getIntent().getStringExtra("homework_id");
            homeWorkName = getIntent().getStringExtra("name");
        }
        homeWorkNameView.setText("作业名称:" + homeWorkName);
        submitTimeView.setText("交作业时间:" + submitTime);
        setTitle("作业详情");
        /**
         * 学生作业列表
         */
        students = new ArrayList<>();
        resetConfiguration();
        // 跳转该班级作业的详情
        watchHomeworkLayout.setOnClickListener(new PreviewClickListener(this));
        /**
         * 学生筛选
         */
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        filterView = (TextView) findViewById(R.id.filter);
        filterView.setOnClickListener(new MoreMenuClickListener(this));
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        studentAdapter = new StudentListAdapter(this, this,
                students, R.layout.list_item_student_zuo_ye_guan_li);
        listView.setAdapter(studentAdapter);
        // Requests the list again now that the adapter is attached to students.
        resetConfiguration();
        listView.setOnRefreshListener(new StudentListRefreshListener(this));
        listView.setOnItemClickListener(new StudentItemClickListener(this));
    }

    /**
     * @param name 作业名称
     */
    public static void show(Context context, String name, String submitTime,
                            String title, String homeworkId, String classId, String isPub,String questionurl) {
        // Sets only string extras; onCreate reads homework_id, class_id, name and submit_time from
        // these.
        Intent intent = new Intent(context,
                ClassRoomStudentListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("homework_id", homeworkId);
        intent.putExtra("class_id", classId);
        intent.putExtra("name", name);
        intent.putExtra("submit_time", submitTime);
        intent.putExtra("is_pub",isPub);
        intent.putExtra("questionurl",questionurl);
        context.startActivity(intent);
    }

    final void resetConfiguration() {
        // Uses the filter currently in statusFilter, so a refresh keeps the filter the user has
        // chosen.
        HomeworkApi.getJobStudents(statusFilter, homeworkId, classId, new StudentListCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The student screen signalled a change, so the list is fetched again.
                case REQUEST_REFRESH:
                    resetConfiguration();
                    break;
                case 11:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
