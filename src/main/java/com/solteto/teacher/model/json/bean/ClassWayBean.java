package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * A way of teaching chosen for a course (at the teacher's, at the student's ...) with its price.
 */
public class ClassWayBean implements Serializable {

    private String class_way_id;
    /**
     * The display name arrives with the id, so no lookup is needed to show it.
     */
    private String class_way_name;
    /**
     * The price stays a string as sent, so no rounding or currency parsing happens here.
     */
    private String class_price;

    public String getClass_way_id() {
        return class_way_id;
    }

    public void setClass_way_id(String class_way_id) {
        this.class_way_id = class_way_id;
    }

    public String getClass_way_name() {
        return class_way_name;
    }

    public void setClass_way_name(String class_way_name) {
        this.class_way_name = class_way_name;
    }

    public String getClass_price() {
        return class_price;
    }

    public void setClass_price(String class_price) {
        this.class_price = class_price;
    }
}
