/*
 * Shows the invite-teacher screen: onCreate inflates its layout and sets the title, and the class
 * has no other behaviour.
 */
package com.solteto.teacher.setupactivity;

import android.os.Bundle;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * 邀请老师
 */
public class InvitationTeacherActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_teacher);
        setTitle("邀请老师");
    }
}
