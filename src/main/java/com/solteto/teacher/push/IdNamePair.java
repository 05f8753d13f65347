/*
 * Mutable pair of an id string and a name string, both set by the constructor and replaceable
 * through setters without checks.
 */
package com.solteto.teacher.push;

public class IdNamePair {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IdNamePair(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
