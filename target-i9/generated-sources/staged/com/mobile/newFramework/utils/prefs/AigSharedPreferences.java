package com.mobile.newFramework.utils.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.VisibleForTesting;

/**
 * Class used to control data storage.
 */
public class AigSharedPreferences {

    /**
     * The number of days to wait before asking again for the rate
     */
    public static final int DAYS_UNTIL_PROMPT = 3;
    /**
     * The number of times we open the app until we display the rate dialog
     */
    public static final int LAUNCH_APP_COUNT_DISPLAY_LATER_RATE = 3;
    private static final String KEY_DISPLAY_APP_RATING_DIALOG = "display_app_rating_dialog";
    public static final String KEY_MISSING_PLAY_SERVICE_MESSAGE = "key_missing_play_service_message";
    private static final String KEY_DATE_LAUNCH_COUNT = "date_count_launch";
    private static final String KEY_LAUNCH_COUNT = "app_launch_count";
    public static final String KEY_LAST_DISPLAYED_ONBOARDING = "last_displayed_onboarding";
    public static final String KEY_GET_SPONSORED_CONTENT = "key_get_sponsored_content";
    public static final String KEY_GET_FREE_SHIPPING = "key_get_free_shipping";
    public static final String KEY_GET_GAMIFICATION = "key_get_gamification";
    public static final String KEY_ADV_ID = "key_adv_id";
    public static final String KEY_COUNTRY_CHANGED = "country_changed";
    public static final String KEY_COUNTRIES_CONFIGS_LOADED = "countries_configs_loaded";
    public static final String KEY_AVAILABLE_COUNTRIES_LOADED = "country_configs_available";
    public static final String KEY_COUNTRY_USER_AGENT_AUTH_KEY = "user_agent_authentication";
    public static final String SHARED_PREFERENCES = "whitelabel_prefs";
    public static final String KEY_SELECTED_CALL_TO_ORDER_ENABLED = "selected_country_call_to_orde_enabled";
    public static final String KEY_SELECTED_COUNTRY_CS_EMAIL = "selected_country_cs_email";
    public static final String KEY_SELECTED_COUNTRY_ID = "selected_country_id";
    public static final String KEY_SELECTED_COUNTRY_NAME = "selected_country_name";
    public static final String KEY_SELECTED_COUNTRY_LANGUAGES = "selected_country_languages";
    public static final String KEY_SELECTED_COUNTRY_IS_LIVE = "selected_country_is_live";
    public static final String KEY_SELECTED_COUNTRY_LANG_CODE = "selected_country_lang_code";
    public static final String KEY_SELECTED_COUNTRY_LANG_NAME = "selected_country_lang_name";
    public static final String KEY_SELECTED_COUNTRY_PHONE_NUMBER = "selected_country_phone_number";
    public static final String KEY_SELECTED_COUNTRY_ISO = "selected_country_iso";
    public static final String KEY_SELECTED_COUNTRY_CURRENCY_ISO = "selected_country_currency_iso";
    public static final String KEY_SELECTED_COUNTRY_CURRENCY_SYMBOL = "selected_country_currency_symbol";
    public static final String KEY_SELECTED_COUNTRY_DECIMALS_STEP = "selected_country_decimals_sep";
    public static final String KEY_SELECTED_COUNTRY_THOUSANDS_STEP = "selected_country_thousands_sep";
    public static final String KEY_SELECTED_COUNTRY_NO_DECIMALS = "selected_country_no_decimals";
    public static final String KEY_SELECTED_COUNTRY_FLAG = "selected_country_flag";
    public static final String KEY_SELECTED_COUNTRY_URL = "selected_country_url";
    public static final String KEY_SELECTED_COUNTRY_FORCE_HTTP = "selected_country_force_http";
    public static final String KEY_SELECTED_MORE_INFO = "selected_more_info";
    public static final String KEY_SELECTED_FACEBOOK_IS_AVAILABLE = "selected_facebook_is_available";
    public static final String PUSH_TOKEN = "push_token";
    private static final String CATALOG_LIST_STYLE = "catalog_list_style";
    private static final String KEY_APP_OPEN_TYPE = "app_open_type";
    /**
     * Single instance; the first context passed decides the file, and later contexts are ignored.
     */
    private static AigSharedPreferences sInstance;
    private final SharedPreferences mPrefs;

