package com.zando.android.app;

/**
 * Build settings of the app, kept by hand (no Gradle build generates it here).
 */
public final class BuildConfig {

    /** Whether a start-up outside the shops' countries goes on with the default shop. */
    public static final boolean IGNORE_COUNTRY_OK = false;

    private BuildConfig() {
    }
}
