/*
 * Adapts an array of group titles and a parallel array of child-name arrays for an expandable list
 * with a pinned header. The constructor scans the groups once, in their given order, and records
 * each distinct index letter with the first group that has it. getHeaderState and configureHeader
 * decide whether the pinned header shows and fill it with a group title. getPositionForSection and
 * getSectionForPosition convert between those letter sections and list positions by asking the
 * list view. Results therefore depend on which groups are currently expanded and on how many
 * header views the list has.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solteto.teacher.commom.view.PinnedHeaderExpandableListView;
import com.solteto.teacher.commom.view.SideBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of names (e.g. friend groups) for a PinnedHeaderExpandableListView: it fills the pinned
 * header with the top group's title, and indexes the groups by the letter of their titles for a
 * SideBar.
 */
public class GroupedExpandableAdapter extends BaseExpandableListAdapter
        implements PinnedHeaderExpandableListView.HeaderAdapter, SectionIndexer {

    /**
     * children[i] lists the rows of groups[i]; a null entry counts as a group with no children.
     */
    private final String[][] children;
    private final String[] groups;
    private final Context context;
    private final PinnedHeaderExpandableListView listView;
    /**
     * Parallel to sectionGroups: sections[k] is a letter and sectionGroups[k] is the index of the
     * first group with that letter.
     */
    private final List<String> sections = new ArrayList<String>();
    private final List<Integer> sectionGroups = new ArrayList<Integer>();

    public GroupedExpandableAdapter(String[][] children, String[] groups, Context context,
            PinnedHeaderExpandableListView listView) {
        this.children = children;
        this.groups = groups;
        this.context = context;
        this.listView = listView;
        // Groups are not sorted here, so a letter seen again later joins its first section. For
        // example, if letterOf gives A, B, A for three groups, sections is [A, B], sectionGroups
        // is [0, 1], and group 2 never starts a section.
        for (int i = 0; i < groups.length; i++) {
            String letter = SideBar.letterOf(groups[i]);
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionGroups.add(i);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children[groupPosition] == null ? 0 : children[groupPosition].length;
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups[groupPosition];
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return children[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; a child id is unique only within its group, which hasStableIds
        // reports as stable.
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
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow(true);
        view.setText(getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow(false);
        view.setText(getChild(groupPosition, childPosition));
        return view;
    }

    private TextView newRow(boolean group) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        view.setTextColor(group ? Color.BLACK : Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, group ? 16 : 15);
        // Group rows leave room for the expand indicator on the left.
        int left = (int) ((group ? 36 : 48) * density);
        int vertical = (int) (12 * density);
        view.setPadding(left, vertical, 0, vertical);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Checked first, so a group with no children matches when childPosition is -1 (its own
        // row) and reports pushed-up rather than gone.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        // A childPosition of -1 is the group row itself; when that group is collapsed there is no
        // header to pin.
        if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            return PINNED_HEADER_GONE;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // Takes the first TextView found depth-first inside the header; if the header has none, it
        // is left unchanged.
        TextView title = findTextView(header);
        if (title != null) {
            title.setText(getGroup(groupPosition));
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray(new String[sections.size()]);
    }

    /**
     * The adapter position (headers not counted) of the first group of a letter.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sectionGroups.isEmpty()) {
            return 0;
        }
        // Clamps the index into range; for example, with three sections an index of 5 becomes 2
        // and an index of -1 becomes 0.
        int index = Math.max(0, Math.min(sectionIndex, sectionGroups.size() - 1));
        // The flat position counts the visible children of expanded groups above, so it shifts as
        // groups open and close.
        int flat = listView.getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(sectionGroups.get(index)));
        // The list's flat position includes header views, so they are subtracted and the result is
        // held at 0 or more.
        return Math.max(0, flat - listView.getHeaderViewsCount());
    }

    @Override
    public int getSectionForPosition(int position) {
        // Adds the header count back, mirroring the subtraction in getPositionForSection, before
        // asking the list.
        long packed = listView.getExpandableListPosition(position + listView.getHeaderViewsCount());
        int group = ExpandableListView.getPackedPositionGroup(packed);
        // A negative group means the position maps to no group row or child row.
        if (group < 0) {
            return 0;
        }
        // indexOf gives -1 for a letter that is not present, which is raised to section 0.
        return Math.max(0, sections.indexOf(SideBar.letterOf(groups[group])));
    }
}
