/*
 * Hosts two fragments in one container, plus a side drawer of subjects. The drawer list is read
 * from a subject JSON cached in preferences and flattened section by section into subjects, whose
 * order matches the names shown, so a row position indexes straight into it. Choosing a subject
 * saves its name and id in preferences and posts them on the event bus. The tab text views switch
 * fragments through showFragment, and the back icon finishes the screen.
 */
package com.solteto.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.model.json.zujuan.SubjectListJson;
import com.solteto.teacher.pages.PageListFragment;
import com.solteto.teacher.push.IdNamePair;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.BusHolder;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.zujuan.SetFilterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 选题组卷: the left tab filters questions (SetFilterFragment), the right tab lists my papers
 * (PageListFragment). The subject is chosen in the right-hand drawer and posted on the bus.
 */
public class XuanTiZuJuanActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    DrawerLayout drawerLayout;
    LinearLayout switchLl;
    TextView left, right;
    TextView subjectNameTv;
    SetFilterFragment filterFragment;
    PageListFragment pageListFragment;
    /**
     * Filled once in onCreate, in the same order as the drawer's names; onItemClick relies on
     * entry n here being row n on screen.
     */
    private final List<SubjectListJson.SectionItem.SubjectContent> subjects =
            new ArrayList<SubjectListJson.SectionItem.SubjectContent>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xuan_ti_zu_juan);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_xuan_ti_zu_juan);
        switchLl = (LinearLayout) findViewById(R.id.switch_ll_xuan_ti_zu_juan);
        left = (TextView) findViewById(R.id.left_tv_xuan_ti_zu_juan);
        right = (TextView) findViewById(R.id.right_tv_xuan_ti_zu_juan);
        subjectNameTv = (TextView) findViewById(R.id.subject_name_tv_xuan_ti_zu_juan);
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        left.setOnClickListener(new XuanTiZuJuanLeftTabListener(this));
        right.setOnClickListener(new XuanTiZuJuanRightTabListener(this));
        subjectNameTv.setOnClickListener(new XuanTiZuJuanDrawerListener(this));

        // The subject picked last time, if any, labels the drawer button; otherwise a prompt text
        // is shown.
        String subjectName = PreferenceHelper.getData(this, "xuekeName");
        subjectNameTv.setText(StringUtils.isEmpty(subjectName) ? "选择学科" : subjectName);
        List<String> names = new ArrayList<String>();
        String json = PreferenceHelper.getData(this, "subject");
        // No cached JSON leaves both lists empty, so the drawer shows no rows.
        if (!StringUtils.isEmpty(json)) {
            try {
                SubjectListJson subjectJson = JsonUtils.getObject(json, SubjectListJson.class);
                for (SubjectListJson.SectionItem section : subjectJson.getResults()) {
                    for (SubjectListJson.SectionItem.SubjectContent subject : section.getContent()) {
                        // Each subject goes into both lists in the same step, which keeps their
                        // lengths and positions equal.
                        subjects.add(subject);
                        names.add(subject.getSubject());
                    }
                }
            } catch (JSONException e) {
                // No subjects in the drawer; the filter keeps its default subject.
            }
        }
        ListView drawerList = (ListView) findViewById(R.id.drawer_lv_xuan_ti_zu_juan);
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        drawerList.setOnItemClickListener(this);

        // Both fragments are added once and the list fragment is hidden, so later tab switches
        // only show and hide them and neither is recreated.
        filterFragment = SetFilterFragment.newInstance(null, null);
        pageListFragment = PageListFragment.newInstance(null, null);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_xuan_ti_zu_juan, filterFragment)
                .add(R.id.container_xuan_ti_zu_juan, pageListFragment)
                .hide(pageListFragment)
                .commit();
    }

    /** Shows one of the two tab fragments and hides the other. */
    void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Whichever of the two fragments is passed, the other one is hidden; for example, passing
        // pageListFragment hides filterFragment.
        transaction.hide(fragment == filterFragment ? pageListFragment : filterFragment);
        transaction.show(fragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener, so any click here finishes the
        // screen.
        finish();
    }

    /** A subject in the drawer: kept for the filter pages and posted to SetFilterFragment. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubjectListJson.SectionItem.SubjectContent subject = subjects.get(position);
        // The name and id are saved so the choice outlasts this screen; the saved name labels the
        // drawer button the next time it opens.
        PreferenceHelper.setData(this, "xuekeName", subject.getSubject());
        PreferenceHelper.setData(this, "xuekeId", subject.getID());
        subjectNameTv.setText(subject.getSubject());
        drawerLayout.closeDrawer(Gravity.RIGHT);
        // Posted after the preferences are written, so a subscriber that reads them already sees
        // the new id.
        BusHolder.getBusInstance().post(new IdNamePair(subject.getID(), subject.getSubject()));
    }
}
