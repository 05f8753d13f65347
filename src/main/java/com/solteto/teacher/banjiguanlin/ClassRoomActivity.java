/*
 * Shows the teacher's list of classes and, when opened with the "from" extra equal to
 * "ArrangeHomeWorkActivity", turns the list into a multi-select picker whose chosen classes are
 * handed back to the caller. Every onResume reloads the list through loadClassList, and the loaded
 * classes live in classRooms, the same list the adapter draws from. Rename, disband, add and item
 * taps are handed to listener classes that receive this activity. A "classroom" push message
 * arriving on the Otto bus shows a red badge. Its count is kept in a static field so a later
 * onResume can show it again.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.activity.OttoBaseActivity;
import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.push.PushMessage;
import com.solteto.teacher.school.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级管理
 */
public class ClassRoomActivity extends OttoBaseActivity {

    /**
     * okButton and cancelButton are only made visible in selection mode. noteRedTips starts hidden
     * and is shown by a push message or by a stored unread count.
     */
    TextView noteRedTips, okButton, cancelButton;
    private TextView addButton, newStudentTv;

    ListView classListView;
    BaseListAdapter adapter;
    List<ClassRoomBean> classRooms;

    ImageView laBaIcon;
    /**
     * Static, so the count outlives this activity instance. An empty string means no badge is
     * restored in onResume.
     */
    public static String unreadCount = "";
    TextView emptyListView;

    private String fromActivity;
    /**
     * True only when the activity was opened from ArrangeHomeWorkActivity. The list then uses
     * multiple choice mode and okButton leads to resetConfiguration.
     */
    boolean choiceMode;

