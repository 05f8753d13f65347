/*
 * Lists the classes that one homework was assigned to, loaded by HomeworkApi.getJobClassRooms into
 * classRooms and shown through ClassListAdapter. The answer button reads "view answer" when is_pub
 * is "2" and "publish answer" otherwise. A RESULT_OK for request 13 switches it to the published
 * state without loading anything again.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级作业详情
 */
public class HomeWorkClassRoomListActivity extends BaseActivity {
    PullToRefreshListView listView;

    List<String> classNames = new ArrayList<>();
    /**
     * The same list object is given to classRoomAdapter, so loaded classes must be added to it in
     * place for the list to show them.
     */
    List<JobClassRoomJson.JobClassRoomResults.ClassDetail> classRooms = new ArrayList<>();
    BaseListAdapter classRoomAdapter;
    String homeWorkId = "";
    private TextView watchHomeworkButton;
    /**
     * "2" marks the answer as already published; any other value, or null, counts as not
     * published.
     */
    String isPub = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_work_class_room_list);
        setTitle("作业管理");
        watchHomeworkButton = (TextView) findViewById(R.id.tv_watch_homework);
        publishAnswerButton = (TextView) findViewById(R.id.publish_answer);
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new ClassListRefreshListener(this));
        classRoomAdapter = new ClassListAdapter(this, this, classRooms, R.layout.list_item_class_room_job);
        listView.setAdapter(classRoomAdapter);
        homeWorkId = getIntent().getStringExtra("homeWorkId");
        isPub = getIntent().getStringExtra("is_pub");
        if ("2".equals(isPub)) {
            publishAnswerButton.setText("查看答案");
        } else {
            publishAnswerButton.setText("发布答案");
        }
        resetConfiguration();
        watchHomeworkButton.setOnClickListener(new ShowBigImageClickListener(this));
        publishAnswerButton.setOnClickListener(new AnswerClickListener(this));
        listView.setOnItemClickListener(new ClassListItemClickListener(this));
    }

    public static void show(Context context, String homeWorkId, String isPub) {
        Intent intent = new Intent(context, HomeWorkClassRoomListActivity.class);
        intent.putExtra("homeWorkId", homeWorkId);
        intent.putExtra("is_pub", isPub);
        context.startActivity(intent);
    }

    private TextView publishAnswerButton;

    /**
     * 重新请求数据
     */
    final void resetConfiguration() {
        // Also used by the pull-to-refresh listener to reload the classes.
        HomeworkApi.getJobClassRooms(homeWorkId, new HomeworkClassListCallback(HomeWorkClassRoomListActivity.this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The answer was just published on the screen opened with request 13, so the local state
        // and the label are updated directly.
        if (resultCode == RESULT_OK && requestCode == 13) {
            isPub = "2";
            publishAnswerButton.setText("查看答案");
        }
    }
}
