/*
 * Keeps a sorted copy of student names with three lists built beside it in setNames. letters holds
 * each row's index letter, sections holds the distinct letters in sorted order, and sectionStarts
 * holds the row where each letter begins. Because the sort is by letter first, each letter's names
 * form one unbroken run, so a letter's first row is its start. getView uses
 * getPositionForSection(getSectionForPosition(p)) == p to show the letter band only on that first
 * row. The SectionIndexer methods clamp their input instead of throwing.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solteto.teacher.commom.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Student names sorted by their index letter, with the letter shown above the first name of each
 * letter; as a SectionIndexer it lets a SideBar jump to a letter.
 */
public class StudentAdapter extends BaseAdapter implements SectionIndexer {

    private final Context context;
    /**
     * The adapter's own copy of the names. setNames sorts it in place, so the caller's list keeps
     * its order.
     */
    private final List<String> names = new ArrayList<String>();
    /**
     * Parallel to names: letters[i] is the index letter of names[i].
     */
    private final List<String> letters = new ArrayList<String>();
    /**
     * Parallel to sectionStarts: sections[k] is a letter and sectionStarts[k] is the row of its
     * first name.
     */
    private final List<String> sections = new ArrayList<String>();
    private final List<Integer> sectionStarts = new ArrayList<Integer>();

    /**
     * @param names the student names; null gives an empty list
     */
    public StudentAdapter(Context context, List<String> names) {
        this.context = context;
        setNames(names);
    }

    /**
     * Replaces the names and redraws the list.
     */
    public void setNames(List<String> newNames) {
        names.clear();
        if (newNames != null) {
            names.addAll(newNames);
        }
        // Sorting must come before the scan below, because that scan treats the first occurrence
        // of a letter as the start of its run.
        Collections.sort(names, new LetterComparator());
        letters.clear();
        sections.clear();
        sectionStarts.clear();
        // For example, if the sorted names "Al", "Ann", "Bo" get letters A, A, B, then sections is
        // [A, B] and sectionStarts is [0, 2].
        for (int i = 0; i < names.size(); i++) {
            String letter = SideBar.letterOf(names.get(i));
            letters.add(letter);
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionStarts.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews row;
        // A new row stores its RowViews in the view's tag, so a recycled row skips building its
        // child views again.
        if (convertView == null) {
            row = new RowViews(context);
            convertView = row.layout;
            convertView.setTag(row);
        } else {
            row = (RowViews) convertView.getTag();
        }
        String letter = letters.get(position);
        // With the example above, row 1 maps to section 0, which starts at 0, so its band is
        // hidden; row 2 maps to section 1, which starts at 2, so its band is shown. Visibility is
        // set both ways because recycled rows keep their old state.
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        row.letterView.setVisibility(first ? View.VISIBLE : View.GONE);
        row.letterView.setText(letter);
        row.nameView.setText(names.get(position));
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray(new String[sections.size()]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // With no names there are no sections, and every section maps to row 0.
        if (sectionStarts.isEmpty()) {
            return 0;
        }
        // An index past the end maps to the last letter's start, and a negative index maps to the
        // first letter's start.
        if (sectionIndex >= sectionStarts.size()) {
            sectionIndex = sectionStarts.size() - 1;
        }
        return sectionStarts.get(Math.max(sectionIndex, 0));
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= letters.size()) {
            return 0;
        }
        // Every entry in letters was added to sections in the same pass, so indexOf finds it here.
        return sections.indexOf(letters.get(position));
    }

    /**
     * Orders names by index letter ("#" last), then by the name itself.
     */
    static class LetterComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            String l = SideBar.letterOf(lhs);
            String r = SideBar.letterOf(rhs);
            if (!l.equals(r)) {
                // A "#" name sorts after every letter. Two "#" names have equal letters, so they
                // fall through to the name comparison below.
                if ("#".equals(l)) {
                    return 1;
                }
                if ("#".equals(r)) {
                    return -1;
                }
                return l.compareTo(r);
            }
            // String.valueOf makes a null name compare as the text "null" here instead of
            // throwing.
            return String.valueOf(lhs).compareTo(String.valueOf(rhs));
        }
    }

    /**
     * One row: the letter band and the name under it.
     */
    static class RowViews {
        final LinearLayout layout;
        final TextView letterView;
        final TextView nameView;

        RowViews(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            letterView = new TextView(context);
            letterView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            letterView.setTextColor(Color.GRAY);
            letterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Paddings are dp values multiplied by density and truncated to whole pixels.
            letterView.setPadding((int) (12 * density), (int) (2 * density), 0, (int) (2 * density));
            nameView = new TextView(context);
            nameView.setTextColor(Color.BLACK);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameView.setPadding((int) (12 * density), (int) (12 * density), 0, (int) (12 * density));
            layout.addView(letterView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(nameView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