    /**
     * 当前item位置
     */
    int selectedPosition;
    int lastPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room);
        setTitle("班级作业");

        ((TextView) findViewById(R.id.class_room_manage_tips)).setOnClickListener(new ClassRoomHelpClickListener(
                this));

        // May be null. The literal.equals check below then just leaves the normal, non-selection
        // mode.
        fromActivity = getIntent().getStringExtra("from");

        okButton = (TextView) findViewById(R.id.ok);
        noteRedTips = (TextView) findViewById(R.id.note_red);
        noteRedTips.setVisibility(View.GONE);
        cancelButton = (TextView) findViewById(R.id.cancel);
        laBaIcon = (ImageView) findViewById(R.id.ic_laba);
        newStudentTv = (TextView) findViewById(R.id.new_student_tv);
        classListView = (ListView) findViewById(R.id.lv);

        if ("ArrangeHomeWorkActivity".equals(fromActivity)) {
            okButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            laBaIcon.setVisibility(View.GONE);
            classListView.setSelected(true);
            // Multiple choice mode is what makes getCheckedItemPositions in resetConfiguration
            // return the ticked rows.
            classListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            choiceMode = true;
            okButton.setOnClickListener(new SelectModeToggleListener(this));
            cancelButton.setOnClickListener(new CancelSelectModeListener(this));
        }

        laBaIcon.setOnClickListener(new OpenStudentApplyListener(this));
        newStudentTv.setOnClickListener(new OpenStudentApplyDuplicateListener(this));
        addButton = (TextView) findViewById(R.id.add);
        emptyListView = (TextView) findViewById(R.id.empty_list_view);
        // The empty view shows whenever the adapter has no rows, including before the first load
        // has returned.
        classListView.setEmptyView(emptyListView);
        emptyListView.setText("您还没有班级，请点击下方\"添加班级\"");
        classListView.setOnItemClickListener(new ClassRoomItemClickListener(this));

        addButton.setOnClickListener(new ClassRoomAddClickListener(this));

        // The adapter is built over this same list object, so in-place edits to classRooms, as in
        // onActivityResult, show after notifyDataSetChanged.
        classRooms = new ArrayList<>();
        adapter = new ClassRoomAdapter(this, this, classRooms, R.layout.list_item_class_room);
        classListView.setAdapter(adapter);
    }

    /**
     * 班级改名
     *
     * @param position
     */
    void renameClass(final int position) {
        // The dialog gets the class's current name, and the callback gets the position so the
        // rename applies to classRooms at that index.
        DialogUtils.classRoomRename(this, classRooms.get(position).getClass_name(), new RenameClassInputCallback(this, position));
    }

    /**
     * 解散班级
     *
     * @param index
     */
    final void deleteClass(int index) {

        // The same index goes to the dialog and to the confirm listener, so the confirmation acts
        // on the row that was chosen.
        DialogUtils.delClassRoom(index, this, new DeleteClassRoomConfirmListener(this, index));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing. Request code 11 reloads the whole list. Any other code
        // patches only the class at selectedPosition with the "is_off" and "info" extras, and only
        // when "is_off" is present, then redraws the list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                loadClassList();
            } else {
                if (data.getStringExtra("is_off") != null) {
                    classRooms.get(selectedPosition).setIs_off(data.getStringExtra("is_off"));
                    classRooms.get(selectedPosition).setClass_introduction(data.getStringExtra("info"));
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, RESULT_OK is reported only when at least one class is loaded; an empty list
        // leaves the default result. The activity finishes either way, and the event is not passed
        // on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (classRooms.size() != 0)
                setResult(Activity.RESULT_OK);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onInitViews() {

        // Same rule as in onKeyDown: the caller sees RESULT_OK only if classes are loaded.
        if (classRooms.size() != 0)
            setResult(Activity.RESULT_OK);
    }

    /**
     * Builds the result of selection mode from the ticked rows. Example: checked positions
     * {0:true, 2:true, 3:false} give countChecked 2, gradeSelectedList holding classRooms[0] and
     * classRooms[2], and classIdJsons [{"class_id":id0},{"class_id":id2}].
     */
    final void resetConfiguration() {
        SparseBooleanArray booleanValues = classListView.getCheckedItemPositions();
        List<Map<String, Object>> gradeIdMapList = new ArrayList<>();
        int countChecked = 0;
        ArrayList<ClassRoomBean> gradeSelectedList = new ArrayList<>();
        // The sparse array can also hold rows that were ticked and then unticked, stored as false.
        // valueAt filters those out, and keyAt gives the list position.
        for (int i = 0; i < booleanValues.size(); i++) {
            if (booleanValues.valueAt(i)) {
                countChecked++;
                Map<String, Object> gradeIdMap = new HashMap<>();
                ClassRoomBean grade = classRooms.get(booleanValues.keyAt(i));
                gradeSelectedList.add(grade);
                gradeIdMap.put("class_id", classRooms.get(booleanValues.keyAt(i)).getId());
                gradeIdMapList.add(gradeIdMap);
            }
        }

        // With nothing ticked, the user gets a toast and the activity stays open with no result
        // set.
        if (countChecked == 0) {
            DialogUtils.showToastAtCenterLong(this, "请先选择学生");
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The chosen beans travel as a Serializable list inside a Bundle under "gradeList". The
        // ids also travel separately as a JSON string under "classIdJsons".
        bundle.putSerializable("gradeList", gradeSelectedList);
        intent.putExtra("gradeList", bundle);
        intent.putExtra("classIdJsons", JSON.toJSONString(gradeIdMapList));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 网络请求班级列表
     */
    private void loadClassList() {
        ClassRoomApi.getClassList(new ClassRoomDataCallback(this, this));
    }

    @Subscribe
    public void jpush(PushMessage pushMessage) {
        // Only pushes of type "classroom" touch the badge. Other types are ignored here.
        if ("classroom".equals(pushMessage.getType())) {
            noteRedTips.setVisibility(View.VISIBLE);
            // The count is stored as a string so onResume can redisplay it after the activity is
            // recreated.
            unreadCount = "" + pushMessage.getRead_nums();
            noteRedTips.setText(pushMessage.getRead_nums());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored badge is restored before the list reload. The reload runs on every resume, so
        // changes made on other screens appear on return.
        if (unreadCount != null && !unreadCount.equals("")) {
            noteRedTips.setVisibility(View.VISIBLE);
            noteRedTips.setText(unreadCount);
        }
        loadClassList();
    }
}
