/*
 * Turns a date chosen in a picker dialog into two strings on the homework-arranging screen: a
 * stored hyphenated value, and a year-month-day label shown in the date input.
 */
package com.solteto.teacher.pages;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.solteto.teacher.utils.LogUtils;

class ArrangeHomeWorkDateListener implements DatePickerDialog.OnDateSetListener {
    final ArrangeHomeWorkActivity activity;

    ArrangeHomeWorkDateListener(ArrangeHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        LogUtils.e("ykl", year + "-" + (monthOfYear + 1) + "-"
                + dayOfMonth);
        // The picker's month is zero-based, so monthOfYear 0 is written as 1. Neither day nor
        // month is zero-padded.
        activity.homeWorkType = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
    activity.dateInput.setText(year + "年" + (monthOfYear + 1) + "月"
                + dayOfMonth + "日");
    }
}
