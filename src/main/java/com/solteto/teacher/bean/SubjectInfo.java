package com.solteto.teacher.bean;

/**
 * The grade and subject chosen in the subject picker (posted on the event bus and cached as
 * JSON): the subject's id ("" for 不限), its name, and its question types ("" for all).
 */
public class SubjectInfo {

    private String id;
    private String subject;
    private String ques_type;

    /**
     * The JSON cache needs this no-argument constructor to build the object before it fills the
     * fields through the setters.
     */
    public SubjectInfo() {
    }

    public SubjectInfo(String id, String subject, String ques_type) {
        this.id = id;
        this.subject = subject;
        this.ques_type = ques_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The accessor names set the JSON key "ques_type". Renaming them changes the key, and cached
     * entries would no longer read back into this field.
     */
    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }
}
