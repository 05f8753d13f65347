/*
 * Stores one resource record of type, resource URL, location text, original URL and rank, with
 * plain getters and setters.
 */
package com.solteto.teacher.job.bean;

public class ResourceInfo {
    private String type;
    private String resource_url;
    private String location_info;
    private String original_url;
    /**
     * An int defaulting to 0, while ImgResourceEntity in JobDetailsJson keeps rank as a String;
     * moving a value from there to here needs parsing, for example Integer.parseInt("3"), which
     * throws NumberFormatException on text like "3a".
     */
    private int rank;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getOriginal_url() {
        return original_url;
    }

    public void setOriginal_url(String original_url) {
        this.original_url = original_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getLocation_info() {
        return location_info;
    }

    public void setLocation_info(String location_info) {
        this.location_info = location_info;
    }
}
