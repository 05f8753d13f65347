/*
 * Lets the teacher move one lesson. onCreate reads the Schedule extra, buildLists fills 90 dates
 * and the half-hour times, and the three wheels are preset to the lesson's present date and times.
 * All three wheels share one WheelItemSelectListener, and refreshTimeSelection writes the chosen
 * date and time in words. onClick checks that the end is after the start and that something
 * changed. It then wraps the choice in one UpdateClassBean, shows a progress dialog and calls
 * ApiRequests.EditClass with an EditCourseCallback. The lists must be filled before the adapters
 * are set, because wheel positions index into them.
 */
package com.solteto.teacher.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.model.json.bean.Schedule;
import com.solteto.teacher.model.json.bean.UpdateClassBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.wheel.TosAdapterView;
import com.solteto.teacher.wheel.WheelTextAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 修改一次课的上课时间：用滚轮选日期、开始和结束时间，保存后提交给服务器。
 * Opened from OrderWaitActivity with the lesson in the "schedule" extra.
 */
public class EditClassStudyTimeActivity extends BaseActivity implements View.OnClickListener {

    /** Dates offered, counted from today. */
    private static final int DAYS_AHEAD = 90;
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1; Calendar counts Sunday as 1, so entry 0 is Sunday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    Schedule schedule;
    ProgressDialog progressDialog;
    TextView tipView;
    private TextView currentView;
    private TextView selectedView;
    private TosAdapterView<WheelTextAdapter> dateWheel;
    private TosAdapterView<WheelTextAdapter> startWheel;
    private TosAdapterView<WheelTextAdapter> endWheel;
    /**
     * dates and weekDays run in parallel: index i in both lists is the same day.
     */
    private final List<String> dates = new ArrayList<String>();
    private final List<String> weekDays = new ArrayList<String>();
    private final List<String> times = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_class_study_time);
        setTitle("修改上课时间");
        setRightButton("保存", this);
        // The caller must pass a Schedule here; the code below uses it without a null check.
        schedule = (Schedule) getIntent().getSerializableExtra("schedule");

        currentView = (TextView) findViewById(R.id.tv_current_time_edit_class);
        selectedView = (TextView) findViewById(R.id.tv_selected_time_edit_class);
        tipView = (TextView) findViewById(R.id.tv_tip_edit_class);
        dateWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.wheel_date_edit_class);
        startWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.wheel_start_edit_class);
        endWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.wheel_end_edit_class);

        currentView.setText("原上课时间：" + StringUtils.nullStrToEmpty(schedule.getShow_date()) + " "
                + StringUtils.nullStrToEmpty(schedule.getCourse_time()));
        buildLists();

        // Labels follow the order of dates, so one wheel position indexes dates, weekDays and the
        // labels alike; a Sunday's label ends in " 周日".
        List<String> dateLabels = new ArrayList<String>();
        for (int i = 0; i < dates.size(); i++) {
            dateLabels.add(dates.get(i) + " 周" + weekDays.get(i));
        }
        WheelItemSelectListener listener = new WheelItemSelectListener(this);
        dateWheel.setOnItemSelectedListener(listener);
        startWheel.setOnItemSelectedListener(listener);
        endWheel.setOnItemSelectedListener(listener);
        dateWheel.setAdapter(new WheelTextAdapter(this, dateLabels));
        startWheel.setAdapter(new WheelTextAdapter(this, times));
        endWheel.setAdapter(new WheelTextAdapter(this, times));

        // The wheels start on the lesson's present date and time where they are offered.
        int dateIndex = dates.indexOf(schedule.getShow_date());
        // If indexOf returns -1 (a date before today, more than 90 days ahead, or null), the wheel
        // falls back to today at position 0.
        dateWheel.setSelection(dateIndex < 0 ? 0 : dateIndex);
        // A course_time of "08:00-10:00" gives a start index of 4 and an end index of 8, since
        // times begins at 06:00 and rises in 30-minute steps.
        String[] range = splitTime(schedule.getCourse_time());
        int startIndex = times.indexOf(range[0]);
        int endIndex = times.indexOf(range[1]);
        startWheel.setSelection(startIndex < 0 ? 0 : startIndex);
        endWheel.setSelection(endIndex < 0 ? 0 : endIndex);
        // Fills the new-time text from the preset positions; it returns early if any wheel reports
        // a negative position.
        refreshTimeSelection();
        // The tip stays hidden until onClick rejects a choice through showTip.
        tipView.setVisibility(View.INVISIBLE);
    }

    /** Dates from today on, and the times of day in half hours from 06:00 to 23:00. */
    private void buildLists() {
        // Uses the same yyyy-MM-dd form that the date comparisons need, so a date matches
        // schedule.getShow_date only when that value is written in this form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAYS_AHEAD; i++) {
            dates.add(format.format(calendar.getTime()));
            weekDays.add(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            // Adding days on the Calendar carries over month and year ends, so 31 January plus one
            // day gives 1 February.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Runs from minute 360 to minute 1380 in steps of 30, giving 35 entries from "06:00" to
        // "23:00".
        for (int minutes = 6 * 60; minutes <= 23 * 60; minutes += 30) {
            times.add(String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60));
        }
    }

    /** "08:00-10:00" gives {"08:00", "10:00"}; a missing part is "". */
    private static String[] splitTime(String courseTime) {
        String[] range = {"", ""};
        if (!StringUtils.isEmpty(courseTime)) {
            // Only the first two parts count: "08:00-10:00-11:00" keeps 08:00 and 10:00. With no
            // dash, range[1] stays "", which indexOf never finds in times, so the end wheel falls
            // back to position 0.
            String[] parts = courseTime.trim().split("-");
            range[0] = parts[0].trim();
            if (parts.length > 1) {
                range[1] = parts[1].trim();
            }
        }
        return range;
    }

    String selectedDate() {
        // Relies on the wheel position being a valid index into dates; refreshTimeSelection checks
        // for negative positions before calling this.
        return dates.get(dateWheel.getSelectedItemPosition());
    }

    String selectedTime() {
        // Positions 4 and 8 give "08:00-10:00", the same form that splitTime reads.
        return times.get(startWheel.getSelectedItemPosition()) + "-" + times.get(endWheel.getSelectedItemPosition());
    }

    /** Shows the date and time the wheels stand on. */
    void refreshTimeSelection() {
        if (dateWheel.getSelectedItemPosition() < 0 || startWheel.getSelectedItemPosition() < 0
                || endWheel.getSelectedItemPosition() < 0) {
            return;
        }
        selectedView.setText("新上课时间：" + selectedDate() + " (周"
                + weekDays.get(dateWheel.getSelectedItemPosition()) + ") " + selectedTime());
    }

    private void showTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // setRightButton registered this listener on the save button; all other clicks are
        // ignored.
        if (v.getId() != R.id.right_btn_in_base_activity) {
            return;
        }
        // Comparing positions works because times is in ascending order; equal positions would
        // mean a zero-length lesson, so they are refused too.
        if (endWheel.getSelectedItemPosition() <= startWheel.getSelectedItemPosition()) {
            showTip("结束时间须晚于开始时间");
            return;
        }
        String date = selectedDate();
        String time = selectedTime();
        // Compares against the original strings, so a stored course_time such as "08:00 - 10:00"
        // counts as changed even when the wheels stand on the same times, because splitTime trims
        // the spaces but this comparison does not.
        if (date.equals(schedule.getShow_date()) && time.equals(schedule.getCourse_time())) {
            showTip("请选择新的上课时间");
            return;
        }
        UpdateClassBean updateClass = new UpdateClassBean();
        updateClass.setCurr_det_id(String.valueOf(schedule.getCurr_det_id()));
        updateClass.setCourse_date(date);
        updateClass.setCourse_time(time);
        // A list with one entry, since EditClass takes a list of lessons.
        List<UpdateClassBean> classInfo = new ArrayList<UpdateClassBean>();
        classInfo.add(updateClass);
        progressDialog = new ProgressDialog(this);
        // Touching outside the dialog does not close it while the request runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("正在提交...");
        progressDialog.show();
        // The lesson's detail id is the only id this screen holds.
        ApiRequests.EditClass(classInfo, String.valueOf(schedule.getCurr_det_id()),
                new EditCourseCallback(this, this));
    }
}
