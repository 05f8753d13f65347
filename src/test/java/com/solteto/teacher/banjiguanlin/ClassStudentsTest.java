/*
 * Exercises a class's two tabs, its homework and its students, and the student actions reached
 * from them: removing checked students, adding one found by mobile or taken from the address book,
 * refusing a student already in the class, and changing the teacher's remark on a student. Each
 * test opens a class from the list, acts through the screens the app starts, waits for the
 * server's reply, then checks the server's member list and what the screens show. Child screens
 * report back to their parent through ClassSession.returnTo.
 */
package com.solteto.teacher.banjiguanlin;

import static com.solteto.teacher.banjiguanlin.ClassSession.await;
import static com.solteto.teacher.banjiguanlin.ClassSession.awaitScreen;
import static com.solteto.teacher.banjiguanlin.ClassSession.clickItem;
import static com.solteto.teacher.banjiguanlin.ClassSession.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apistub.ApiServer;

/**
 * Jobs A3 (with B1, the homework list), A7 to A10: a class's homework and students; removing,
 * adding and remarking students.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassStudentsTest {

    /**
     * A new server per test, so members added or removed in one test never appear in another.
     */
    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        // Clears the screen map used by returnTo and resets the class list's unread count as well
        // as logging in.
        api = ClassSession.start();
    }

    @After
    public void stopApi() {
        // Stopping here frees the server for the next test's fresh instance.
        api.stop();
    }

    @Test
    public void aClassOpensOnItsHomeworkAndItsStudents() throws Exception {
        // Row 0 of the class list is class 3001, which has two students and two homework entries.
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(ClassSession.openClassList(), 0);
        assertEquals("初二(1)班", ((TextView) room.findViewById(R.id.title_content_tv)).getText().toString());
        // Each row lists gender, mobile and name, each text followed by a space and each row
        // ending in a newline, in the order the server returned the students.
        assertEquals("男 13900000001 李明 \n女 13900000002 张红 \n", rows(room.studentListFragment.listView));
        final ClassRoomJobListFragment homework = (ClassRoomJobListFragment) ClassSession.tab(room, ClassRoomJobListFragment.class);
        await("the class's homework", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The homework tab loads separately from the students, so it gets its own wait.
                return homework.jobs.size() == 2;
            }
        });
        String jobs = rows(homework.jobListView.getRefreshableView());
        // contains is used because the pull-to-refresh list also counts a header row, and the two
        // homework rows may come in any order.
        assertTrue(jobs, jobs.contains("一次函数练习 初二(1)班 已交2人 未交0人 初中数学 答案已发布"));
        assertTrue(jobs, jobs.contains("第一章练习 初二(1)班 已交1人 未交1人 初中数学 答案未发布"));
    }

    @Test
    public void checkedStudentsAreRemovedFromTheClass() throws Exception {
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(ClassSession.openClassList(), 0);
        StudentListFragment students = room.studentListFragment;
        // The first tap on the edit button switches the list to selection mode and relabels the
        // button as delete.
        students.editView.performClick();
        assertEquals("删除", students.editView.getText().toString());
        // Checks the second student only; the second tap on the button then removes the checked
        // students.
        clickItem(students.listView, 1);
        students.editView.performClick();
        await("the removal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ClassSession.room(api, "3001").getJSONArray("members").size() == 1;
            }
        });
        // Member 5001 belongs to the first student, who was not checked and so must stay.
        assertEquals("5001", ClassSession.room(api, "3001").getJSONArray("members").getJSONObject(0).getString("classinfoid"));
        assertEquals(1, students.getSudentCount());
        // The fragment marks its data as changed once a removal succeeds.
        assertTrue(students.dataChanged);
    }

    @Test
    public void aStudentFoundByMobileIsAddedAndListedInTheClass() throws Exception {
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(ClassSession.openClassList(), 0);
        final StudentListFragment students = room.studentListFragment;
        students.addView.performClick();
        Intent intent = awaitScreen(AddStudentActivity.class);
        AddStudentActivity add = ClassSession.build(AddStudentActivity.class, intent);
        final AddStudentByAccountFragment byAccount = (AddStudentByAccountFragment) ClassSession.tab(add, AddStudentByAccountFragment.class);
        // A mobile number that belongs to no member of class 3001, so exactly one result comes
        // back and it can be added.
        search(add, byAccount, "13900000003");
        ListView found = (ListView) byAccount.getView().findViewById(R.id.lv);
        // Runs of two or more spaces are collapsed into one so the check doesn't depend on padding
        // inside the row's texts.
        assertEquals("赵刚 13900000003 男 添加", rows(found).trim().replaceAll("  +", " "));
        // The add button in a freshly inflated row acts on the first result, the same one as the
        // row shown on screen.
        found.getAdapter().getView(0, null, found).findViewById(R.id.add_into_class_room).performClick();
        await("the student added", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The result's join flag turns true only after the server accepts the add.
                return byAccount.results.get(0).isIs_join();
            }
        });
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONArray members = ClassSession.room(api, "3001").getJSONArray("members");
        // The new member is appended after the class's two existing members, at index 2.
        assertEquals("2003", members.getJSONObject(2).getString("student_id"));

        // The back key must finish the add screen, so its result can be returned to the class.
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(add.isFinishing());
        ClassSession.returnTo(room, intent, add);
        await("the new student in the class's list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The class reloads its students after the add screen returns, growing from two to
                // three.
                return students.getSudentCount() == 3;
            }
        });
        assertTrue(rows(students.listView).contains("赵刚"));
    }

    @Test
    public void aStudentFromTheAddressBookIsAddedToTheClass() throws Exception {
        // Row 1 is class 3002, which has a single member and so can still take the first contact.
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(ClassSession.openClassList(), 1);
        room.studentListFragment.addView.performClick();
        AddStudentActivity add = ClassSession.build(AddStudentActivity.class, awaitScreen(AddStudentActivity.class));
        final AddStudentByContactsFragment contacts = (AddStudentByContactsFragment) ClassSession.tab(add, AddStudentByContactsFragment.class);
        await("the address book", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The address book tab loads its two contacts on its own, so it needs its own
                // wait.
                return contacts.contacts.size() == 2;
            }
        });
        ListView list = (ListView) contacts.getView().findViewById(R.id.lv);
        View first = list.getAdapter().getView(0, null, list);
        // Only the first row is checked; splitting on newlines drops the second contact's row.
        assertEquals("李明 13900000001 男 添加", rows(list).split("\n")[0].trim().replaceAll("  +", " "));
        first.findViewById(R.id.add_into_class_room).performClick();
        await("the student added", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return contacts.contacts.get(0).isIs_join();
            }
        });
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The added contact follows the class's single existing member, at index 1.
        assertEquals("2001", ClassSession.room(api, "3002").getJSONArray("members").getJSONObject(1).getString("student_id"));
    }

    @Test
    public void aStudentAlreadyInTheClassIsRefusedWithTheServersMessage() throws Exception {
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(ClassSession.openClassList(), 0);
        room.studentListFragment.addView.performClick();
        AddStudentActivity add = ClassSession.build(AddStudentActivity.class, awaitScreen(AddStudentActivity.class));
        final AddStudentByAccountFragment byAccount = (AddStudentByAccountFragment) ClassSession.tab(add, AddStudentByAccountFragment.class);
        // This account belongs to a student already in class 3001, so the server refuses the add.
        search(add, byAccount, "s2002");
        ListView found = (ListView) byAccount.getView().findViewById(R.id.lv);
        found.getAdapter().getView(0, null, found).findViewById(R.id.add_into_class_room).performClick();
        await("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal shows the server's own message as a toast.
                return "该学生已在班级中".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(2, ClassSession.room(api, "3001").getJSONArray("members").size());
        // On refusal the member count stays at 2 and the result is not marked as joined.
        assertFalse(byAccount.results.get(0).isIs_join());
    }

    @Test
    public void theTeachersRemarkOnAStudentIsChangedFromTheStudentsDetail() throws Exception {
        ClassroomJobAndStudentlistActivity room = ClassSession.openClass(ClassSession.openClassList(), 0);
        // Row 0 is the first student, whose detail shows the remark stored for that member.
        clickItem(room.studentListFragment.listView, 0);
        Intent intent = awaitScreen(StudentDetailActivity.class);
        StudentDetailActivity detail = ClassSession.build(StudentDetailActivity.class, intent);
        TextView remark = (TextView) detail.findViewById(R.id.remark);
        assertEquals("数学课代表", remark.getText().toString());
        assertEquals("李明", ((TextView) detail.findViewById(R.id.name)).getText().toString());

        remark.performClick();
        Intent editIntent = awaitScreen(UpdateRemarkStudentActivity.class);
        final UpdateRemarkStudentActivity edit = ClassSession.build(UpdateRemarkStudentActivity.class, editIntent);
        // The surrounding spaces test that the remark is trimmed before saving, since the server
        // must store it without them.
        edit.remarkEdit.setText(" 物理课代表 ");
        edit.findViewById(R.id.save_tv).performClick();
        await("the remark saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("物理课代表", ClassSession.room(api, "3001").getJSONArray("members").getJSONObject(0).getString("s_back"));
        // The detail screen takes the new remark from the edit screen's result, without reloading
        // or showing a toast.
        ClassSession.returnTo(detail, editIntent, edit);
        assertEquals("物理课代表", remark.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Types the account into the search field and presses enter. */
    private static void search(AddStudentActivity add, final AddStudentByAccountFragment byAccount, String account)
            throws Exception {
        // Searches from the account tab's field; the enter key starts the search.
        EditText search = (EditText) byAccount.getView().findViewById(R.id.et);
        search.setText(account);
        search.requestFocus();
        // The shadow activity must also report the field as focused for the key event to go to it.
        shadowOf(add).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await("the student found", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each search in these tests must find exactly one student, and the tests read
                // that result at index 0.
                return byAccount.results.size() == 1;
            }
        });
    }
}
