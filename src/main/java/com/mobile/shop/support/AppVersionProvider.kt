/*
 * Reads the installed app's version name from the package manager and pairs it with an update
 * check, returning both in a success Resource or an error Resource.
 */
package com.mobile.shop.support

import android.content.Context
import android.content.pm.PackageManager
import com.mobile.jdomain.common.Resource
import com.mobile.utils.version.CheckVersion
import support.settings.AppVersionInformation

class AppVersionProvider(private val context: Context) {

    suspend fun fetchAppVersion(): Resource<AppVersionInformation> {
        return try {
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // isCurrent is set to the negation of this flag, so true means hasNewUpdate found no
            // newer version.
            val isAppUpdated = CheckVersion.hasNewUpdate(context)
            Resource.success(
                data = AppVersionInformation(
                    version = versionName,
                    isCurrent = !isAppUpdated
                )
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // Both failure paths return the same fixed message and drop the exception.
            Resource.error("Error fetching app version")
        } catch (e: RuntimeException) {
            Resource.error("Error fetching app version")
        }
    }
}
