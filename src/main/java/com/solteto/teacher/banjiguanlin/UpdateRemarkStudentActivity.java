/*
 * Edits one student's remark: it shows the current remark from the intent and sends the edited
 * text to the server when save is tapped through RemarkSaveClickListener.
 */
package com.solteto.teacher.banjiguanlin;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

public class UpdateRemarkStudentActivity extends BaseActivity {
    EditText remarkEdit;
    private String studentId;
    private String remark;
    private TextView saveView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_remark_student);
        setTitle("修改备注");
        saveView = (TextView) findViewById(R.id.save_tv);
        remarkEdit = (EditText) findViewById(R.id.et_input_remark);
        studentId = getIntent().getStringExtra("studentId");
        remark = getIntent().getStringExtra("remark");
        remarkEdit.setText(remark);
        // The "remark" extra must be non-null, because its length places the cursor at the end of
        // the text.
        remarkEdit.setSelection(remark.length());
        saveView.setOnClickListener(new RemarkSaveClickListener(this));
    }


    /**
     * The server update uses the studentId from the intent, and UpdateRemarkCallback gets the new
     * text so it can use that value after the call succeeds.
     */
    final void updateRemark(String newRemark) {
        ClassRoomApi.updateStudent(studentId, newRemark, new UpdateRemarkCallback(this, this, newRemark));
    }
}
