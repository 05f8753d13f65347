package com.solteto.teacher.utils;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        // Whitespace is not empty, so " " gives false.
        return str == null || str.length() == 0;
    }

    /**
     * Equal texts, with two nulls counted equal.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * null becomes "".
     */
    public static String nullStrToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * null or "" becomes "0".
     */
    public static String nullStrToZero(String str) {
        // Whitespace stays as it is, so " " is not turned into "0".
        return isEmpty(str) ? "0" : str;
    }
}
