/*
 * Handles two product-page actions for PdvFragment: it opens the phone dialer with the country's
 * number, or it tracks a sticky-bar tap and restarts at ShopActivity. Both actions do nothing when
 * the fragment has no navigator.
 */
package com.mobile.products.details

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.shop.ShopActivity
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.interfaces.IInAppNavigation

import pdv.PdvActionCallbacks

class PdvActionHandler(
    private val fragment: PdvFragment
): PdvActionCallbacks {
    override fun dialPhone() {
        fragment.navigator?.apply {
            val phone = TalleVikRepositoryHandler.getCountryPhoneNumber()
            val context: Context = activity!!
            val phoneCallIntent = Intent().also {
                it.data = Uri.parse("tel:$phone")
            }
            AppTracker.getInstance().trackCall()
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            phoneCallIntent.action = Intent.ACTION_DIAL
            context.startActivity(phoneCallIntent)
        }
    }

    override fun openShopAndFinish() {
        // The tracking event is logged before navigation, while the fragment and its view model
        // are still alive.
        fragment.viewModel.handleAction(ProductDetailsAction.ProductTrackingEvent.OnInAppNavigationClickTrack(
            IInAppNavigation.InAppNavigationTracking.STICKY_BAR_HOME
        ))
        fragment.navigator?.apply {
            // `also` returns the activity itself, so `finishAffinity` runs after ShopActivity
            // starts and closes this activity and those below it in the task with the same
            // affinity.
            activity.also {
                it?.startActivity(
                    Intent(it, ShopActivity::class.java)
                )
            }?.finishAffinity()
        }
    }
}
