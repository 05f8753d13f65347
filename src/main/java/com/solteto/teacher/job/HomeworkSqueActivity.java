package com.solteto.teacher.job;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.PagerAdapterWithTabs;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The homework plaza: tab 0 lists the homework waiting for a teacher (JobPlazaFragment, filtered
 * by grade and subject), tab 1 the teacher's corrections (HomeworkHistoryFragment) with the
 * message icon, which is marked when a chat message arrives.
 */
public class HomeworkSqueActivity extends BaseActivity implements View.OnClickListener {

    View noteChatNote;
    View chatIconLayout;
    View filterButton;
    DrawerLayout drawerLayout;
    /** The last filter choice, shown again when the filter opens. */
    private final SubjectChooseBean subjectBean = new SubjectChooseBean();
    private ShowViewReceiver messageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_sque);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        filterButton = findViewById(R.id.tv_filter);
        chatIconLayout = findViewById(R.id.rl_chat);
        noteChatNote = findViewById(R.id.iv_chat_note);
        findViewById(R.id.iv_back).setOnClickListener(new FinishClickListener(this));
        chatIconLayout.setOnClickListener(new OpenMessageClickListener(this));
        filterButton.setOnClickListener(this);

        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new JobPlazaFragment());
        fragments.add(new HomeworkHistoryFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp);
        // The titles follow the fragment order: index 0 is the plaza and 1 the corrections, so the
        // two lists must stay the same length.
        viewPager.setAdapter(new PagerAdapterWithTabs(getSupportFragmentManager(), fragments,
                new String[] {"作业广场", "批改记录"}));
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setViewPager(viewPager);
        CommonConfig.setTabsValue(tabStrip, getResources().getDisplayMetrics());
        tabStrip.setOnPageChangeListener(new PagerChangeListener(this));

        messageReceiver = new ShowViewReceiver(this);
        // Broadcasts with the action "message" reach ShowViewReceiver for the chat icon's marker;
        // it is registered once here and unregistered in onDestroy.
        registerReceiver(messageReceiver, new IntentFilter("message"));
    }

    /**
     * The filter: grade and subject, or "全部" for all; JobPlazaFragment reloads with the choice.
     */
    @Override
    public void onClick(View v) {
        // The same subjectBean is passed each time, so the filter opens on the last choice; "全部"
        // is the label of the all option.
        SubjectChooseFragment.newInstance(subjectBean, "全部")
                .show(getSupportFragmentManager(), "subject");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
    }
}
