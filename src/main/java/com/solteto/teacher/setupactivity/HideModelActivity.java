/*
 * A settings screen with three check boxes for name, head and personal information. onCreate
 * inflates the layout, sets the title, and then binds the boxes and a progress dialog. onClick
 * flips the checked state of the box whose id matches the clicked view and ignores every other id.
 * The checked states live only in the views, and nothing here saves or sends them.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;

/**
 * 隐藏模式设置
 */
public class HideModelActivity extends BaseActivity implements View.OnClickListener {

    private CheckBox  nameCheckBox;
    private CheckBox  headCheckBox;
    private CheckBox  personInfoCheckBox;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_model);
        super.setTitle("隐藏模式");
        resetConfiguration();
    }

    /**
     * Runs after setContentView in onCreate, because findViewById only finds these ids once the
     * layout is inflated. Without it the fields stay null and onClick would throw.
     */
    private void resetConfiguration() {
        nameCheckBox = (CheckBox) findViewById(R.id.really_or_hide_name_checkbox);
        headCheckBox = (CheckBox) findViewById(R.id.really_or_hide_head_checkbox);
        personInfoCheckBox = (CheckBox) findViewById(R.id.really_or_hide_person_infomation);
        progressDialog = DialogHelper.showProgressDialog(this);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.really_or_hide_name_checkbox:

                // Same as setChecked(!isChecked()): a checked box becomes unchecked, and an
                // unchecked box becomes checked.
                if(nameCheckBox.isChecked())
                    nameCheckBox.setChecked(false);
                else
                    nameCheckBox.setChecked(true);
                break;

            case R.id.really_or_hide_head_checkbox:

                if(headCheckBox.isChecked())
                    headCheckBox.setChecked(false);
                else
                    headCheckBox.setChecked(true);
                break;

            case R.id.really_or_hide_person_infomation:

                if(personInfoCheckBox.isChecked())
                    personInfoCheckBox.setChecked(false);
                else
                    personInfoCheckBox.setChecked(true);
                break;

            default:
                break;
        }
    }
}
