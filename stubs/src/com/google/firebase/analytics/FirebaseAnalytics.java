/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry does not
 * serve with its dependencies. It records the events and user properties the app logs; nothing is sent.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Event names with their parameters, in the order they were logged. */
    public final List<Map.Entry<String, Bundle>> loggedEvents = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any name is kept as given, unlike the real library, which drops events whose names break its
     * length or reserved-prefix rules.
     */
    public void logEvent(String name, Bundle params) {
        loggedEvents.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, params));
    }

    /**
     * A null value stays in the map as a null entry, whereas the real library removes the
     * property.
     */
    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    /** Parameter names of the logged events. */
    public static final class Param {
        public static final String COUPON = "coupon";
        public static final String CURRENCY = "currency";
        public static final String INDEX = "index";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_ID = "item_list_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SHIPPING = "shipping";
        public static final String TAX = "tax";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";

        private Param() {
        }
    }
}
