/*
 * Feeds an expandable list with classes as groups and their students as children, drawn with the
 * platform's stock one-line layouts. setGrades copies the entries of the given list into the
 * adapter's own list and redraws, so later changes to the caller's list are not seen until
 * setGrades runs again. Groups show the class name and children the student's full name, and
 * positions double as ids.
 */
package com.solteto.teacher.pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solteto.teacher.model.json.bean.GradeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes of setUpObject as groups, each with its students as children. It starts empty;
 * the classes are handed in with setGrades.
 */
class SetUpObjectAdapter extends BaseExpandableListAdapter {

    private final setUpObject activity;
    /**
     * Owned by the adapter; setGrades replaces its contents, and a null argument leaves it empty
     * so no groups show.
     */
    private final List<GradeListBean> grades = new ArrayList<GradeListBean>();

    SetUpObjectAdapter(setUpObject activity) {
        this.activity = activity;
    }

    void setGrades(List<GradeListBean> list) {
        grades.clear();
        if (list != null) {
            grades.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return grades.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A class whose student list is null counts as having no children, so it still shows as a
        // group that expands to nothing.
        List<GradeListBean.StudentInfo> students = grades.get(groupPosition).getStudentInfo();
        return students == null ? 0 : students.size();
    }

    @Override
    public GradeListBean getGroup(int groupPosition) {
        return grades.get(groupPosition);
    }

    @Override
    public GradeListBean.StudentInfo getChild(int groupPosition, int childPosition) {
        return grades.get(groupPosition).getStudentInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds reports false: they change whenever
        // setGrades replaces or reorders the classes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The stock layout's root is a TextView, which the cast below depends on; a recycled
            // row is reused as it comes.
            convertView = LayoutInflater.from(activity).inflate(
                    android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getGroup(groupPosition).getClass_name());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getChild(groupPosition, childPosition).getS_full_name());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
