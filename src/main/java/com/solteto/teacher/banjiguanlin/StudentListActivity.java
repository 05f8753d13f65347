/*
 * Lists the students of one class, given by class id and name in the intent, and loads them from
 * the server on create and again after each OK result. Students can be added, deleted in a batch,
 * selected together, edited and given homework through helper listeners that share this activity's
 * fields. An OK result with request code 17 updates the remark of the selected student in place.
 * Any other OK result marks the data as changed and reloads. When data changed, the caller
 * receives the student count as "size" in the result.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生列表
 */
public class StudentListActivity extends BaseActivity {
    String classId;
    TextView selectAllView;
    TextView editView;
    TextView deleteView;
    TextView addView;
    TextView arrangeView;
    LinearLayout operationLayout;
    ListView listView;
    List<ClassRoomDetailBean> students;
    BaseListAdapter adapter;
    /**
     * The index into students that a request-17 result updates, so it must be set before the
     * remark editor is launched.
     */
    int selectedPosition;
    /**
     * Set once any OK result other than the remark edit returns. It controls whether the student
     * count is sent back to the caller.
     */
    boolean dataChanged;
    String className;
    /**
     * Per-position checked state shared with the helper listeners; it starts empty.
     */
    Map<Integer, Boolean> checkedItems;
    /**
     * Cleared before each reload that a returned result triggers.
     */
    boolean reloadPending;


    /**
     * Started with request code 3, and the caller receives the "size" extra when the list changed.
     */
    public static void showStudentList(Activity activity, String classId, String className) {
        Intent intent = new Intent(activity, StudentListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("className", className);
        activity.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list);
        operationLayout = (LinearLayout) findViewById(R.id.bianji_and_add_opertion_ll);
        classId = getIntent().getStringExtra("classId");
        className = getIntent().getStringExtra("className");
        setTitle("班级ID:" + classId);
        checkedItems = new HashMap<Integer, Boolean>();
        arrangeView = (TextView) findViewById(R.id.arrang_home_work);
        arrangeView.setOnClickListener(new StudentListArrangeClickListener(this));
        deleteView = (TextView) findViewById(R.id.del_student);
        addView = (TextView) findViewById(R.id.add_student);
        listView = (ListView) findViewById(R.id.lv);
        selectAllView = (TextView) findViewById(R.id.all);
        listView.setSelected(true);
        addView.setOnClickListener(new StudentListAddClickListener(this));
        deleteView.setOnClickListener(new StudentListBatchActionClickListener(this));
        selectAllView.setOnClickListener(new StudentListSelectAllClickListener(this));
        // Multiple choice lets several rows be checked for batch deletion.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setOnItemClickListener(new StudentListItemClickListener(this));
        editView = (TextView) findViewById(R.id.edit);
        editView.setOnClickListener(new StudentListEditToggleClickListener(this));
        students = new ArrayList<ClassRoomDetailBean>();
        adapter = new StudentListAdapter(this, this, students, R.layout.list_item_student_class_room);
        listView.setAdapter(adapter);
        // The first load fills students through StudentListLoadCallback, which also gets the list
        // view.
        resetConfiguration();
    }

    private void resetConfiguration() {
        ClassRoomApi.getClassDetail(classId, new StudentListLoadCallback(this, this, listView));
    }

    /**
     * An empty selection only shows a toast. Otherwise joins, the id string built by the caller,
     * goes to the server, and StudentListDeleteCallback receives the selected beans.
     */
    void deleteStudents(List<ClassRoomDetailBean> selectedStudents, String joins) {
        int size = selectedStudents.size();
        if (size == 0) {
            Toast.makeText(StudentListActivity.this, "请先选择要删除的学生", Toast.LENGTH_SHORT).show();
        } else {
            ClassRoomApi.delStudent(classId, joins, new StudentListDeleteCallback(this, this, selectedStudents));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 17 is the remark edit and is excluded here, so that edit neither reloads
        // nor marks the data as changed.
        if (resultCode == RESULT_OK && requestCode != 17) {
            dataChanged = true;
            reloadPending = false;
            resetConfiguration();
        }
        if (resultCode == RESULT_OK && requestCode == 17) {  //修改备注
            // The remark is written into the in-memory bean without a reload.
            students.get(selectedPosition).setS_back(data.getStringExtra("remark"));
        }
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();
        // Once data has changed, the result carries the current student count, for example
        // "size"=5 after one of six students was deleted.
        if (dataChanged) {
            Intent intent = new Intent();
            intent.putExtra("size", students.size());
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with changed data sets the same result and finishes. Back without changes falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && dataChanged) {
            Intent intent = new Intent();
            intent.putExtra("size", students.size());
            setResult(RESULT_OK, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
