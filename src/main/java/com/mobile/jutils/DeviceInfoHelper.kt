package com.mobile.jutils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import androidx.core.content.pm.PackageInfoCompat
import com.zando.android.app.R

/**
 * Facts about the device and the installed app: screen size, tablet layout, SIM and network
 * country, version and installer.
 */
object DeviceInfoHelper {

    /** Width and height of the display in pixels. */
    data class DisplaySize(val width: Int, val height: Int)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getDisplaySize(context: Context): DisplaySize = DisplaySize(getScreenWidth(context), getHeight(context))

    /** True when the app runs with its tablet layouts (the isTablet resource flag). */
    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)

    /** True for a screen whose smallest side is at least 600dp, whatever layouts are used. */
    @JvmStatic
    fun isTabletDevice(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isPosNougat_24(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @JvmStatic
    fun isPosPie_28(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    @JvmStatic
    fun getSimOperator(context: Context): String = telephony(context)?.simOperatorName.orEmpty()

    @JvmStatic
    fun getSimCountryIso(context: Context): String = telephony(context)?.simCountryIso.orEmpty()

    @JvmStatic
    fun getNetworkCountryIso(context: Context): String = telephony(context)?.networkCountryIso.orEmpty()

    private fun telephony(context: Context) = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /** The store the app was installed from, or "unknown" for a side-loaded app. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getApplicationOrigin(context: Context): String =
        context.packageManager.getInstallerPackageName(context.packageName) ?: "unknown"

    /** The version code of the installed app; 0 without a context. */
    @JvmStatic
    fun getAppVersion(context: Context?): Long {
        context ?: return 0
        return try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /** Device and app facts sent with the session start. */
    @JvmStatic
    fun getSessionData(context: Context): Bundle = Bundle().apply {
        putLong("app_version", getAppVersion(context))
        putString("os_version", Build.VERSION.RELEASE)
        putString("device_model", Build.MODEL)
        putString("device_manufacturer", Build.MANUFACTURER)
        putInt("screen_width", getScreenWidth(context))
        putInt("screen_height", getHeight(context))
    }
}
