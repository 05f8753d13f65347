/*
 * Builds a list of lessons for one order and sends it. onCreate fills three wheels: the next 30
 * days, start times every half hour from 08:00 to 21:00, and lengths from 0.5 to 3 hours.
 * BookingItemSelectedListener copies the wheel positions into this activity through
 * onWheelChanged. addLesson reads those positions, checks the length against the remaining class
 * hours kept in bookingInfo, and appends the lesson both to bookingItems for the list and to four
 * parallel string lists that the save request sends. The remaining hours shrink with each added
 * lesson and are shown in totalClassView.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.bean.OrderDetailsBean;
import com.solteto.teacher.model.json.bean.OrderListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.wheel.TosAdapterView;
import com.solteto.teacher.wheel.WheelTextAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Books the lessons of an order: date, start time and length are picked on three wheels and added
 * to the list while class hours remain; "保存" sends the list (ApiRequests.bookingClass).
 * Extras: "orderDetailsBean", "orderListBean".
 */
public class BookingClassActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Number of days offered on the date wheel, starting with today.
     */
    private static final int BOOKING_DAYS = 30;
    private static final String[] WEEK_NAMES = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
    /**
     * Length wheel values in hours; addLesson indexes this array with longPosition and sends the
     * chosen string unchanged.
     */
    private static final String[] LENGTHS = { "0.5", "1", "1.5", "2", "2.5", "3" };

    private OrderDetailsBean orderDetails;
    OrderListBean bookingInfo;
    TextView totalClassView;
    View hintView;
    ProgressDialog saveDialog;
    BookingClassAdapter bookingAdapter;
    List<BookingClassItem> bookingItems = new ArrayList<BookingClassItem>();
    // Sent as they are: one entry per booked lesson, in list order.
    List<String> dateList = new ArrayList<String>();
    List<String> weekList = new ArrayList<String>();
    List<String> timeList = new ArrayList<String>();
    List<String> timeLongList = new ArrayList<String>();

    private TosAdapterView<WheelTextAdapter> dateWheel, timeWheel, longWheel;
    /**
     * dates, weeks and dateLabels share indexes, so datePosition picks the matching entry from all
     * three.
     */
    private final List<String> dates = new ArrayList<String>();
    private final List<String> weeks = new ArrayList<String>();
    private final List<String> dateLabels = new ArrayList<String>();
    private final List<String> times = new ArrayList<String>();
    private EditText messageEt;
    private int datePosition, timePosition, longPosition;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_class);
        setTitle("约课");
        setRightButton("保存", this);
        orderDetails = (OrderDetailsBean) getIntent().getSerializableExtra("orderDetailsBean");
        bookingInfo = (OrderListBean) getIntent().getSerializableExtra("orderListBean");
        // Both extras are needed; without either one the screen closes before any view is set up.
        if (orderDetails == null || bookingInfo == null) {
            finish();
            return;
        }
        // When the order list carries no remaining hours, the order's time length, passed through
        // StringUtils.nullStrToZero, is used in their place.
        if (StringUtils.isEmpty(bookingInfo.getTotal_class())) {
            bookingInfo.setTotal_class(StringUtils.nullStrToZero(orderDetails.getTimeLength()));
        }
        totalClassView = (TextView) findViewById(R.id.total_class_booking_class);
        showTotal();
        hintView = findViewById(R.id.hint_booking_class);
        messageEt = (EditText) findViewById(R.id.message_booking_class);
        findViewById(R.id.add_booking_class).setOnClickListener(this);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < BOOKING_DAYS; i++) {
            dates.add(format.format(day.getTime()));
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one
            // indexes WEEK_NAMES, which starts with 周日.
            weeks.add(WEEK_NAMES[day.get(Calendar.DAY_OF_WEEK) - 1]);
            // substring(5) drops the year and its dash from the yyyy-MM-dd text, leaving month and
            // day before the week name.
            dateLabels.add(dates.get(i).substring(5) + " " + weeks.get(i));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Half-hour steps from 480 to 1260 minutes give 27 start times, 08:00 through 21:00.
        for (int minutes = 8 * 60; minutes <= 21 * 60; minutes += 30) {
            times.add(clock(minutes));
        }
        List<String> lengthLabels = new ArrayList<String>();
        for (String length : LENGTHS) {
            lengthLabels.add(length + "小时");
        }
        BookingItemSelectedListener listener = new BookingItemSelectedListener(this);
        dateWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.date_wheel_booking_class);
        timeWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.time_wheel_booking_class);
        longWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.long_wheel_booking_class);
        dateWheel.setAdapter(new WheelTextAdapter(this, dateLabels));
        timeWheel.setAdapter(new WheelTextAdapter(this, times));
        longWheel.setAdapter(new WheelTextAdapter(this, lengthLabels));
        dateWheel.setOnItemSelectedListener(listener);
        timeWheel.setOnItemSelectedListener(listener);
        longWheel.setOnItemSelectedListener(listener);

        ListView listView = (ListView) findViewById(R.id.lv_booking_class);
        bookingAdapter = new BookingClassAdapter(this, this, bookingItems, R.layout.list_item_booking_class);
        listView.setAdapter(bookingAdapter);
        listView.setOnItemLongClickListener(new BookingClassItemLongClickListener(this));
    }

    private static String clock(int minutes) {
        // Hours wrap past midnight: 21:00 plus 3 hours is 1440 minutes, which prints as 00:00.
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    private void showTotal() {
        totalClassView.setText("剩余课时：" + bookingInfo.getTotal_class());
    }

    /** A wheel came to rest (BookingItemSelectedListener): keeps the three choices. */
    void onWheelChanged() {
        // A negative position is clamped to 0, so addLesson can always index the lists with these
        // values.
        datePosition = Math.max(0, dateWheel.getSelectedItemPosition());
        timePosition = Math.max(0, timeWheel.getSelectedItemPosition());
        longPosition = Math.max(0, longWheel.getSelectedItemPosition());
    }

    @Override
    public void onClick(View v) {
        // Every other view that reaches this listener is treated as the 保存 button.
        if (v.getId() == R.id.add_booking_class) {
            addLesson();
        } else if (bookingItems.isEmpty()) {
            LogUtils.showToastForever(this, "请先添加课程");
        } else {
            saveDialog = DialogUtils.showLoading(this, "正在保存");
            // The four lists are sent as they stand, together with the trimmed message;
            // BookingClassSaveCallback handles the answer.
            ApiRequests.bookingClass(orderDetails, dateList, weekList, timeList, timeLongList,
                    messageEt.getText().toString().trim(), new BookingClassSaveCallback(this, this));
        }
    }

    private void addLesson() {
        // Remaining hours are kept as a string on bookingInfo and parsed afresh for each lesson.
        double remaining = Double.parseDouble(StringUtils.nullStrToZero(bookingInfo.getTotal_class()));
        String timeLong = LENGTHS[longPosition];
        double length = Double.parseDouble(timeLong);
        // A length equal to the remaining hours is still allowed, and it brings the remainder to
        // 0.
        if (length > remaining) {
            LogUtils.showToastForever(this, "剩余课时不足");
            return;
        }
        String start = times.get(timePosition);
        // The start text is HH:mm, so characters 0-1 are the hour and 3-4 the minutes: 08:30 gives
        // 510 minutes, and 1.5 hours adds 90 to make 08:30-10:00.
        int startMinutes = Integer.parseInt(start.substring(0, 2)) * 60 + Integer.parseInt(start.substring(3));
        String time = start + "-" + clock(startMinutes + (int) Math.round(length * 60));
        BookingClassItem item = new BookingClassItem(dates.get(datePosition), weeks.get(datePosition), time, timeLong);
        bookingItems.add(item);
        dateList.add(item.getDate());
        weekList.add(item.getWeeb());
        timeList.add(item.getTime());
        timeLongList.add(item.getTimeLong());
        // Stored back through String.valueOf of a double, so 10 minus 1 is written as 9.0; this
        // text is what showTotal displays and what the next addLesson parses.
        bookingInfo.setTotal_class(String.valueOf(remaining - length));
        showTotal();
        bookingAdapter.notifyDataSetChanged();
    }

    /** One booked lesson. */
    public static class BookingClassItem {
        private final String date;
        private final String weeb;
        private final String time;
        private final String timeLong;

        public BookingClassItem(String date, String weeb, String time, String timeLong) {
            this.date = date;
            this.weeb = weeb;
            this.time = time;
            this.timeLong = timeLong;
        }

        public String getDate() {
            return date;
        }

        public String getWeeb() {
            return weeb;
        }

        public String getTime() {
            return time;
        }

        public String getTimeLong() {
            return timeLong;
        }
    }
}
