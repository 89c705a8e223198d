package com.mobile.newFramework.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class CookiesSharedPreferences {

    public static final String PREFERENCES = "persistent_cookies";

    /**
     * Returns the shared preferences.
     */
    public static SharedPreferences get(Context context) {
        // A separate file from the app preferences; MODE_PRIVATE keeps it readable only by this
        // app.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
