/*
 * Shows one student's details from the ClassRoomDetailBean passed in the launching intent. It
 * keeps the remark editable and hands the final remark back to the caller. Tapping the remark
 * opens an editor through StudentDetailRemarkClickListener. An OK result from that editor updates
 * both the view and the bean. Pressing back puts the current remark into the result before
 * finishing.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.school.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 接受数据ClassRoomDetailBean
 */
public class StudentDetailActivity extends BaseActivity {
    private ImageView avatarView;
    private TextView nameView;
    private TextView sexView;
    private TextView studentIdView;
    private TextView telView;
    private TextView schoolView;
    private TextView addressView;
    private TextView remarkView;
    /**
     * The bean comes from the intent extra, and its remark is kept in step with the view.
     */
    ClassRoomDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_detail);
        setTitle("学生详情");
        avatarView =(ImageView) findViewById(R.id.iv);
        nameView = (TextView) findViewById(R.id.name);
        sexView = (TextView) findViewById(R.id.sex);
        studentIdView = (TextView) findViewById(R.id.srudent_id);
        telView = (TextView) findViewById(R.id.tel);
        schoolView = (TextView) findViewById(R.id.school);
        addressView = (TextView) findViewById(R.id.address);
        remarkView = (TextView) findViewById(R.id.remark);
        remarkView.setOnClickListener(new StudentDetailRemarkClickListener(this));
        // The "ClassRoomDetailBean" extra is required; without it the calls on the next lines fail
        // on null.
        detailBean =(ClassRoomDetailBean) getIntent().getSerializableExtra("ClassRoomDetailBean");
        ImageLoader.getInstance().displayImage(detailBean.getPic(), avatarView, CommonConfig.roundAvatarOptions);
        nameView.setText(detailBean.getFull_name());
        sexView.setText(detailBean.getSex());
        studentIdView.setText(detailBean.getId());
        telView.setText(detailBean.getMobile());
        schoolView.setText(detailBean.getSchool_s());
        addressView.setText(detailBean.getAddress());
        remarkView.setText(detailBean.getS_back());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is expected to carry a "remark" extra, and data is not checked for null.
        if(resultCode == RESULT_OK) {
            remarkView.setText(data.getStringExtra("remark"));
            // The bean's remark is copied from the view so the two cannot differ.
            detailBean.setS_back(remarkView.getText().toString());
        }
    }

    @Override
    protected void onInitViews() {
        // Returns the remark by adding it to this activity's own launching intent and passing that
        // intent as the result. The list screens read a "remark" extra when their result has
        // request code 17.
        setResult(RESULT_OK, getIntent().putExtra("remark", remarkView.getText().toString()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the result is set before finishing, so the caller always gets the current
        // remark with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onInitViews();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
