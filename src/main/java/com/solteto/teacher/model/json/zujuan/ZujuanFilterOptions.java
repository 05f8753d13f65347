/*
 * Holds three filter lists, grade, area and source, and prepends a 不限 entry to area when it is set
 * and to source when it is first read. Grade passes through unchanged.
 */
package com.solteto.teacher.model.json.zujuan;

import java.util.List;

/**
 * Title: ZujuanFilterOptions
 * Description:组卷题库筛选选项
 */

public class ZujuanFilterOptions {
    private List<GradeOption> grade;
    private List<AreaOption> area;
    private List<DisplayItem> source;
    /**
     * Records whether getSource has already inserted its placeholder into the current list;
     * transient keeps it out of Java serialization.
     */
    private transient boolean sourcePlaceholderAdded;

    public List<GradeOption> getGrade() {
        return grade;
    }

    public void setGrade(List<GradeOption> grade) {
        this.grade = grade;
    }

    public List<AreaOption> getArea() {
        return area;
    }

    public void setArea(List<AreaOption> area) {

        // Changes the caller's list in place, so that list has to support add, and each call
        // inserts a new entry. Example: setArea([A, B]) stores [不限, A, B], while null is stored as
        // null.
        if (area!=null) {
            AreaOption areaOption = new AreaOption();
            areaOption.setArea_name("不限");
            area.add(0, areaOption);
        }
        this.area = area;
    }

    /**
     * The first call inserts an "unlimited" item at index 0; later calls return the same list
     * without adding another.
     */
    public List<DisplayItem> getSource() {
        if (source!=null && !sourcePlaceholderAdded) {
            sourcePlaceholderAdded = true;
            DisplayItem item = new DisplayItem();
            item.setDisplayName("不限");
            source.add(0, item);
        }
        return source;
    }

    public void setSource(List<DisplayItem> source) {
        this.source = source;
        // Resets the flag so that a newly set list gets its own placeholder on the next getSource
        // call; passing back a list that already holds one adds a second.
        this.sourcePlaceholderAdded = false;
    }
}
