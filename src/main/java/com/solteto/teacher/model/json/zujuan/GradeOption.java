/*
 * Holds one grade filter choice by name, listed under the grade field of ZujuanFilterOptions.
 */
package com.solteto.teacher.model.json.zujuan;

public class GradeOption {
    private String grade_name;

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }
}
