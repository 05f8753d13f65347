// Stands in for AMap's search SDK class com.amap.api.services.help.Tip. A plain stand-in.
package com.amap.api.services.help;

public class Tip {

    private final String name;

    public Tip(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
