/*
 * Pairs an area id with its address text in two mutable Strings, both null until set; unlike
 * several neighbouring beans it is not Serializable.
 */
package com.solteto.teacher.model.json.bean;

/**
 * An area where the teacher gives lessons.
 */
public class TeachAreaBean {

    private String id;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
