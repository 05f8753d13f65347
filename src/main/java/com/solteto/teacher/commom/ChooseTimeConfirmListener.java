/*
 * Turns the three wheel positions of a time picker into one moment and reports it. The date wheel
 * index picks a Date from dates, and the hour and minute wheels pick values from their arrays. The
 * result goes to the callback both as formatted text and as milliseconds.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

import com.solteto.teacher.commom.view.wheel.WheelView;
import com.solteto.teacher.utils.DateUtils;

import java.util.Date;
import java.util.List;

final class ChooseTimeConfirmListener implements View.OnClickListener {
    final Dialog dialog;
    final List dates;
    final WheelView dateWheel;
    final int[] hours;
    final WheelView hourWheel;
    final int[] minutes;
    final WheelView minuteWheel;
    final InputResultCallback listener;

    ChooseTimeConfirmListener(Dialog dialog,
                                  List dates,
                                  WheelView dateWheel,
                                  int[] hours,
                                  WheelView hourWheel,
                                  int[] minutes,
                                  WheelView minuteWheel,
                                  InputResultCallback listener) {
        this.dialog = dialog;
        this.dates = dates;
        this.dateWheel = dateWheel;
        this.hours = hours;
        this.hourWheel = hourWheel;
        this.minutes = minutes;
        this.minuteWheel = minuteWheel;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        // The Date taken from the list is changed in place, so that list entry keeps the chosen
        // hour and minute afterwards.
        Date date = (Date) dates.get(dateWheel.getCurrentItem());
        int hour = hours[hourWheel.getCurrentItem()];
        date.setHours(hour);
        int minute = minutes[minuteWheel.getCurrentItem()];
        date.setMinutes(minute);
        // Seconds are fixed at 59; for example, hour 14 and minute 30 give 14:30:59.
        date.setSeconds(59);

        // The text and the getTime value passed below describe the same changed Date.
        String result = DateUtils.dateToStringCus(date, "yyyy-MM-dd HH:mm:ss");

        if (listener != null) {
            listener.onOk(result, date.getTime());
        }
    }
}
