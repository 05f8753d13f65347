/*
 * A screen with one button that opens the app's share view: onCreate sets the title and wires the
 * button, and onClick hands this activity to ShareUtils.shareView.
 */
package com.solteto.teacher.schedule;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.school.R;
import com.umeng.ShareUtils;

/**
 * 邀请学生: shares the app with a student, who can then be booked.
 */
public class InviteStudentActivity extends ActionBarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_student);
        ((TextView) findViewById(R.id.title_content_tv)).setText("邀请学生");
        // Only this view has the activity as its listener, so onClick needs no check of which view
        // was tapped.
        findViewById(R.id.tv_share_invite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ShareUtils.shareView(this);
    }
}
