package com.solteto.teacher.schedule;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOneMonthSchedule;
import com.solteto.teacher.utils.JsonUtils;

/**
 * Stores a fetched month in the cache and, while it is the month shown, in the fragment, then
 * redraws the grid if one exists.
 */
class MonthScheduleLoadCallback extends ResponseCallback{
    final MonthScheduleFragment fragment;
    final int year;
    final int month;

    MonthScheduleLoadCallback(MonthScheduleFragment monthScheduleFragment, Context context, int i, int j) {
        super(context);
        fragment = monthScheduleFragment;
        year = i;
        month = j;
    }

    @Override
    public void onSuccess(String s) {
        JsonOneMonthSchedule schedule = JsonUtils.getObject(s, JsonOneMonthSchedule.class);
        // Same key form as the refresh callback, year then month with no separator.
        fragment.scheduleCache.put((new StringBuilder()).append(year).append(month).toString(), schedule);
        // A month that is no longer shown is only cached.
        if (year != fragment.selectedYear || month != fragment.selectedMonth)
            return;
        fragment.monthSchedule = schedule;
        if(fragment.calendarAdapter!=null)
            fragment.calendarAdapter.refreshScedule(fragment.monthSchedule);
    }

}
