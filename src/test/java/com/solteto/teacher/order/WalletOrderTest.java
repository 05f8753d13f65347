/*
 * Covers the teacher's tutoring orders from the Me tab: listing unfinished and finished orders,
 * searching by mobile, cancelling an unpaid order, booking lessons, and cancelling, calling about
 * and moving a lesson. Tests build each screen with WalletSession.build from the intent the
 * previous screen started, and wait for a known name or text as the sign that data has loaded.
 * They then check the rows the API server keeps, read through WalletSession.row. The details
 * helper walks the shown list to the named student, and lesson builds on it to reach one lesson of
 * 李明's order.
 */
package com.solteto.teacher.order;

import static com.solteto.teacher.WalletSession.awaitDialog;
import static com.solteto.teacher.WalletSession.awaitText;
import static com.solteto.teacher.WalletSession.awaitToast;
import static com.solteto.teacher.WalletSession.clickPositive;
import static com.solteto.teacher.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.AppTestSupport;
import com.solteto.teacher.WalletSession;
import com.solteto.teacher.activity.BookingClassActivity;
import com.solteto.teacher.school.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

import apistub.ApiServer;

/** A tall screen, so that the order list shows all its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WalletOrderTest {

    private ApiServer api;

    @Before
    public void logIn() throws Exception {
        api = WalletSession.start();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private OrderActivity openOrders() throws Exception {
        OrderActivity orders = WalletSession.build(open(AppTestSupport.meTab(), R.id.my_order_fragment_content_of_myfragment));
        // 张红's order is on the default unfinished tab, so her name shows the first list has
        // loaded.
        awaitText(orders, "张红");
        return orders;
    }

    /** Taps the order of this student in the list shown and opens its details. */
    private OrderDetailsActivity details(OrderActivity orders, String student) throws Exception {
        // Only the first fragment is searched, so the wanted order must be on the tab currently
        // shown.
        OrderFragment list = (OrderFragment) orders.fragments.get(0);
        for (int i = 0; i < list.orders.size(); i++) {
            // With the header shift, the order at i = 2 is clicked at position 3.
            if (student.equals(list.orders.get(i).getName())) {
                // The list's first row is the pull-to-refresh header.
                list.listView.getRefreshableView().performItemClick(null, i + 1, i + 1);
                Intent intent = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the details");
                OrderDetailsActivity details = WalletSession.build(intent);
                awaitText(details, student);
                return details;
            }
        }
        // Reached when no order on the shown tab has that name.
        throw new AssertionError("no order of " + student);
    }

    private JSONObject order(String id) {
        // Finds the row of the server's wallet_tutor_orders table whose orders_id equals id.
        return WalletSession.row(api, "wallet_tutor_orders", "orders_id", id);
    }

    @Test
    public void myOrdersAreListedUnfinishedAndFinished() throws Exception {
        OrderActivity orders = openOrders();
        String unfinished = AppTestSupport.texts(orders);
        assertTrue(unfinished, unfinished.contains("李明\n") && unfinished.contains("未完成"));
        assertTrue(unfinished, unfinished.contains("未付款"));
        // The default tab holds unfinished orders, so 赵刚's finished order is absent.
        assertFalse(unfinished.contains("赵刚"));

        ((RadioButton) orders.findViewById(R.id.fragment_message_rb_right)).setChecked(true);
        // Checking the right-hand radio button switches to the finished tab, and 赵刚 appearing
        // shows it has loaded.
        awaitText(orders, "赵刚");
        String finished = AppTestSupport.texts(orders);
        assertTrue(finished, finished.contains("初三物理冲刺") && finished.contains("订单完成"));
        assertFalse(finished.contains("张红"));
    }

    @Test
    public void theFinishedTabShowsFinishedOrdersWhenTheTeacherComesBack() throws Exception {
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class,
                open(AppTestSupport.meTab(), R.id.my_order_fragment_content_of_myfragment)).setup();
        final OrderActivity orders = screen.get();
        awaitText(orders, "张红");
        ((RadioButton) orders.findViewById(R.id.fragment_message_rb_right)).setChecked(true);
        awaitText(orders, "赵刚");
        // The fragment is kept by identity, so the await below can tell when the list has been
        // replaced after the restart.
        final Object finished = orders.fragments.get(0);

        // A full stop-and-restart cycle, as when the teacher leaves the app and comes back.
        screen.pause().stop().restart().start().resume();
        AppTestSupport.await("the list reloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return orders.fragments.get(0) != finished;
            }
        });
        String shown = AppTestSupport.texts(orders);
        assertTrue(shown, shown.contains("赵刚"));
        // The finished tab is still the one shown after coming back, so 张红's unfinished order is
        // absent.
        assertFalse(shown, shown.contains("张红"));
    }

    @Test
    public void anOrderIsFoundByTheStudentsMobile() throws Exception {
        OrderActivity orders = openOrders();
        EditText query = (EditText) orders.findViewById(R.id.teacher_query);
        // The query field is focused, then the enter key submits the mobile typed into it.
        shadowOf(orders).setCurrentFocus(query);
        query.setText("13900000003");
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        awaitText(orders, "赵刚");
        String found = AppTestSupport.texts(orders);
        // Only 赵刚's order matches the number, so the other students drop out of the list.
        assertFalse(found, found.contains("张红") || found.contains("李明"));
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        OrderDetailsActivity details = details(openOrders(), "张红");
        awaitText(details, "未约:2课时");
        details.findViewById(R.id.title_tool_bt).performClick();
        AppTestSupport.await("the order closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The server row's orderStatus turning BX is the sign that the cancellation went
                // through.
                return "BX".equals(order("20261208002").getString("orderStatus"));
            }
        });
    }

    @Test
    public void lessonsAreBookedOnAPaidOrder() throws Exception {
        OrderDetailsActivity details = details(openOrders(), "李明");
        awaitText(details, "未约:6.0课时");
        assertTrue(AppTestSupport.texts(details).contains("第1次"));
        BookingClassActivity booking = WalletSession.build(open(details, R.id.but_booking_order_detail_activity));
        awaitText(booking, "剩余课时：6");
        booking.findViewById(R.id.add_booking_class).performClick();
        // One added slot takes 0.5 lesson-hours, so 6 becomes 5.5; the slot is 08:00-08:30, as
        // asserted below.
        awaitText(booking, "剩余课时：5.5");
        booking.findViewById(R.id.right_btn_in_base_activity).performClick();
        awaitToast("保存成功");
        assertTrue(booking.isFinishing());

        JSONArray lessons = api.data().getJSONArray("wallet_lessons");
        JSONObject lesson = lessons.getJSONObject(lessons.size() - 1);
        assertEquals("20261201001", lesson.getString("orders_id"));
        // The lesson is booked for today, formatted the way the server stores course_date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), lesson.getString("course_date"));
        assertEquals("08:00-08:30", lesson.getString("course_time"));
        // A newly booked lesson starts with course_state 0.
        assertEquals("0", lesson.getString("course_state"));
    }

    @Test
    public void aBookingHoldingOneTimeTwiceIsRefused() throws Exception {
        OrderDetailsActivity details = details(openOrders(), "李明");
        awaitText(details, "未约:6.0课时");
        BookingClassActivity booking = WalletSession.build(open(details, R.id.but_booking_order_detail_activity));
        awaitText(booking, "剩余课时：6");
        int before = api.data().getJSONArray("wallet_lessons").size();
        booking.findViewById(R.id.add_booking_class).performClick();
        // Two clicks add two slots at the same time, so saving is refused with a toast and the
        // server's lesson count stays the same.
        booking.findViewById(R.id.add_booking_class).performClick();
        booking.findViewById(R.id.right_btn_in_base_activity).performClick();
        awaitToast("所约课程的时间互相冲突");
        assertEquals(before, api.data().getJSONArray("wallet_lessons").size());
    }

    private OrderWaitActivity lesson(String number) throws Exception {
        OrderDetailsActivity details = details(openOrders(), "李明");
        awaitText(details, "第1次");
        ListView lessons = (ListView) details.findViewById(R.id.ing_detail_lv);
        // Lesson numbers start at 1 and list positions at 0, so lesson("2") clicks position 1.
        lessons.performItemClick(null, Integer.parseInt(number) - 1, 0);
        OrderWaitActivity wait = WalletSession.build(AppTestSupport.awaitStarted(
                shadowOf(RuntimeEnvironment.getApplication()), "the lesson"));
        // Waits for the date of lesson 2, the lesson every test here opens.
        awaitText(wait, "2026-12-19\t\t(周六)");
        return wait;
    }

    @Test
    public void aLessonToComeIsCancelled() throws Exception {
        OrderWaitActivity wait = lesson("2");
        assertTrue(AppTestSupport.texts(wait).contains("待上课"));
        wait.findViewById(R.id.but_cancle_class_order_wait_activity).performClick();
        // Cancelling asks for confirmation, and the positive button confirms it.
        clickPositive(awaitDialog(null));
        awaitToast("取消课程成功");
        assertTrue(wait.isFinishing());
        // Cancelling removes the server's lesson row 662 entirely.
        assertNull(WalletSession.row(api, "wallet_lessons", "curr_detail_id", "662"));
    }

    @Test
    public void theContactButtonOfALessonDialsTheStudent() throws Exception {
        OrderWaitActivity wait = lesson("2");
        wait.findViewById(R.id.but_contact_order_wait_activity).performClick();
        Intent call = AppTestSupport.awaitStarted(shadowOf(RuntimeEnvironment.getApplication()), "the call");
        // The dial intent carries the mobile stored for 李明 in the server's students table.
        assertEquals("tel:" + WalletSession.row(api, "students", "full_name", "李明").getString("mobile"),
                call.getDataString());
    }

    @Test
    public void aLessonToComeIsMovedToAnotherTime() throws Exception {
        OrderWaitActivity wait = lesson("2");
        EditClassStudyTimeActivity edit = WalletSession.build(open(wait, R.id.but_update_class_order_wait_activity));
        awaitText(edit, "原上课时间：2026-12-19 19:00-21:00");
        ((com.solteto.teacher.wheel.TosAdapterView<?>) edit.findViewById(R.id.wheel_start_edit_class)).setSelection(24);
        ((com.solteto.teacher.wheel.TosAdapterView<?>) edit.findViewById(R.id.wheel_end_edit_class)).setSelection(28);
        // Saving sends the times chosen on the two wheels, positions 24 and 28, which the server
        // stores as 18:00-20:00.
        edit.findViewById(R.id.right_btn_in_base_activity).performClick();
        awaitToast("课程修改成功");
        JSONObject lesson = WalletSession.row(api, "wallet_lessons", "curr_detail_id", "662");
        assertEquals("2026-12-19", lesson.getString("course_date"));
        assertEquals("18:00-20:00", lesson.getString("course_time"));
        // Moving a lesson keeps its date and its course_state of 0.
        assertEquals("0", lesson.getString("course_state"));
    }
}
