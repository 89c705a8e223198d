/*
 * Wraps the hosting activity's fragment manager and content container for navigation, and lets
 * fragments find it through the interfaces below, whose attach requires the context to provide a
 * controller.
 */
package com.mobile.view.checkout.selectpickupstation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zando.android.app.R

private const val DEFAULT = 0

class RalreTixNavController(val activity: FragmentActivity) {
    val containerId: Int = R.id.contentFrame

    val fragmentManager: FragmentManager = activity.supportFragmentManager

    /** Back from the region and city choice to the station list it was opened from. */
    fun showPickupStations() {
        // Pops asynchronously; with an empty back stack nothing happens.
        fragmentManager.popBackStack()
    }

    fun finishWithCartChanged() {
        // Reports the change to the starting activity through the CartChanged extra under result
        // code DEFAULT, then closes.
        activity.setResult(DEFAULT, Intent().putExtra("CartChanged", true))
        activity.finish()
    }

    interface NavControllerProvider {
        fun getNavController(): RalreTixNavController
    }

    interface NavControllerConsumer {
        fun onNavControllerAvailable(navController: RalreTixNavController?)

        fun attach(context: Context) {
            when (context) {
                is NavControllerProvider -> onNavControllerAvailable(
                    context.getNavController()
                )
                else -> throw RuntimeException("$context must implement NavControllerProvider")
            }
        }
    }
}
