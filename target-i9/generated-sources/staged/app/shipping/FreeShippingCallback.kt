package app.shipping

import com.mobile.newFramework.objects.configs.FreeShipping

/**
 * Listener to show or hide the free shipping info
 */
interface FreeShippingCallback {

    /**
     * Shows the given free shipping info; dismiss hides it again.
     */
    fun showFreeShipping(freeShipping: FreeShipping)

    fun dismiss()
}
