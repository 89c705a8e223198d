package checkout.model

import app.checkout.model3.CheckoutPaymentOptionsCartModel
import checkout.CheckoutData
import checkout.delivery.CheckoutDeliveryOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.addresses.checkout.Address

/**
 * The checkout shipping step (checkout/shipping/): the cart's amounts, the delivery address, the
 * delivery options and the shipments with their shipping types. A checkout block with a next step
 * sends the user elsewhere instead ("cart" or "address_book").
 */
data class OrderResponse(
    @Expose @SerializedName("page") val pageFormat: PageFormat? = null,
    @Expose @SerializedName("translations") val translations: CheckoutShippingOptionsTranslations? = null,
    @Expose @SerializedName("cart") val cart: CheckoutPaymentOptionsCartModel? = null,
    @Expose @SerializedName("address") val address: Address? = null,
    @Expose @SerializedName("deliveries") val deliveryOptions: List<CheckoutDeliveryOption>? = null,
    @Expose @SerializedName("shipments") val shipments: List<CheckoutShipmentsModel>? = null,
    @Expose @SerializedName("checkout") val checkoutData: CheckoutData? = null
)
