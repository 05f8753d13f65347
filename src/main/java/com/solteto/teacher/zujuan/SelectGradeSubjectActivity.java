/*
 * Lets the user pick a subject from two tabbed grids, one for each school stage. onCreate builds
 * two GradeAndSujectFragment pages, wires them to a ViewPager and tab strip, then splits the
 * stored "subject" JSON by section and hands each fragment its list. The fragment order in the
 * list, the page titles and the indexes used with setSubjectList must match: index 0 is "初中" and
 * index 1 is "高中". If the JSON cannot be parsed, a toast is shown and both grids stay empty.
 */
package com.solteto.teacher.zujuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.commom.view.PagerSlidingTabStrip;
import com.solteto.teacher.model.json.zujuan.SubjectListJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectGradeSubjectActivity extends BaseActivity {
    public static final String EXTRA_FROM2 = "from";
    private DisplayMetrics displayMetrics;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;

    List<GradeAndSujectFragment> fragments = new ArrayList<GradeAndSujectFragment>();
    public String from;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_grade_subject);
        setTitle("选择科目");
        // The "from" extra is kept in a public field and is null when the intent has none.
        from = getIntent().getStringExtra(EXTRA_FROM2);
        displayMetrics = getResources().getDisplayMetrics();
        viewPager = (ViewPager) findViewById(R.id.main_contacts_vp);
        // Built with the plain constructor, so these fragments carry no arguments; their lists are
        // filled later through setSubjectList.
        fragments.add(new GradeAndSujectFragment());
        fragments.add(new GradeAndSujectFragment());
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.main_contacts_tabs);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        tabStrip.setViewPager(viewPager);
        // With only two pages, a limit of 1 keeps both fragments alive at the same time.
        viewPager.setOffscreenPageLimit(1);
        CommonConfig.setTabsValue(tabStrip, displayMetrics);

        String json = PreferenceHelper.getData(this, "subject");
        SubjectListJson subjectList;
        try {
            subjectList = JsonUtils.getObject(json, SubjectListJson.class);
        } catch (JSONException e) {
            Toast.makeText(this, "服务器数据格式有误。", Toast.LENGTH_SHORT).show();
            return;
        }
        List<SubjectListJson.SectionItem> sections = subjectList.getResults();
        List<SubjectListJson.SectionItem.SubjectContent> gaozhong = new ArrayList<SubjectListJson.SectionItem.SubjectContent>();
        List<SubjectListJson.SectionItem.SubjectContent> chuzhong = new ArrayList<SubjectListJson.SectionItem.SubjectContent>();
        // Sections are matched by exact name, and a section with any other name is skipped. For
        // "高中", subjects whose name contains "理综" or "文综" are left out, so ["数学", "理综"] gives just
        // ["数学"].
        for (int i = 0; i < sections.size(); i++) {
            if ("初中".equals(sections.get(i).getSection())) {
                for (int j = 0; j < sections.get(i).getContent().size(); j++) {
                    chuzhong.add(sections.get(i).getContent().get(j));
                }

            }
            if ("高中".equals(sections.get(i).getSection())) {
                for (int j = 0; j < sections.get(i).getContent().size(); j++) {
                    if (sections.get(i).getContent().get(j).getSubject().contains("理综") ||
                            sections.get(i).getContent().get(j).getSubject().contains("文综")) {
                        continue;
                    }
                    gaozhong.add(sections.get(i).getContent().get(j));
                }
            }
        }
        // Called before the fragments have views; setSubjectList stores the items and notifies an
        // adapter only once one exists.
        fragments.get(0).setSubjectList(chuzhong);
        fragments.get(1).setSubjectList(gaozhong);
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter implements
            PagerSlidingTabStrip.IconTabProvider {
        /**
         * Both pages use -1 as their icon id.
         */
        private final int[] pageIconResIds = new int[]{
                -1, -1
        };
        private final String[] pageTitles = new String[]{
                "初中", "高中"};
        private List<GradeAndSujectFragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<GradeAndSujectFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the title array (two), so the fragments list passed in
            // must hold at least two entries.
            return pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getPageIconResId(int position) {
            return pageIconResIds[position];
        }
    }
}
