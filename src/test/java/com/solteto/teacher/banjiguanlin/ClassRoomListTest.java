/*
 * Covers the teacher's class list and class creation against a stub server. The list tests read
 * each row's text for class name, member count, class number and subject, plus the join-request
 * badge. The creation tests pick a grade row and a subject in the picker, submit a name, and read
 * the new room back from the server using next_id. A duplicate name is refused with the server's
 * message.
 */
package com.solteto.teacher.banjiguanlin;

import static com.solteto.teacher.banjiguanlin.ClassSession.await;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitDialog;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Jobs A1 and A2: the teacher's classes, and a new class. */
@RunWith(RobolectricTestRunner.class)
public class ClassRoomListTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = ClassSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    @Test
    public void theHomeMenuShowsTheTeachersClassesAndTheUnansweredJoinRequests() throws Exception {
        ClassRoomActivity classes = ClassSession.openClassList();
        // Rows are joined with newlines, and each row reads name, count, 班级号, then the 科\t\t目
        // label with two tabs.
        String rows = ClassSession.rows(classes.classListView);
        assertTrue(rows, rows.startsWith("初二(1)班 2人 班级号:3001 科\t\t目:初中数学 "));
        assertTrue(rows, rows.contains("\n初三(2)班 1人 班级号:3002 科\t\t目:初中数学 "));
        // A class without a subject shows nothing after the label's colon.
        assertTrue(rows, rows.contains("\n课外兴趣组 0人 班级号:3003 科\t\t目: "));
        // The badge counts the one unanswered join request.
        assertEquals("1", ((TextView) classes.findViewById(R.id.note_red)).getText().toString());
    }

    @Test
    public void aNewClassIsCreatedWithTheChosenSubjectAndItsNumberShown() throws Exception {
        final ClassRoomActivity classes = ClassSession.openClassList();
        classes.findViewById(R.id.add).performClick();
        Intent intent = awaitScreen(AddClassActivity.class);
        AddClassActivity add = ClassSession.build(AddClassActivity.class, intent);

        add.findViewById(R.id.subject_choose).performClick();
        // Grade row 2 with its second subject gives 小学数学, stored as subject_id 203.
        ClassSession.chooseSubject(add, 2, 1);
        assertEquals("小学数学", ((TextView) add.findViewById(R.id.subject_text)).getText().toString());
        ((EditText) add.findViewById(R.id.class_name)).setText("初一(3)班");
        add.findViewById(R.id.submit_btn).performClick();

        Dialog shown = awaitDialog("the new class's number");
        // The server's next_id is the number given to the class just created.
        final String id = api.data().getString("next_id");
        JSONObject room = ClassSession.room(api, id);
        assertEquals("初一(3)班", room.getString("class_name"));
        assertEquals("203", room.getString("subject_id"));
        assertEquals("您新建的\"初一(3)班\",班级号为" + id + ",将此班级号告诉学生即可加入该班级",
                ((TextView) shown.findViewById(R.id.info_tv)).getText().toString());

        // OK closes the creation screen; returnTo resumes the list so it reloads with the new
        // class at 0 members.
        shown.findViewById(R.id.ok).performClick();
        assertTrue(add.isFinishing());
        ClassSession.returnTo(classes, intent, add);
        await("the new class in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ClassSession.rows(classes.classListView).contains("初一(3)班 0人 班级号:" + id + " 科\t\t目:小学数学");
            }
        });
    }

    @Test
    public void aSecondClassOfTheSameNameIsRefusedWithTheServersMessage() throws Exception {
        ClassSession.openClassList().findViewById(R.id.add).performClick();
        AddClassActivity add = ClassSession.build(AddClassActivity.class, awaitScreen(AddClassActivity.class));
        add.findViewById(R.id.subject_choose).performClick();
        ClassSession.chooseSubject(add, 2, 0);
        ((EditText) add.findViewById(R.id.class_name)).setText("初二(1)班");
        // The room count is taken before submitting, so the refusal can be shown to add no room.
        int rooms = api.data().getJSONArray("class_rooms").size();
        add.findViewById(R.id.submit_btn).performClick();
        await("the server's refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        // The refusal comes as an alert dialog with the server's text, and the creation screen
        // stays open.
        assertEquals("您已有同名的班级", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(rooms, api.data().getJSONArray("class_rooms").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void juniorAndSeniorClassesAreCreatedWithTheSubjectsThatThePickerOffers() throws Exception {
        AppTestSupport.splash(); // the app's start fills the subject lists that the picker offers
        ClassRoomActivity classes = ClassSession.openClassList();
        // Row 1 with its second subject gives 193, and row 0 gives 166.
        assertEquals("193", newClass(classes, 1, "初二(3)班").getString("subject_id"));
        assertEquals("166", newClass(classes, 0, "高一(2)班").getString("subject_id"));
    }

    /** A class of this name for the second subject of the grade at this row of the picker. */
    private JSONObject newClass(ClassRoomActivity classes, int grade, String name) throws Exception {
        classes.findViewById(R.id.add).performClick();
        AddClassActivity add = ClassSession.build(AddClassActivity.class, awaitScreen(AddClassActivity.class));
        add.findViewById(R.id.subject_choose).performClick();
        ClassSession.chooseSubject(add, grade, 1);
        ((EditText) add.findViewById(R.id.class_name)).setText(name);
        add.findViewById(R.id.submit_btn).performClick();
        // The number dialog has to be closed before the new room is read back.
        awaitDialog("the new class's number").findViewById(R.id.ok).performClick();
        JSONObject room = ClassSession.room(api, api.data().getString("next_id"));
        assertEquals(name, room.getString("class_name"));
        return room;
    }
}
