package com.solteto.teacher.model.json.bean;

/**
 * A code with its display name (a code-list entry such as a teaching method).
 */
public class CodeNameBean {

    /**
     * Unlike most beans here, this class is not Serializable, so it can't travel in an Intent
     * extra.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
