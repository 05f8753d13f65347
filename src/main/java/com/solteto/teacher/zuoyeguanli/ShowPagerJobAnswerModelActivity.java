/*
 * Screen for publishing a homework paper, using four intent extras: homework name, time string,
 * class id JSON and paper id. ShowPagerJobAnswerClickListener gets this activity from the submit
 * view, and resetConfiguration sends these values with HomeworkApi.publishJobPaper.
 * ShowPagerJobAnswerCallback gets this activity, which holds loadingDialog.
 */
package com.solteto.teacher.zuoyeguanli;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.school.R;

public class ShowPagerJobAnswerModelActivity extends BaseActivity {

    private TextView submitView;
    private String homeWorkName;
    private String timeString;
    private String classIdJsons;
    private String paperId;
    ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pager_job_answer_model);
        setTitle("布置作业");
        homeWorkName = getIntent().getStringExtra("homeWorkName");
        timeString = getIntent().getStringExtra("timeString");
        classIdJsons = getIntent().getStringExtra("classIdJsons");
        paperId = getIntent().getStringExtra("paperId");
        submitView = (TextView) findViewById(R.id.submit_tv);
        submitView.setOnClickListener(new ShowPagerJobAnswerClickListener(this));
    }

    final void resetConfiguration() {
        // The loading dialog is kept in a field so the callback, which gets this activity, can
        // reach it after the request.
        loadingDialog = DialogUtils.showLoading(this,"正在提交请稍后...");
        HomeworkApi.publishJobPaper(homeWorkName, timeString, classIdJsons, paperId, new ShowPagerJobAnswerCallback(this, this));
    }
}
