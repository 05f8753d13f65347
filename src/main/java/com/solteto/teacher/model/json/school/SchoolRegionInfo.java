/*
 * Holds one row that can describe a region or a school: an id and a name for each, plus a
 * parent_id string, all stored as given. Only the region name getter does more than return its
 * field.
 */
package com.solteto.teacher.model.json.school;

public class SchoolRegionInfo {
    private String region_id;
    private String region_name;
    private String school_id;
    private String school_name;
    private String parent_id;

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    // 地区名，为空时返回学校名
    public String getRegion_name() {
        // A whitespace-only region name counts as set, and if both names are null the result is
        // null. Example: region_name "" and school_name "Example School" returns "Example School".
        return region_name != null&&!"".equals(region_name)?region_name:school_name;
    }

    //    地区名
    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    // 学校名
    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
