/*
 * Class settings screen that swaps two fragments in the R.id.fl container: a settings fragment and
 * an input fragment for the class introduction. onClick on the introduction row shows the input
 * fragment and relabels the top button as 完成. resetConfiguration copies the typed text into
 * classRoom, swaps the settings fragment back and hides the keyboard. save hands the upload to
 * ClassSetFragment, which reads the introduction from this activity's classRoom field.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;

/**
 * 班级设置主页面
 */
public class ClassRoomSetActivity extends BaseActivity {

    TextView saveButton;
    /**
     * True while the introduction input fragment is shown, false after resetConfiguration.
     */
    boolean editing = false;

    ClassRoomBean classRoom;

    ClassSetFragment classSetFragment;
    ClassRoomInputSetInfoFragment inputInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_set);
        setTitle("设置");
        // Read from the "ClassRoomBean" extra. ClassSetFragment reads this field directly to fill
        // its introduction row.
        classRoom = (ClassRoomBean) getIntent().getSerializableExtra("ClassRoomBean");

        saveButton = (TextView) findViewById(R.id.save_tv);
        classSetFragment = ClassSetFragment.newInstance(classRoom, "");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, classSetFragment).commit();

        // Kept hidden until the introduction editor is opened.
        saveButton.setVisibility(View.GONE);

        saveButton.setOnClickListener(new ClassRoomSetClickListener(this));

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_class_room_info_tv:

                saveButton.setVisibility(View.VISIBLE);
                saveButton.setText("完成");

                // The editor receives the current introduction, which getClass_introduction never
                // returns as null.
                inputInfoFragment = ClassRoomInputSetInfoFragment.newInstance(classRoom.getClass_introduction(), "");
                getSupportFragmentManager()
                        .beginTransaction().replace(R.id.fl, inputInfoFragment).commit();
                editing = true;
                break;
        }
    }

    /**
     * 保存班级设置
     */
    final void save() {
        // The request is built from the fragment's own classRoom fields, not from this activity's
        // field.
        classSetFragment.save();
    }

    /**
     * 重新配置信息内容
     */
    final void resetConfiguration() {

        // The text must be copied before the settings fragment is shown again. Its onCreateView
        // reads the introduction from this classRoom, so the copy is what lets the row show the
        // new text.
        classRoom.setClass_introduction(inputInfoFragment.getInputClassRoomInfo());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, classSetFragment).commit();

        editing = false;
        saveButton.setText("保存");

        //获取InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input fragment's view for the window token, so this method relies on onClick
        // having created inputInfoFragment first.
        imm.hideSoftInputFromWindow(inputInfoFragment.inputView.getWindowToken(), 0);

    }


}
