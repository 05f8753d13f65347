/*
 * Holds one area filter choice by name; ZujuanFilterOptions.setArea prepends one named 不限.
 */
package com.solteto.teacher.model.json.zujuan;

public class AreaOption {
    private String area_name;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
