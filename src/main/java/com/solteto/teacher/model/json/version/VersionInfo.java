/*
 * Plain holder for one interface version record: an id, the interface name, an upsubject text and
 * a version value, all stored as strings with no parsing or checks.
 */
package com.solteto.teacher.model.json.version;

public class VersionInfo {
    private String id;
    private String interface_name;
    private String interface_upsubject;
    /**
     * The version is kept as text, so any ordering between versions is left to the caller;
     * String.compareTo would put "10" before "9".
     */
    private String interface_version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterface_name() {
        return interface_name;
    }

    public void setInterface_name(String interface_name) {
        this.interface_name = interface_name;
    }

    public String getInterface_upsubject() {
        return interface_upsubject;
    }

    public void setInterface_upsubject(String interface_upsubject) {
        this.interface_upsubject = interface_upsubject;
    }

    public String getInterface_version() {
        return interface_version;
    }

    public void setInterface_version(String interface_version) {
        this.interface_version = interface_version;
    }
}
