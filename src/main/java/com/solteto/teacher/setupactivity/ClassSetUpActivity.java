/*
 * Only displays the class and subject settings layout and sets its title. onCreate holds no logic
 * of its own.
 */
package com.solteto.teacher.setupactivity;

import android.os.Bundle;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 *班级科目设置
 */
public class ClassSetUpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_set_up);
        setTitle("班科科目设置");
    }

}
