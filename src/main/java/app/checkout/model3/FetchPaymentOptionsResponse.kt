/*
 * Maps the top-level payment-options JSON to its page, translations, cart, vouchers, payment
 * groups and checkout sections, each filled by Gson from its own key into a separate model.
 */
package app.checkout.model3

import checkout.CheckoutData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat

/**
 * Every property defaults to null, so a key missing from the JSON stays null and callers must
 * check each section before use; because all parameters have defaults, the class also gets a
 * no-argument constructor.
 */
data class FetchPaymentOptionsResponse(
    @SerializedName("page")
    @Expose
    val page: PageFormat? = null,

    @SerializedName("translations")
    @Expose
    val translations: CheckoutPaymentOptionsTranslations? = null,

    @SerializedName("cart")
    @Expose
    val cart: CheckoutPaymentOptionsCartModel? = null,

    @SerializedName("vouchers")
    @Expose
    val vouchers: List<CheckoutPaymentOptionsVoucherModel>? = null,

    @SerializedName("payment_groups")
    @Expose
    val paymentGroups: List<CheckoutPaymentOptionsGroupModel>? = null,

    @SerializedName("checkout")
    @Expose
    val checkout: CheckoutData? = null,
)
