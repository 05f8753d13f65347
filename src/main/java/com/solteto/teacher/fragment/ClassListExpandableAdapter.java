/*
 * Expandable adapter that draws ClassListFragment's subjects. Each subject is a group row showing
 * grade, subject and goods name, and each entry of its class_way list is a child row with a name
 * and a price. Every method reads fragment.subjects afresh, so any change to that list must be
 * followed by notifyDataSetChanged. Rows are tagged so code holding only a View can tell a group
 * row from a child row.
 */
package com.solteto.teacher.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.ViewHolderUtils;

class ClassListExpandableAdapter extends BaseExpandableListAdapter {
    final ClassListFragment fragment;

    ClassListExpandableAdapter(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        return fragment.subjects.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the subject's class_way list, which must not be null.
        return fragment.subjects.get(groupPosition).getClass_way().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return fragment.subjects.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return fragment.subjects.get(groupPosition).getClass_way().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: the group index for groups and the index within the
        // group for children.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated, without a parent. A recycled row is reused as is,
        // so every field below must be set on each call.
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.items_parents_class_list_fragment, null);
        }

        ((TextView) ViewHolderUtils.get(convertView, R.id.tv_grade_items_parents_class_list_fragment)).setText(fragment.subjects.get(groupPosition).getGrade_name());
        ((TextView) ViewHolderUtils.get(convertView, R.id.tv_subject_items_parents_class_list_fragment)).setText(fragment.subjects.get(groupPosition).getSubject_name());
        ((TextView) ViewHolderUtils.get(convertView, R.id.tv_name_items_parents_class_list_fragment)).setText(fragment.subjects.get(groupPosition).getGoodsName());

        // 1 marks a group row
        convertView.setTag(R.id.tv_grade_items_parents_class_list_fragment, Integer.valueOf(1));
        // The group position is stored only on group rows, under the subject TextView's id; child
        // rows carry only the row-kind tag.
        convertView.setTag(R.id.tv_subject_items_parents_class_list_fragment, groupPosition);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Fills the row from the child's class_way entry; a price of 80 is shown as "¥80/课时".
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.items_childs_class_list_fragment, null);
        }

        // 2 marks a child row
        convertView.setTag(R.id.tv_grade_items_parents_class_list_fragment, Integer.valueOf(2));

        ((TextView) ViewHolderUtils.get(convertView, R.id.tv_class_way_items_childs_class_list_fragment)).setText(fragment.subjects.get(groupPosition).getClass_way().get(childPosition).getClass_way_name());
        ((TextView) ViewHolderUtils.get(convertView, R.id.tv_class_way_price_items_childs_class_list_fragment)).setText("¥" + fragment.subjects.get(groupPosition).getClass_way().get(childPosition).getClass_price() + "/课时");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
