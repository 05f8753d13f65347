/*
 * Shows one day's schedule list inside the week pager. newInstance sets the owning week fragment,
 * the weekday index and the week-start key. refresh reads that week from the owner's cache, picks
 * the day's list by letter A to G, and either fills the list or shows the empty view. The view
 * also marks the current time with a spacer whose height follows the clock, and posts a runnable
 * to the scroll view after 500 ms.
 */
package com.solteto.teacher.schedule;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solteto.teacher.adapter.ScheduleAdapter;
import com.solteto.teacher.model.json.JsonOneWeekSchedule;
import com.solteto.teacher.model.json.bean.Schedule;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OneWeekScheduleFragment extends Fragment {

    private static final String CONTENT_KEY = "TestFragment:Content";
    private RelativeLayout emptyView;
    private ListView listView;
    ScheduleAdapter adapter;
    private Date date;
    private WeekScheduleFragment weekFragment;
    private String weekFirstDay;

    ScrollView scrollView;
    private List<Schedule> scheduleList = new ArrayList<Schedule>();
    private int dayIndex = 0;
    private String content = "???";

    /**
     * The day index is 0 to 6, which refresh maps to keys A to G. The week-start key is what
     * refresh looks up in the owner's weekCache.
     */
    public static OneWeekScheduleFragment newInstance(WeekScheduleFragment weekFragment,int dayIndex,String weekFirstDay) {
        OneWeekScheduleFragment oneWeekScheduleFragment = new OneWeekScheduleFragment();
        oneWeekScheduleFragment.weekFragment = weekFragment;
        oneWeekScheduleFragment.dayIndex = dayIndex;
        oneWeekScheduleFragment.weekFirstDay = weekFirstDay;
        return oneWeekScheduleFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(CONTENT_KEY)) {
            content = savedInstanceState.getString(CONTENT_KEY);
        }

        View v = inflater.inflate(R.layout.fragment_schedule_day, container, false);

        date = new Date();
        emptyView = (RelativeLayout) v.findViewById(R.id.no_schedule_rl);
        listView = (ListView) v.findViewById(R.id.lv);

        TextView lineTv = (TextView) v.findViewById(R.id.tv);
        scrollView = (ScrollView) v.findViewById(R.id.sv);

        //用来标记当前时间在视图上的位置
        ViewGroup.LayoutParams layoutParams = lineTv.getLayoutParams();
        // The height in dp grows with the clock: hours/2, plus 41 per hour past the first, plus 41
        // per 60 minutes. At 14:30: 14/2 + 41*13 + 41*30/60 = 7 + 533 + 20 = 560 dp.
        layoutParams.height = dip2px(getActivity(),date.getHours()/2+41*(date.getHours()-1)+41*date.getMinutes()/60);
        lineTv.setLayoutParams(layoutParams);

        scrollView.postDelayed(new ScrollToTopRunnable(this), 500);

        // refresh runs once the views exist, so a week already cached fills the list at once;
        // otherwise nothing is shown until refresh is called again.
        refresh();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CONTENT_KEY, content);
    }


    /**
     * 根据手机的分辨率从dp的单位转成为px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void refresh() {
        // Returns without changes when the owner or its cached week is missing, leaving the list
        // and the empty view as they were.
        if(weekFragment == null){
            return;
        }
        JsonOneWeekSchedule jsonOneWeekSchedule = weekFragment.weekCache.get(weekFirstDay);
        if(jsonOneWeekSchedule == null){
            return;
        }
        List<Schedule> jsonSchedules = null;
        // dayIndex 0 reads key "A" and 6 reads "G"; any other index leaves jsonSchedules null, so
        // the day is shown as empty.
        switch (dayIndex){
            case 0:
                jsonSchedules = jsonOneWeekSchedule.getResults().get("A");
                break;
            case 1:
                jsonSchedules = jsonOneWeekSchedule.getResults().get("B");
                break;
            case 2:
                jsonSchedules = jsonOneWeekSchedule.getResults().get("C");
                break;
            case 3:
                jsonSchedules = jsonOneWeekSchedule.getResults().get("D");
                break;
            case 4:
                jsonSchedules = jsonOneWeekSchedule.getResults().get("E");
                break;
            case 5:
                jsonSchedules = jsonOneWeekSchedule.getResults().get("F");
                break;
            case 6:
                jsonSchedules = jsonOneWeekSchedule.getResults().get("G");
                break;
        }

        // A missing list shows the empty view and clears the list; the adapter is notified only if
        // an earlier refresh built one.
        if(jsonSchedules == null){
            if(emptyView != null){
                emptyView.setVisibility(View.VISIBLE);
            }
            scheduleList.clear();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;

        }



        if(emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        scheduleList.clear();
        scheduleList.addAll(jsonSchedules);
        // Each non-empty refresh builds a new adapter over scheduleList instead of notifying the
        // existing one.
        adapter = new ScheduleAdapter(scheduleList, getActivity());
        listView.setAdapter(adapter);
    }
}