    private AigSharedPreferences(Context context) {
        mPrefs = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Returns the shared preferences.
     */
    public static SharedPreferences get(Context context) {
        // Opens the same file the instance uses, so writes through either are seen by both.
        return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static AigSharedPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AigSharedPreferences(context);
        }
        return sInstance;
    }

    public String getAppOpenType() {
        return mPrefs.getString(KEY_APP_OPEN_TYPE, "0");
    }

    public boolean getCatalogListStyle() {
        return mPrefs.getBoolean(CATALOG_LIST_STYLE, false);
    }

    /**
     * Zero counts as unset: the first read stamps the current time and stores it, so this never
     * returns 0.
     */
    public Long getLaunchDateCount() {
        Long lastLaunch = mPrefs.getLong(KEY_DATE_LAUNCH_COUNT, 0);
        if (lastLaunch == 0) {
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.putLong(KEY_DATE_LAUNCH_COUNT, lastLaunch = System.currentTimeMillis());
            editor.apply();
        }
        return lastLaunch;
    }

    public boolean getMissingPlayServicesMessageShown() {
        return mPrefs.getBoolean(KEY_MISSING_PLAY_SERVICE_MESSAGE, false);
    }

    public int getRateAppShowCount() {
        // Defaults to 1 when the value was never stored or was removed by resetCheckoutCount.
        return mPrefs.getInt(KEY_LAUNCH_COUNT, 1);
    }

    public boolean hasToShowRateAppDialog() {
        // Stays true until setAppRate stores false, or resetRating puts it back.
        return mPrefs.getBoolean(KEY_DISPLAY_APP_RATING_DIALOG, true);
    }

    public void incrementCheckoutCount() {
        // From an unset value this stores 1 + 1 = 2.
        int launchCount = getRateAppShowCount() + 1;

        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(KEY_LAUNCH_COUNT, launchCount);

        editor.apply();
    }

    public void resetCheckoutCount() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.remove(KEY_LAUNCH_COUNT);
        // Both keys are removed, so the count reads 1 again and the next getLaunchDateCount stamps
        // a new time.
        editor.remove(KEY_DATE_LAUNCH_COUNT);
        editor.apply();
    }

    @VisibleForTesting
    public void resetRating() {
        // Clears the count and date first, then re-enables the dialog, in two separate apply()
        // calls.
        resetCheckoutCount();
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(KEY_DISPLAY_APP_RATING_DIALOG, true);
        editor.apply();
    }

    public void setAppOpenType(String action, Boolean validate) {
        // A null action leaves the stored open type unchanged.
        if (action == null) {
            return;
        }

        String source = "0";

        // validate is unboxed only when action is ACTION_MAIN, so it must be non-null then. Only
        // that case with validate false stores "1"; everything else stores "0", the same as the
        // read default.
        if (action.equals(Intent.ACTION_MAIN) && !validate) {
            source = "1";
        }

        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(KEY_APP_OPEN_TYPE, source);
        editor.apply();
    }

    public void setAppRate() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(KEY_DISPLAY_APP_RATING_DIALOG, false);

        editor.apply();
    }

    public void setCatalogListStyle(boolean listStyle) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(CATALOG_LIST_STYLE, listStyle);

        editor.apply();
    }

    public void setCheckoutCountOverTop() {
        SharedPreferences.Editor editor = mPrefs.edit();
        // Stores one above the display constant, 3 + 1 = 4.
        int postponeRateCount = LAUNCH_APP_COUNT_DISPLAY_LATER_RATE + 1;
        editor.putInt(KEY_LAUNCH_COUNT, postponeRateCount);
        editor.apply();
    }

    public void setMissingPlayServicesMessageShown(boolean isMessageShown) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putBoolean(KEY_MISSING_PLAY_SERVICE_MESSAGE, isMessageShown);
        editor.apply();
    }
}
