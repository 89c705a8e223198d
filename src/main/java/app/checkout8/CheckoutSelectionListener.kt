/*
 * Callbacks for checkout address selection: a city or region chosen, possibly null, or cleared.
 */
package app.checkout8

import com.mobile.newFramework.objects.checkout.City
import com.mobile.newFramework.objects.checkout.Region

interface CheckoutSelectionListener {
    fun onCitySelected(city: City?)
    fun onRegionSelected(region: Region?)
    fun onClearSelection()
}
