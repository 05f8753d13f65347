/*
 * Lets callers treat a null collection and an empty one alike in a single test.
 */
package com.solteto.teacher.utils;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
