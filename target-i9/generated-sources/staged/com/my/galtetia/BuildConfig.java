package com.my.galtetia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APP_ENVIRONMENT = "Release";
    public static final String LIBRARY_PACKAGE_NAME = "com.my.galtetia";
    public static final String BUILD_TYPE = "release";

    //Consumer
    public static final String SP_IDENTIFIER = "";
    public static final String CONSUMER_KEY = "";
    public static final String CONSUMER_IV = "";
    public static final String CERT_ASSET = "/assets/jumiacom.crt";
}
