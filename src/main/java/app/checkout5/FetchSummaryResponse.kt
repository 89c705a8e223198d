/*
 * Models the whole checkout summary payload as parsed by Gson: cart, page format, translated
 * labels, payment, address, vouchers, delivery options, shipments, terms text and checkout data.
 * Every part is nullable and defaults to null, so an absent key leaves that part null.
 */
package app.checkout5

import app.checkout.model3.CheckoutPaymentOptionsCartModel as PaymentOptionsCartModel
import app.checkout.model3.CheckoutPaymentOptionsVoucherModel
import checkout.CheckoutData
import checkout.delivery.CheckoutDeliveryOption
import checkout.model.CheckoutShipmentsModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.addresses.checkout.Address

/**
 * The JSON key "deliveries" fills deliveryOption, which is a list despite its singular name. Only
 * page is a var, so it alone can be replaced after parsing.
 */
data class FetchSummaryResponse(
        @Expose @SerializedName("cart") val cart: PaymentOptionsCartModel? = null,
        @Expose @SerializedName("page") var page: PageFormat? = null,
        @Expose @SerializedName("translations") val translations: CheckoutSummaryTranslations? = null,
        @Expose @SerializedName("payment") val payment: CheckoutPaymentModel? = null,
        @Expose @SerializedName("address") val address: Address? = null,
        @Expose @SerializedName("vouchers") val vouchers : List<CheckoutPaymentOptionsVoucherModel>? = null,
        @Expose @SerializedName("deliveries") val deliveryOption: List<CheckoutDeliveryOption>? = null,
        @Expose @SerializedName("shipments") val shipments: List<CheckoutShipmentsModel>? = null,
        @Expose @SerializedName("terms_and_conditions") val termsAndConditions: String? = null,
        @Expose @SerializedName("checkout") val checkout: CheckoutData? = null,

)
