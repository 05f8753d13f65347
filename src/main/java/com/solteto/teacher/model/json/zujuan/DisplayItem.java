/*
 * Holds one display name; ZujuanFilterOptions.getSource prepends one named 不限 to its source list.
 */
package com.solteto.teacher.model.json.zujuan;

public class DisplayItem {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
