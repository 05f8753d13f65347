/*
 * Lets the teacher choose between receiving texts at any time and a quiet period picked on two
 * half-hour wheels. onCreate fills the wheels, reads cached values and asks the server for the
 * stored period; refreshViews records a loaded period in params and turns the wheels to it. The
 * radio buttons resend the values kept in params, while save sends the wheel times; whether
 * messageId is set decides between an add and an update request.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.wheel.TosAdapterView;
import com.solteto.teacher.wheel.WheelTextAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 短信免打扰时段：随时接收短信，或在所选时段内不发短信。
 * The period is kept on the server (one entry); status "1" turns it on, "0" receives at any time.
 */
public class StopMessageTimeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Status values sent to the server; refreshView treats anything but STATUS_ON, null included,
     * as receiving at any time.
     */
    static final String STATUS_ON = "1";
    static final String STATUS_ANYTIME = "0";

    ProgressDialog progressDialog;
    ACache cache;
    /** The period as the server last confirmed it: startTime, endTime, messageStatus, messageId. */
    Map<String, String> params = new HashMap<String, String>();
    /**
     * Working values: the wheels and radio buttons change these, while params keeps the ones last
     * loaded.
     */
    String startTime;
    String endTime;
    String messageStatus;
    String messageId;

    private RadioButton anytimeButton;
    private RadioButton periodButton;
    private View periodLayout;
    private TextView periodView;
    private TosAdapterView<WheelTextAdapter> startWheel;
    private TosAdapterView<WheelTextAdapter> endWheel;
    /**
     * Forty-eight entries, 00:00 to 23:30 every half hour; wheel positions index into this list.
     */
    private final List<String> times = new ArrayList<String>();
    /** True while the wheels are turned by code, so the shown times are not taken from them. */
    private boolean settingWheels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_message_time);
        setTitle("短信免打扰");
        setRightButton("保存", this);

        anytimeButton = (RadioButton) findViewById(R.id.rb_anytime_stop_message);
        periodButton = (RadioButton) findViewById(R.id.rb_period_stop_message);
        periodLayout = findViewById(R.id.ll_period_stop_message);
        periodView = (TextView) findViewById(R.id.tv_period_stop_message);
        startWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.wheel_start_stop_message);
        endWheel = (TosAdapterView<WheelTextAdapter>) findViewById(R.id.wheel_end_stop_message);
        anytimeButton.setOnClickListener(this);
        periodButton.setOnClickListener(this);

        for (int minutes = 0; minutes < 24 * 60; minutes += 30) {
            times.add(String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60));
        }
        // Held true while the adapters are set, so any selection event this causes is ignored by
        // updateSelectedTime.
        settingWheels = true;
        WheelItemSelectedListener listener = new WheelItemSelectedListener(this);
        startWheel.setOnItemSelectedListener(listener);
        endWheel.setOnItemSelectedListener(listener);
        startWheel.setAdapter(new WheelTextAdapter(this, times));
        endWheel.setAdapter(new WheelTextAdapter(this, times));
        settingWheels = false;

        // The last known period shows until the server answers.
        cache = ACache.get(this);
        startTime = cache.getAsString("startTime");
        endTime = cache.getAsString("endTime");
        messageStatus = cache.getAsString("messageStatus");
        messageId = cache.getAsString("messageId");

        progressDialog = DialogHelper.showProgressDialog(this);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
        // The progress dialog is shown again before each later request from onClick and
        // savePeriod.
        ApiRequests.getStopMessageTime(new NoDisturbTimeCallback(this, this));
    }

    /** Shows the loaded period: status, times and the wheels on them; it is the confirmed state. */
    void refreshViews() {
        // params is refreshed first, so it holds the loaded period before the radio buttons reuse
        // it.
        putParams();
        String start = startTime;
        String end = endTime;
        settingWheels = true;
        // Server times such as "22:00:00" are shortened to match the wheel entries; a missing time
        // or one off the half-hour grid gives -1 and the wheel falls back to 00:00.
        int startIndex = times.indexOf(shortTime(start));
        int endIndex = times.indexOf(shortTime(end));
        startWheel.setSelection(startIndex < 0 ? 0 : startIndex);
        endWheel.setSelection(endIndex < 0 ? 0 : endIndex);
        settingWheels = false;
        refreshView();
    }

    /** Shows the status and the period text. */
    void refreshView() {
        // E.g. status "1" checks the period button and shows the wheels; "0" or null checks the
        // anytime button and hides them.
        boolean on = STATUS_ON.equals(messageStatus);
        anytimeButton.setChecked(!on);
        periodButton.setChecked(on);
        periodLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        // The text follows the fields, not the wheels, so a period shows only once both ends are
        // known.
        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
            periodView.setText("未设置免打扰时段");
        } else {
            periodView.setText("免打扰时段：" + shortTime(startTime) + " - " + shortTime(endTime));
        }
    }

    /** Takes the period from the wheels after the user turned one. */
    void updateSelectedTime() {
        // Skipped while code turns the wheels, and while either wheel has no selection, which
        // would index times at -1.
        if (settingWheels || startWheel.getSelectedItemPosition() < 0 || endWheel.getSelectedItemPosition() < 0) {
            return;
        }
        // Only the fields and the text change here; params is left as loaded.
        startTime = times.get(startWheel.getSelectedItemPosition());
        endTime = times.get(endWheel.getSelectedItemPosition());
        periodView.setText("免打扰时段：" + startTime + " - " + endTime);
    }

    private void putParams() {
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("messageStatus", messageStatus);
        params.put("messageId", messageId);
    }

    /** "22:00:00" shows as "22:00". */
    private static String shortTime(String time) {
        // Null and anything of five characters or fewer are returned as they are.
        if (time != null && time.length() > 5) {
            return time.substring(0, 5);
        }
        return time;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_anytime_stop_message:
                // The status changes on screen even when no request follows.
                messageStatus = STATUS_ANYTIME;
                refreshView();
                // Without a stored period nothing is sent: receiving at any time is the default.
                if (!StringUtils.isEmpty(messageId)) {
                    progressDialog.show();
                    // The stored times from params are resent, so switching the period off keeps
                    // its times on the server for a later switch back.
                    ApiRequests.updateStopMessageTime(messageId, params.get("startTime"), params.get("endTime"),
                            messageStatus, new StopMessageTimeAnytimeCallback(this, this));
                }
                break;
            case R.id.rb_period_stop_message:
                messageStatus = STATUS_ON;
                refreshView();
                // A stored period is switched back on as it was; a new one waits for "save".
                if (!StringUtils.isEmpty(messageId) && !STATUS_ON.equals(params.get("messageStatus"))) {
                    progressDialog.show();
                    ApiRequests.updateStopMessageTime(messageId, params.get("startTime"), params.get("endTime"),
                            messageStatus, new StopMessageTimeModifyCallback(this, this));
                }
                break;
            case R.id.right_btn_in_base_activity:
                savePeriod();
                break;
            default:
                break;
        }
    }

    private void savePeriod() {
        // Saving applies only to the period choice; with anytime selected the user is told to pick
        // the period first.
        if (!STATUS_ON.equals(messageStatus)) {
            showToast("请先选择免打扰时段");
            return;
        }
        // Save reads the wheels directly, so a wheel the user never turned still counts at its
        // current position.
        startTime = times.get(startWheel.getSelectedItemPosition());
        endTime = times.get(endWheel.getSelectedItemPosition());
        // Equal times are refused before any request; a start later than the end, e.g. 22:00 to
        // 07:00, is sent unchanged.
        if (startTime.equals(endTime)) {
            showToast("开始时间和结束时间不能相同");
            return;
        }
        progressDialog.show();
        // Without a stored id the period is created, otherwise the existing entry is updated; each
        // path has its own callback.
        if (StringUtils.isEmpty(messageId)) {
            ApiRequests.addStopMessageTime(startTime, endTime, messageStatus,
                    new StopMessageTimeAddCallback(this, this));
        } else {
            ApiRequests.updateStopMessageTime(messageId, startTime, endTime, messageStatus,
                    new StopMessageTimeSaveCallback(this, this));
        }
    }
}
