/*
 * Carries one attachment's strings through plain getters and setters with no logic. Under
 * JavaBeans naming the accessors, not the camelCase fields, set the property names, such as
 * ref_name, ref_path and amr_url.
 */
package com.solteto.teacher.model.json.bean;

public class AttachmentInfo {
    /**
     * These fields have no access modifier, so other classes in this package can read or write
     * them directly without the accessors.
     */
    String url;
    String refName;
    String refPath;
    String name;
    String type;
    String size;
    String amrUrl;//语音附件转换后的url

    public String getAmr_url() {
        return amrUrl;
    }

    public void setAmr_url(String amrUrl) {
        this.amrUrl = amrUrl;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRef_name() {
        return refName;
    }

    public void setRef_name(String refName) {
        this.refName = refName;
    }

    public String getRef_path() {
        return refPath;
    }

    public void setRef_path(String refPath) {
        this.refPath = refPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
