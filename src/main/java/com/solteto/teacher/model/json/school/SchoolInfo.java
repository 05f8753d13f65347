/*
 * Plain holder for one school's id and name, both kept as strings exactly as set, with snake_case
 * accessor names that mirror the field names.
 */
package com.solteto.teacher.model.json.school;

public class SchoolInfo {
    private String school_id;
    private String school_name;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }
}
