/*
 * Keeps a process-wide, in-memory set of id strings, built lazily by data() on first use. add and
 * remove skip null or empty ids, and has rejects null. Only data() is synchronized; the other
 * methods touch the set without a lock.
 */
package com.mobile.newFramework.utils.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobile.newFramework.utils.CollectionUtils;
import com.mobile.newFramework.utils.TextUtils;

import java.util.HashSet;

/**
 * Keep all the wish list ids cached for the user
 */
public class WishListCache {

    private static HashSet<String> sCacheMap;

    public static void add(@Nullable String id) {
        if (TextUtils.isNotEmpty(id)) {
            data().add(id);
        }
    }

    public static void clean() {
        data().clear();
        sCacheMap = null;
    }

    @NonNull
    public static synchronized HashSet<String> data() {
        if (sCacheMap == null) {
            sCacheMap = new HashSet<>();
        }
        return sCacheMap;
    }

    public static boolean has(String id) {
        return id != null && data().contains(id);
    }

    public static void remove(@Nullable String id) {
        if (TextUtils.isNotEmpty(id)) {
            data().remove(id);
        }
    }

    public static void set(@Nullable HashSet<String> setToSet) {
        // Holds the given set object itself, so a later clean() clears the caller's set too;
        // passing null makes the next data() call start a new empty set.
        sCacheMap = setToSet;
    }

    public static int size() {
        return CollectionUtils.size(sCacheMap);
    }

}
