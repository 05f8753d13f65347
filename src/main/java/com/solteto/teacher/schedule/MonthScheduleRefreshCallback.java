package com.solteto.teacher.schedule;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOneMonthSchedule;
import com.solteto.teacher.utils.JsonUtils;

import java.util.Date;

/**
 * Stores a fetched month (in the fragment while it is the month shown) and, when the current day
 * is today's day of month, selects it again so the day list is refreshed.
 */
class MonthScheduleRefreshCallback extends ResponseCallback{
    final MonthScheduleFragment fragment;
    final int year;
    final int month;
    MonthScheduleRefreshCallback(MonthScheduleFragment monthScheduleFragment, Context context, int i, int j) {
        super(context);
        this.fragment = monthScheduleFragment;
        year = i;
        month = j;
    }

    @Override
    public void onSuccess(String s) {
        JsonOneMonthSchedule schedule = JsonUtils.getObject(s, JsonOneMonthSchedule.class);
        // Key is year and month joined without a separator, so 2015 with 11 and 201 with 511 give
        // the same string.
        fragment.scheduleCache.put((new StringBuilder()).append(year).append(month).toString(), schedule);
        // A month that is no longer shown is only cached.
        if (year != fragment.selectedYear || month != fragment.selectedMonth)
            return;
        fragment.monthSchedule = schedule;
        if(fragment.calendarAdapter!=null)
            fragment.calendarAdapter.refreshScedule(fragment.monthSchedule);
        // Only the day of month is compared, not the month or year.
        if (fragment.currentDay == (new Date()).getDate())
        {
            fragment.onSelect(fragment.currentDay);
            return;
        }
    }
}
