package app.products.delivery

import com.mobile.domain.model.productsmodule.delivery.overlay.DeliveryOverlay

/**
 * Callbacks that show delivery information and its overlay
 */
interface DeliveryOverlayListener {
    fun showDeliveryOverlay(deliveryOverlay: DeliveryOverlay)

    fun hideDeliveryOverlay()

    /**
     * The delivery view holder passes -1 here when the delivery has no city id.
     */
    fun setDeliveryCount(cityId: Int)

    fun setDeliveryDays(daysCount: Int?)

    fun setDeliveryText(message: String)
}
