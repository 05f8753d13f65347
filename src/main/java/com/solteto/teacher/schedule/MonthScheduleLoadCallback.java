package com.solteto.teacher.schedule;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOneMonthSchedule;
import com.solteto.teacher.utils.JsonUtils;

/**
 * Stores a fetched month in the fragment and its cache, then redraws the grid if one exists.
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
        fragment.monthSchedule = JsonUtils.getObject(s, JsonOneMonthSchedule.class);
        // Same key form as the refresh callback, year then month with no separator.
        fragment.scheduleCache.put((new StringBuilder()).append(year).append(month).toString(), fragment.monthSchedule);
        if(fragment.calendarAdapter!=null)
            fragment.calendarAdapter.refreshScedule(fragment.monthSchedule);
    }

}
