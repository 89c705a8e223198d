package testsupport

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The test device, like one without Chrome, has no browser tab service: binding to it fails, as
 * Android answers there. (Robolectric would otherwise report every bind as connected, with a null
 * component, which Android never does.) Named in robolectric.properties for every test.
 */
@Implements(CustomTabsClient::class)
class NoBrowserTabService {
    companion object {
        @JvmStatic
        @Implementation
        fun bindCustomTabsService(context: Context, packageName: String?, connection: CustomTabsServiceConnection): Boolean = false
    }
}
