package com.mobile.jutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Facts about the device and the installed app: screen size, tablet or phone, Android version,
 * SIM and network country, app version and where the app was installed from.
 */
public final class DeviceInfoHelper {

    private DeviceInfoHelper() {
    }

    /** A display size: arg1 is the width and arg2 the height, in pixels. */
    public static final class Size {
        public final int arg1;
        public final int arg2;

        Size(int width, int height) {
            this.arg1 = width;
            this.arg2 = height;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Size getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** Tablets are screens at least 600dp wide in both orientations. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPosNougat_24() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isPreOreo_26() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static boolean isPosPie_28() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null ? manager.getSimOperatorName() : "";
    }

    public static String getSimCountryIso(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null ? manager.getSimCountryIso() : "";
    }

    public static String getNetworkCountryIso(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null ? manager.getNetworkCountryIso() : "";
    }

    /** The package of the store that installed the app, or "" when it was installed otherwise. */
    public static String getApplicationOrigin(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }

    /** The app's version code as text; "" without a context. */
    public static String getAppVersion(Context context) {
        if (context == null) return "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app version and device model and OS, as tracking session data. */
    public static Bundle getSessionData(Context context) {
        Bundle data = new Bundle();
        data.putString("app_version", getAppVersion(context));
        data.putString("device_brand", Build.BRAND);
        data.putString("device_model", Build.MODEL);
        data.putString("os_version", Build.VERSION.RELEASE);
        return data;
    }
}
