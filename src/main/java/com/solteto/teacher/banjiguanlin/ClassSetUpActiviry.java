/*
 * Edit screen for one class's name, introduction, subject and open state, with a disband action.
 * The class comes from the "classRoomBean" extra, and resetConfiguration copies it into the views.
 * Any click handled by onClick, or focus entering a text field, makes the save button visible. A
 * visible save button is what onBackPressed and shouldShowTitleBar treat as unsaved changes. The
 * subject is picked in a SubjectChooseFragment dialog and comes back through the Otto subscriber
 * getSubject. saveInfo validates the input, writes it into classRoom and sends the update.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solteto.teacher.activity.OttoBaseActivity;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.job.SubjectChooseBean;
import com.solteto.teacher.job.SubjectChooseFragment;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * 班级设置
 */
public class ClassSetUpActiviry extends OttoBaseActivity implements
        View.OnClickListener, View.OnFocusChangeListener {
    private LinearLayout subjectLayout;
    ClassRoomBean classRoom;
    TextView saveTv;

    /**
     * 控件，班级名称，科目，成员数量，班级id，创建人，开放权限
     */
    private EditText classNameEdit;
    private TextView subjectNameTv, classNumTv, createPersonTv;
    private RadioGroup switchGroup;
    private RadioButton switch0Btn, switch1Btn, switch2Btn;
    private TextView delClassTv;
    private EditText classIntroEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_set_up_activiry);
        setTitle("设置");

        classRoom = (ClassRoomBean) getIntent().getSerializableExtra(
                "classRoomBean");
        LogUtils.e("ykl", classRoom.toString());
        // The tip view is shown only when the caller passes "updateSubject" as true.
        if (getIntent().getBooleanExtra("updateSubject", false))
            findViewById(R.id.class_room_manage_tips).setVisibility(
                    View.VISIBLE);

        switchGroup = (RadioGroup) findViewById(R.id.switch_group);
        switch0Btn = (RadioButton) findViewById(R.id.switch_0);
        switch1Btn = (RadioButton) findViewById(R.id.switch_1);
        switch2Btn = (RadioButton) findViewById(R.id.switch_2);
        classNumTv = (TextView) findViewById(R.id.set_class_num);
        classNameEdit = (EditText) findViewById(R.id.set_class_name);
        classIntroEdit = (EditText) findViewById(R.id.set_class_intro);
        createPersonTv = (TextView) findViewById(R.id.set_create_person);
        subjectNameTv = (TextView) findViewById(R.id.set_subject_name);
        delClassTv = (TextView) findViewById(R.id.set_del_class);
        saveTv = (TextView) findViewById(R.id.set_save);

        subjectLayout = (LinearLayout) findViewById(R.id.ll_subject);

        subjectLayout.setOnClickListener(this);
        saveTv.setOnClickListener(this);
        delClassTv.setOnClickListener(this);
        classIntroEdit.setOnClickListener(this);
        switchGroup.setOnClickListener(this);

        classNameEdit.setOnFocusChangeListener(this);
        classIntroEdit.setOnFocusChangeListener(this);
        // The checked listener is attached before resetConfiguration, so the setChecked calls
        // there do reach ClassSetUpCheckedListener.
        switchGroup
                .setOnCheckedChangeListener(new ClassSetUpCheckedListener(this));
        resetConfiguration();
    }

    private void resetConfiguration() {
        if (classRoom != null) {
            // Maps the open-state code to a button: "0" checks switch_1, "1" checks switch_2 and
            // "2" checks switch_0. Any other code leaves all three unchecked.
            switch (classRoom.getIs_off()) {
                case "0":
                    switch1Btn.setChecked(true);
                    break;
                case "1":
                    switch2Btn.setChecked(true);
                    break;
                case "2":
                    switch0Btn.setChecked(true);
                    break;
            }
            classNameEdit.setText(classRoom.getClass_name());
            subjectNameTv.setText(classRoom.getSubject_name());
            classNumTv.setText(classRoom.getId());
            // The creator field shows the signed-in user's full name, not a value from classRoom.
            createPersonTv.setText(MyApplication.getInstance().getMyInfoDetail().getFull_name());
            classIntroEdit.setText(classRoom.getClass_introduction());
        }
    }

    /**
     * 解散班级
     */
    private void deleteClass() {

        DialogUtils.delClassRoom(this, new ClassDisbandDialogListener(this));
    }

    @Override
    public void onBackPressed() {
        // The visible save button stands for unsaved edits. 确定 goes to ExitDialogListener and 保存
        // to SaveInfoDialogListener. Without edits, back simply finishes.
        if (saveTv.getVisibility() == View.VISIBLE) {
            new AlertDialog.Builder(this).setMessage("还没保存，确定离开吗?").setPositiveButton("确定", new ExitDialogListener(this))
                    .setNegativeButton("保存", new SaveInfoDialogListener(this))
                    .show();
        } else {
            finish();
        }
    }

    @Override
    protected boolean shouldShowTitleBar() {
        // Same prompt as onBackPressed. Returns false while the prompt is shown and true when
        // there is nothing unsaved.
        if (saveTv.getVisibility() == View.VISIBLE) {
            new AlertDialog.Builder(this).setMessage("还没保存，确定离开吗?").setPositiveButton("确定", new ExitConfirmListener(this))
                    .setNegativeButton("保存", new SaveInfoConfirmListener(this))
                    .show();
            return false;
        }
        return true;
    }

    public void saveInfo() {
        // Checks the name first, then the subject, both as read from the views. One toast is shown
        // per attempt and nothing is sent.
        if (StringUtils.isEmpty(classNameEdit.getText().toString())) {
            showToast("请输入班级名称");

        } else if (StringUtils.isEmpty(subjectNameTv.getText().toString())) {
            showToast("请选择科目");
        } else {
            // classRoom is updated before the request, so the local bean matches what was sent.
            // The subject id comes from classRoom, which getSubject set.
            classRoom.setClass_name(classNameEdit.getText().toString());
            classRoom.setClass_introduction(classIntroEdit.getText().toString());

            ClassRoomApi.updateClassRoomInfo(classRoom.getId(), classNameEdit.getText().toString(), classRoom.getIs_off(),
                    classIntroEdit.getText().toString(), classRoom.getSubject_id(), new ClassSetUpSaveCallback(this, this));
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so every click that reaches here, including delete and save,
        // marks the screen as edited.
        saveTv.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.set_save:
                saveInfo();
                break;
            case R.id.ll_subject:
                // The picker is dismissible. A chosen subject arrives later in getSubject, not as
                // a return value.
                SubjectChooseFragment subjectChooseFragment = SubjectChooseFragment.newInstance(null, "");
                subjectChooseFragment.setCancelable(true);
                subjectChooseFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.set_del_class:
                deleteClass();
                break;

            default:
                break;
        }
    }

    @Subscribe
    public void getSubject(SubjectChooseBean subjectChoose) {
        // Both id and name are stored on classRoom: saveInfo sends the id, and its empty-subject
        // check reads the name from subjectNameTv.
        classRoom.setSubject_id(subjectChoose.getSubjectId());
        classRoom.setSubject_name(subjectChoose.getSubjectName());
        subjectNameTv.setText(classRoom.getSubject_name());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus marks the screen as edited. Losing focus leaves the save button as it
        // is.
        if (hasFocus) {
            saveTv.setVisibility(View.VISIBLE);
        }
    }
}
