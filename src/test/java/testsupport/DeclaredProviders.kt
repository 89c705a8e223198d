package testsupport

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowApplication

/**
 * Creates the content providers that the manifest declares, as Android does when it starts the app's
 * process. Robolectric creates none of them by default, so androidx.startup's InitializationProvider
 * would never run the initializers named in its meta-data (WorkManager, the process lifecycle).
 * Call it before the first activity starts.
 */
object DeclaredProviders {

    /**
     * As [install], in the process named after the package, as Android runs the app (the package manager
     * fills that name in; Robolectric leaves it unset). WorkManager runs work only in that process.
     */
    fun installInAppProcess() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        install()
    }

    fun install() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        info.providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }
}
