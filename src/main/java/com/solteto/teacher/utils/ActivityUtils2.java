package com.solteto.teacher.utils;

/**
 * The second name under which the app calls ActivityUtils; it holds nothing of its own.
 */
public class ActivityUtils2 extends ActivityUtils {

    private ActivityUtils2() {
    }
}
