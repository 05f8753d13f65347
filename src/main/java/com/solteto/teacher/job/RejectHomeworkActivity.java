/*
 * Screen for rejecting a homework with reasons. onCreate reads the homework id, binds the views,
 * then requests the reason list. RejectListCallback fills rejectBean and reasonAdapter, and
 * RejectItemClickListener toggles reasons. RejectSubmitListener sends the rejection, after which
 * RejectOrderCallback returns RESULT_OK and finishes. The package-private fields are the state
 * these helpers share.
 */
package com.solteto.teacher.job;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.job.bean.RejectBean;
import com.solteto.teacher.school.R;

/**
 * 驳回页面
 */

public class RejectHomeworkActivity extends BaseActivity {
    GridView reasonGrid;
    EditText reasonEditText;
    private TextView rejectOrderView;
    //驳回内容选项
    RejectBean rejectBean;
    BaseListAdapter<RejectBean.RejectItem> reasonAdapter;
    String homeworkId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_homework);
        setTitle("驳回原因");
        homeworkId = getIntent().getStringExtra("homeworkId");
        // Views must be bound before the request, because the reply handler sets the adapter on
        // reasonGrid.
        bindViews();
        resetConfiguration();
    }

    private void resetConfiguration() {
        HomeworkApi.getRejectContentList(new RejectListCallback(this,this));
    }

    private void bindViews() {
        reasonGrid = (GridView) findViewById(R.id.reject_content);
        reasonGrid.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        reasonEditText = (EditText) findViewById(R.id.editText);
        rejectOrderView = (TextView) findViewById(R.id.tv_reject_order);
        reasonGrid.setOnItemClickListener(new RejectItemClickListener(this));
        rejectOrderView.setOnClickListener(new RejectSubmitListener(this));
    }


}
