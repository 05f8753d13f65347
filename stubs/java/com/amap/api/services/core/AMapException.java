// Stands in for AMap's search SDK class com.amap.api.services.core.AMapException. A plain
// stand-in.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final String ERROR_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";

    public AMapException(String message) {
        super(message);
    }
}
