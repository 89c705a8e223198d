/*
 * Passes each URL to DeepLinkHelper together with the activity held since construction, which does
 * the opening.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import app.cookies.DeepLinkHelper

class DeepLinkNavigator2(
    val activity: FragmentActivity,
) {

    val defaultType = 1
    val separator = "::"

    fun openUrl(targetUrl: String) {
        DeepLinkHelper.openUrl(activity, targetUrl)
    }
}
