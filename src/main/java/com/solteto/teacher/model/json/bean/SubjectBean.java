/*
 * Pairs a subject id with its name, both Strings, through plain accessors.
 */
package com.solteto.teacher.model.json.bean;

import java.io.Serializable;

/**
 * A subject offered under a grade (see GradeBean).
 */
public class SubjectBean implements Serializable {

    private String subject_id;
    private String subject_name;

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Returns only the name, so an Android ArrayAdapter showing toString() displays the subject
     * name; null when the name is unset.
     */
    @Override
    public String toString() {
        return subject_name;
    }
}
