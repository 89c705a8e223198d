/*
 * Static helpers that treat a null collection or map as empty, so callers need no separate null
 * test before checking emptiness or size.
 */
package com.mobile.newFramework.utils;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe checks on collections and maps: a null one counts as empty.
 */
public final class CollectionUtils {

    /**
     * Private, so no instance can be made.
     */
    private CollectionUtils() {
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static int size(@Nullable Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
