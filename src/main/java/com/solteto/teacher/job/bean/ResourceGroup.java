/*
 * Holds a type, a resource URL and location text, together with a map from String keys to lists of
 * ResourceInfo.
 */
package com.solteto.teacher.job.bean;

import java.util.List;
import java.util.Map;

public class ResourceGroup {
    /**
     * An int here, while ResourceInfo stores type as a String.
     */
    private int type;
    private String resource_url;
    private String location_info;
    /**
     * Package-private, so code in this package can read or replace the map without going through
     * the accessors.
     */
    Map<String, List<ResourceInfo>> dataMap;

    public Map<String, List<ResourceInfo>> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, List<ResourceInfo>> dataMap) {
        this.dataMap = dataMap;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setLocation_info(String location_info) {
        this.location_info = location_info;
    }

    public int getType() {
        return type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getLocation_info() {
        return location_info;
    }
}
