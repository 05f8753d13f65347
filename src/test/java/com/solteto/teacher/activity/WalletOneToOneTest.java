/*
 * Drives the one-to-one course hub reached from the me tab: listing and deleting a course through
 * its long-press menu, adding a course, the zero-price check, the back-key warning, and editing a
 * course. Each screen is built by WalletSession.build from an Intent that a click started, usually
 * through AppTestSupport.open. Results are checked on screen and in the server's wallet_courses
 * rows, which are looked up by course name. A saved new course ends in the certification dialog,
 * so those tests wait for that dialog before they read the server.
 */
package com.solteto.teacher.activity;

import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.awaitToast;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WalletOneToOneTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * Waits for the seeded course "初二数学同步提高" so that the hub's list has come from the server
     * before it is used.
     */
    private OneToOneActiviyt openHub() throws Exception {
        OneToOneActiviyt hub = WalletSession.build(open(AppTestSupport.meTab(),
                R.id.one_to_one_fragment_content_of_myfragment));
        awaitText(hub, "初二数学同步提高");
        return hub;
    }

    /** Long-presses the course row with this name and picks an action ("编辑" 0, "删除" 1). */
    private void courseAction(OneToOneActiviyt hub, String name, int action) throws Exception {
        // Found by walking the view tree, so the list's id is not needed.
        ExpandableListView list = findExpandable(hub.getWindow().getDecorView());
        // Only attached rows are searched; the child index i is passed as both position and id to
        // the long-click listener.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.tv_name_items_parents_class_list_fragment);
            if (title != null && name.equals(title.getText().toString())) {
                list.getOnItemLongClickListener().onItemLongClick(list, row, i, i);
                AlertDialog menu = (AlertDialog) awaitDialog(null);
                // clickOnItem picks the menu entry at the index given as action.
                shadowOf(menu).clickOnItem(action);
                // Idling runs the work queued by the menu choice before the caller checks
                // anything.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no course row " + name);
    }

    /**
     * Depth-first search; returns the first ExpandableListView found, or null when there is none.
     */
    private static ExpandableListView findExpandable(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findExpandable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The new course form, its class ways in, with 初三 物理 picked. */
    private ClassAddNewActivity newCourseForm() throws Exception {
        ClassAddNewActivity add = WalletSession.build(open(openHub(), R.id.add_new_class_list));
        final ListView ways = (ListView) add.findViewById(R.id.teach_method_lv);
        AppTestSupport.await("the grades and the class ways", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three rows in the ways list mean the class ways have been loaded and shown.
                return ways.getChildCount() == 3;
            }
        });
        // Opens the grade popup; popupWindow and subListView are read directly from the activity's
        // fields.
        add.findViewById(R.id.tv_class_set_class_add_activity).performClick();
        ListView grades = (ListView) add.popupWindow.getContentView().findViewById(R.id.listview_popupwindow);
        // Grade position 2 is picked, then subject position 3 in the sub list; both clicks pass a
        // null view.
        grades.performItemClick(null, 2, 2);
        add.subListView.performItemClick(null, 3, 3);
        return add;
    }

    /**
     * Sets 8 as the class count, 9.5 as the discount and the introduction text.
     */
    private static void describe(ClassAddNewActivity add) {
        ((EditText) add.findViewById(R.id.ed_total_class_class_add)).setText("8");
        ((EditText) add.findViewById(R.id.ed_class_decount_class_add)).setText("9.5");
        ((EditText) add.findViewById(R.id.ed_class_intro_class_add)).setText("中考物理一对一在线辅导");
    }

    /**
     * Waits for a showing dialog with non-empty message text, so a dialog without message text is
     * passed over.
     */
    private static void awaitCertificationDialog() throws Exception {
        AppTestSupport.await("the certification dialog", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // A dialog whose layout has no android.R.id.message gives null and keeps the wait
                // going.
                TextView message = d == null ? null : (TextView) d.findViewById(android.R.id.message);
                return message != null && d.isShowing() && message.getText().length() > 0;
            }
        });
    }

    /**
     * The server row whose goodsName equals the name, or null when there is none.
     */
    private JSONObject course(String name) {
        return WalletSession.row(api, "wallet_courses", "goodsName", name);
    }

    @Test
    public void theHubListsMyCoursesAndDeletesOne() throws Exception {
        OneToOneActiviyt hub = openHub();
        awaitText(hub, "初三物理冲刺");
        courseAction(hub, "初三物理冲刺", 1);
        final OneToOneActiviyt screen = hub;
        AppTestSupport.await("the course gone from the list", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until no view on the screen shows the name, not only the list rows.
                return !AppTestSupport.texts(screen).contains("初三物理冲刺");
            }
        });
        // The deleted course is gone from the server while the other seeded course is still there.
        assertNull(course("初三物理冲刺"));
        assertEquals("初二数学同步提高", course("初二数学同步提高").getString("goodsName"));
    }

    @Test
    public void aNewCourseIsSavedThenTheUncertifiedTeacherIsAskedToCertify() throws Exception {
        ClassAddNewActivity add = newCourseForm();
        ListView ways = (ListView) add.findViewById(R.id.teach_method_lv);
        assertEquals("初三物理", ((EditText) add.findViewById(R.id.tv_class_name_class_add_activity)).getText().toString());

        ((CheckBox) ways.getChildAt(2).findViewById(R.id.cb)).setChecked(true);
        ((EditText) ways.getChildAt(2).findViewById(R.id.money_et)).setText("90");
        describe(add);
        add.findViewById(R.id.but_ensure_add_class_activity).performClick();

        // The seeded teacher's profile check is "2" (not passed). A progress dialog may show first.
        awaitCertificationDialog();
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("你的个人信息未通过审核，请重新完善个人信息", WalletSession.message(gate));
        JSONObject course = course("初三物理");
        // Grade position 2 from the popup is stored on the server as grade_id "9".
        assertEquals("9", course.getString("grade_id"));
        assertEquals("物理", course.getString("subject_name"));
        // The third way is the only one checked, so it is the first and only entry of class_way.
        assertEquals("在线授课", course.getJSONArray("class_way").getJSONObject(0).getString("class_way_name"));
        assertEquals("90", course.getJSONArray("class_way").getJSONObject(0).getString("class_price"));
    }

    @Test
    public void aZeroPriceStopsTheNewCourseUntilItIsCorrected() throws Exception {
        ClassAddNewActivity add = newCourseForm();
        ListView ways = (ListView) add.findViewById(R.id.teach_method_lv);
        ((CheckBox) ways.getChildAt(2).findViewById(R.id.cb)).setChecked(true);
        EditText price = (EditText) ways.getChildAt(2).findViewById(R.id.money_et);
        price.setText("0");
        describe(add);
        add.findViewById(R.id.but_ensure_add_class_activity).performClick();
        // A price of "0" is refused on the device with this toast.
        awaitToast("价格需要为非零数字");

        // The same form saves on the second click once the price is set to 90.
        price.setText("90");
        add.findViewById(R.id.but_ensure_add_class_activity).performClick();
        awaitCertificationDialog();
        assertEquals("90", course("初三物理").getJSONArray("class_way").getJSONObject(0).getString("class_price"));
    }

    @Test
    public void backOnTheNewCourseFormAsksBeforeLeavingAndKeepsAFormThatCantBeSaved() throws Exception {
        ClassAddNewActivity add = WalletSession.build(open(openHub(), R.id.add_new_class_list));
        // A full back press is a down event followed by an up event.
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        add.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("放弃保存编辑的数据吗？", WalletSession.message(warning));
        // The warning alone does not close the form.
        assertFalse(add.isFinishing());

        // Confirming does not leave either: the form has no course name, so a toast asks for it
        // and the form stays open.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitToast("请填写课程名称");
        assertFalse(add.isFinishing());
    }

    @Test
    public void aCourseIsEdited() throws Exception {
        OneToOneActiviyt hub = openHub();
        courseAction(hub, "初二数学同步提高", 0);
        // The edit screen's Intent is taken from the application's started-activity list.
        Intent edit = AppTestSupport.awaitStarted(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()), "the edit screen");
        ClassUpdateActivity update = WalletSession.build(edit);
        final ListView ways = (ListView) update.findViewById(R.id.teach_method_lv);
        AppTestSupport.await("the class ways", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ways.getChildCount() == 3;
            }
        });
        EditText homePrice = (EditText) ways.getChildAt(0).findViewById(R.id.money_et);
        // The first way holds the seeded price 120; the test raises it to 130, unchecks the third
        // way and changes the discount to 8.5.
        assertEquals("120", homePrice.getText().toString());
        homePrice.setText("130");
        ((CheckBox) ways.getChildAt(2).findViewById(R.id.cb)).setChecked(false);
        ((EditText) update.findViewById(R.id.ed_class_decount_class_add)).setText("8.5");
        update.findViewById(R.id.but_ensure_add_class_activity).performClick();
        awaitToast("修改授课科目成功");

        JSONObject course = course("初二数学同步提高");
        assertEquals("8.5", course.getString("classDiscount"));
        // One way remains on the server after the third is unchecked, and it carries the new price
        // 130.
        assertEquals(1, course.getJSONArray("class_way").size());
        assertEquals("130", course.getJSONArray("class_way").getJSONObject(0).getString("class_price"));
    }
}
