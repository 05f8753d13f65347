/*
 * Activity that shows an expandable pull-to-refresh list backed by a SetUpObjectAdapter. onCreate
 * sets the layout first and then wires the list, because the list is looked up by id in that
 * layout.
 */
package com.solteto.teacher.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.school.R;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.List;

public class setUpObject extends BaseActivity implements ExpandableListView.OnGroupClickListener {

    /**
     * 页面能用id
     * R.id.lv_set_up_object_activity
     */
    private PullToRefreshExpandableListView listView;

    /**
     * expandableList适配器
     */
    private BaseExpandableListAdapter expandableAdapter = new SetUpObjectAdapter(this);

    /**
     * 一级List
     */
    private List groupList;

    /**
     * 二级list
     */
    private List classList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up_object);
        resetConfiguration();
    }

    private void resetConfiguration() {
        listView = (PullToRefreshExpandableListView)findViewById(R.id.lv_set_up_object_activity);
        // A null group indicator, a null divider and a transparent selector remove the
        // ExpandableListView's default arrow, row dividers and press highlight.
        listView.getRefreshableView().setGroupIndicator(null);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.getRefreshableView().setOnGroupClickListener(this);
        // The adapter was built with this activity at construction, before onCreate ran.
        listView.getRefreshableView().setAdapter(expandableAdapter);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false lets the list expand or collapse the clicked group as usual.
        return false;
    }
}
