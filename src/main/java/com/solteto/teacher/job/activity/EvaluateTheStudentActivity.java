/*
 * Lists the preset comments from HomeworkApi.getCommentList, and parseList binds them with the
 * first one checked. The submit button sends the homework id, commentId and the trimmed custom
 * text. commentId and selectedPosition are package-visible, so the listeners built here with this
 * activity can read and set them.
 */
package com.solteto.teacher.job.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.job.HomeworkApi;
import com.solteto.teacher.job.bean.CommentListBean;
import com.solteto.teacher.school.R;

/**
 * After correcting (extra "homework_id"): the teacher picks one of the preset comments, may add
 * words of his own, and submits the evaluation of the student.
 */
public class EvaluateTheStudentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the id sent as the preset comment on submit. parseList does not set it.
     */
    String commentId;
    /**
     * Set to 0 by parseList.
     */
    int selectedPosition;
    private String homeworkId;
    private ListView listView;
    private EditText customCommentView;
    private CommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_the_student);
        setTitle("评价学生");
        homeworkId = getIntent().getStringExtra("homework_id");
        listView = (ListView) findViewById(R.id.lv_comment);
        // With single choice mode, checking a row unchecks the one before.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        customCommentView = (EditText) findViewById(R.id.et_custom_comment);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // The activity is passed twice, as the context and as the screen the callback works on.
        HomeworkApi.getCommentList(new CommentListCallback(this, this));
    }

    /**
     * Shows the preset comments; the first is chosen until another is tapped.
     */
    void parseList(CommentListBean bean) {
        adapter = new CommentAdapter(this, this, bean.getResults(), R.layout.list_item_evaluate_comment);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EvaluateCommentItemClickListener(this, bean));
        // Row 0 is checked on every rebind of the list.
        selectedPosition = 0;
        listView.setItemChecked(selectedPosition, true);
    }

    @Override
    public void onClick(View v) {
        // Leading and trailing spaces are removed from the custom text, so text of only spaces is
        // sent as an empty string.
        HomeworkApi.submitTeacherComment(homeworkId, commentId, customCommentView.getText().toString().trim(),
                new EvaluateSubmitCallback(this, this));
    }
}
