/*
 * Drives the class settings screens end to end: each test logs in against a fresh ApiServer, opens
 * the class list from the main screen, acts on a class through its settings screen or its row's
 * buttons, then checks both the server's stored class record and what the list shows afterwards.
 * Screens reached through a started intent are built from that intent, and results travel back to
 * the parent through ClassSession.returnTo, so the parent's reaction to the child's result is
 * exercised too.
 */
package com.solteto.teacher.banjiguanlin;

import static com.solteto.teacher.banjiguanlin.ClassSession.await;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitDialog;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitScreen;
import static com.solteto.teacher.banjiguanlin.ClassSession.clickItem;
import static com.solteto.teacher.banjiguanlin.ClassSession.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/** Jobs A4 to A6: a class's name, subject, introduction and join policy; disbanding it. */
@RunWith(RobolectricTestRunner.class)
public class ClassSettingsTest {

    /**
     * Replaced before every test, so changes one test makes to the server's classes, homework and
     * members never reach the next.
     */
    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        // Also clears the screen map that returnTo reads and resets the class list's unread count,
        // so no state from an earlier test carries over.
        api = ClassSession.start();
    }

    @After
    public void stopApi() {
        // Stopping the server after each test lets the next test start its own.
        api.stop();
    }

    @Test
    public void aClassWithoutSubjectOpensItsSettingsWhereTheTeacherSetsThemAll() throws Exception {
        final ClassRoomActivity classes = ClassSession.openClassList();
        // Row 2 is the class with number 3003, which has no subject yet; tapping it opens the full
        // settings screen rather than the class itself.
        clickItem(classes.classListView, 2);
        Intent intent = awaitScreen(ClassSetUpActiviry.class);
        final ClassSetUpActiviry settings = ClassSession.build(ClassSetUpActiviry.class, intent);
        // The setup tips are shown only for a class that still lacks settings, which is the case
        // this test covers.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.class_room_manage_tips).getVisibility());
        assertEquals("3003", text(settings, R.id.set_class_num));
        assertEquals("王老师", text(settings, R.id.set_create_person));
        // The class's stored join policy starts on the third switch.
        assertTrue(((RadioButton) settings.findViewById(R.id.switch_2)).isChecked());

        settings.findViewById(R.id.ll_subject).performClick();
        // Grade position 2 and subject position 2 in the picker's grids give the subject shown
        // here and stored as subject_id 205 below.
        ClassSession.chooseSubject(settings, 2, 2);
        assertEquals("小学英语", text(settings, R.id.set_subject_name));
        ((EditText) settings.findViewById(R.id.set_class_name)).setText("英语兴趣组");
        ((EditText) settings.findViewById(R.id.set_class_intro)).setText("周五下午英语角");
        // Choosing the first switch must save is_off as 2.
        settings.findViewById(R.id.switch_0).performClick();
        // Saving finishes the screen only after the server accepts the update, which is why the
        // wait below polls isFinishing.
        settings.findViewById(R.id.set_save).performClick();
        await("the settings saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });

        JSONObject room = ClassSession.room(api, "3003");
        assertEquals("英语兴趣组", room.getString("class_name"));
        assertEquals("205", room.getString("subject_id"));
        assertEquals("周五下午英语角", room.getString("class_introduction"));
        assertEquals("2", room.getString("is_off"));
        // Hands the settings screen's result to the list, which must then reload and show the new
        // name, the member count and the subject; the tabs in the expected text come from the
        // row's subject label.
        ClassSession.returnTo(classes, intent, settings);
        await("the class renamed in the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(classes.classListView).contains("英语兴趣组 0人 班级号:3003 科\t\t目:小学英语");
            }
        });
    }

    @Test
    public void aClassDisbandedFromItsSettingsIsGoneWithItsHomework() throws Exception {
        final ClassRoomActivity classes = ClassSession.openClassList();
        // Row 0 is class 3001, which owns homework 4001.
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(classes, 0);
        Intent roomIntent = room.getIntent();
        // Here the settings are reached from inside the class, not from the class list, so two
        // screens must be unwound afterwards.
        room.findViewById(R.id.set_up).performClick();
        Intent intent = awaitScreen(ClassSetUpActiviry.class);
        final ClassSetUpActiviry settings = ClassSession.build(ClassSetUpActiviry.class, intent);
        assertTrue(((RadioButton) settings.findViewById(R.id.switch_0)).isChecked());

        settings.findViewById(R.id.set_del_class).performClick();
        // The confirmation dialog's OK button starts the disband; the class and its homework must
        // both leave the server's data.
        awaitDialog("the disband question").findViewById(R.id.ok).performClick();
        await("the class disbanded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        assertNull(ClassSession.room(api, "3001"));
        assertNull(ClassSession.homework(api, "4001"));
        // The class screen gets the settings result first and must finish itself, because the
        // class it shows no longer exists.
        ClassSession.returnTo(room, intent, settings);
        assertTrue(room.isFinishing());
        // roomIntent is the request that started the class screen, so the list receives the class
        // screen's result for that request.
        ClassSession.returnTo(classes, roomIntent, room);
        await("the class gone from the list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three classes were listed; after the disband only two remain.
                return classes.classRooms.size() == 2;
            }
        });
        // The disbanded class was the first row, so the list's first row is now the next class.
        assertTrue(rows(classes.classListView).startsWith("初三(2)班"));
    }

    @Test
    public void aClassIsRenamedFromItsRow() throws Exception {
        final ClassRoomActivity classes = ClassSession.openClassList();
        // row() inflates the row afresh from the adapter, so its buttons carry the same listeners
        // as the row on screen.
        row(classes, 1).findViewById(R.id.rename_tv).performClick();
        Dialog rename = awaitDialog("the new name");
        ((EditText) rename.findViewById(R.id.name_et)).setText("初三(2)班 提高组");
        rename.findViewById(R.id.ok).performClick();
        await("the class renamed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The leading newline pins the renamed class to a row after the first one, and 1人
                // checks its member count survived the rename.
                return rows(classes.classListView).contains("\n初三(2)班 提高组 1人 班级号:3002");
            }
        });
        assertEquals("初三(2)班 提高组", ClassSession.room(api, "3002").getString("class_name"));
    }

    @Test
    public void aClassIsDeletedFromItsRow() throws Exception {
        final ClassRoomActivity classes = ClassSession.openClassList();
        row(classes, 1).findViewById(R.id.del_tv).performClick();
        awaitDialog("the delete question").findViewById(R.id.ok).performClick();
        await("the class deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three classes became two once the server deleted class 3002.
                return classes.classRooms.size() == 2;
            }
        });
        assertNull(ClassSession.room(api, "3002"));
        // The leading newline shows that another class's row still comes first.
        assertTrue(rows(classes.classListView).contains("\n课外兴趣组 "));
    }

    @Test
    public void theJoinPolicyAndIntroductionAreSetFromTheRowsSettings() throws Exception {
        final ClassRoomActivity classes = ClassSession.openClassList();
        row(classes, 1).findViewById(R.id.set_tv).performClick();
        Intent intent = awaitScreen(ClassRoomSetActivity.class);
        final ClassRoomSetActivity settings = ClassSession.build(ClassRoomSetActivity.class, intent);
        assertEquals("初三(2)班", text(settings, R.id.class_room_name_tv));
        // Rejecting new students must be saved as is_off 1.
        settings.findViewById(R.id.reject).performClick();
        settings.findViewById(R.id.set_class_room_info_tv).performClick();
        // The introduction editor is a fragment, so its view exists only after the pending
        // transaction runs.
        settings.getSupportFragmentManager().executePendingTransactions();
        ((EditText) settings.findViewById(R.id.et_class_introduction)).setText("本班暂不接收新同学");
        // The first press stores the typed introduction and returns to the settings view; the
        // second press below sends everything to the server and finishes the screen.
        settings.saveButton.performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
        assertEquals("本班暂不接收新同学", text(settings, R.id.set_class_room_info_tv));
        settings.saveButton.performClick();
        await("the settings saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });

        JSONObject room = ClassSession.room(api, "3002");
        assertEquals("1", room.getString("is_off"));
        assertEquals("本班暂不接收新同学", room.getString("class_introduction"));
        // The class name must survive a save that changed only the policy and introduction.
        assertEquals("初三(2)班", room.getString("class_name"));
        ClassSession.returnTo(classes, intent, settings);
        // The list takes the new join policy from the returned result; its second entry is class
        // 3002.
        assertEquals("1", classes.classRooms.get(1).getIs_off());
    }

    private static View row(ClassRoomActivity classes, int position) {
        // A null convert view forces a new row view, whether or not that row is on screen.
        return classes.classListView.getAdapter().getView(position, null, classes.classListView);
    }

    private static String text(android.app.Activity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }
}
