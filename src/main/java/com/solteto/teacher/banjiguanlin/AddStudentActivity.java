/*
 * Hosts two tabs for adding students to the class whose id comes in the intent extra: one adds by
 * account search and one adds from contacts, and each fragment gets the class id. The tab strip is
 * bound to the pager and styled through shared tab settings. When returnResultOnBack is true, the
 * activity reports RESULT_OK to its caller both when its views are set up and when back is
 * pressed.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.adapter.PagerAdapterWithTabs;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.school.R;

import java.util.ArrayList;
import java.util.List;

public class AddStudentActivity extends BaseActivity {
    boolean returnResultOnBack;
    private ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;

    private DisplayMetrics displayMetrics;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are paired with fragments by index, so their order must match the order the fragments
     * are added in onCreate.
     */
    String[] tabTitles = {"账号添加", "通讯录添加"};
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_student);

        setTitle("添加学生");

        classId = getIntent().getStringExtra("classId");
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.vp);

        fragments.add(AddStudentByAccountFragment.newInstance(classId, ""));
        fragments.add(AddStudentByContactsFragment.newInstance(classId, ""));
        
        viewPager.setAdapter(
                new PagerAdapterWithTabs(getSupportFragmentManager(), fragments, tabTitles));
        tabStrip.setViewPager(viewPager);
        displayMetrics = this.getResources().getDisplayMetrics();
        CommonConfig.setTabsValue(tabStrip, displayMetrics);
    }

    @Override
    protected void onInitViews() {
        super.onInitViews();

        if (returnResultOnBack) {
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the flag set finishes at once with RESULT_OK and returns false, skipping the
        // base class key handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && returnResultOnBack) {
            setResult(Activity.RESULT_OK);
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
