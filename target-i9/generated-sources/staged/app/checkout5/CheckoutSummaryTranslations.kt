package app.checkout5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every JSON key maps to one display label for the checkout summary. A key the response leaves out
 * stays null, so each label needs a fallback wherever it is shown. The SerializedName strings must
 * match the server keys exactly, including the hyphen in "continue_shopping-cta" and the
 * underscores in "ready_between". Renaming only the Kotlin property is fine because the key stays
 * the same. Changing the key string silently leaves that label null. Every parameter has a
 * default, so Kotlin generates a no-argument constructor and Gson starts from these nulls rather
 * than from raw unset fields. The properties are var, so a label can be overwritten after parsing.
 * With a Gson instance that excludes fields lacking Expose, each new field also needs that
 * annotation.
 */
data class CheckoutSummaryTranslations(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("accepting_terms") var acceptingTerms: String? = null,
    @Expose @SerializedName("terms_conditions") var termsConditions: String? = null,
    @Expose @SerializedName("enter_your_code") var enterYourCode: String? = null,
    @Expose @SerializedName("apply") var apply: String? = null,
    @Expose @SerializedName("cart_summary") var cartSummary: String? = null,
    @Expose @SerializedName("items_total") var itemsTotal: String? = null,
    @Expose @SerializedName("shipping_fees") var shippingFees: String? = null,
    @Expose @SerializedName("international_customs_fee") var internationalCustomsFee: String? = null,
    @Expose @SerializedName("sub_total") var subTotal: String? = null,
    @Expose @SerializedName("payment_method") var paymentMethod: String? = null,
    @Expose @SerializedName("change") var change: String? = null,
    @Expose @SerializedName("address") var address: String? = null,
    @Expose @SerializedName("voucher_codes") var voucherCodes: String? = null,
    @Expose @SerializedName("vouchers_to_use") var vouchersToUse: String? = null,
    @Expose @SerializedName("coupon") var coupon: String? = null,
    @Expose @SerializedName("voucher") var voucher: String? = null,
    @Expose @SerializedName("delivery_between") var deliveryBetween: String? = null,
    @Expose @SerializedName("delivery_method") var deliveryMethod: String? = null,
    @Expose @SerializedName("delivery_options_digital_delivery_text") var deliveryOptionsDigitalDeliveryText: String? = null,
    @Expose @SerializedName("digital_items_email_delivered") var digitalItemsEmailDelivered: String? = null,
    @Expose @SerializedName("available_for_download") var availableForDownload: String? = null,
    @Expose @SerializedName("ready_between") var ready_between: String? = null,
    @Expose @SerializedName("pickup_store") var pickupStore: String? = null,
    @Expose @SerializedName("shipment") var shipment: String? = null,
    @Expose @SerializedName("fulfilled_by") var fulfilledBy: String? = null,
    @Expose @SerializedName("shipment_counter") var shipmentCounter: String? = null,
    @Expose @SerializedName("opps_unavailable") var oppsUnavailable: String? = null,
    @Expose @SerializedName("free") var free: String? = null,
    @Expose @SerializedName("shipping_type") var shippingType: String? = null,
    @Expose @SerializedName("qty") var qty: String? = null,
    @Expose @SerializedName("customs_fees") var customsFees: String? = null,
    @Expose @SerializedName("see_all") var seeAll: String? = null,
    @Expose @SerializedName("text_until") var textUntil: String? = null,
    @Expose @SerializedName("remove") var remove: String? = null,
    @Expose @SerializedName("text_from") var textFrom: String? = null,
    @Expose @SerializedName("delivery_shipping") var deliveryAndShippingSectionTitle: String? = null,
    @Expose @SerializedName("modify_cart") var modifyCart: String? = null,
    @Expose @SerializedName("continue_shopping-cta") var summaryContinueShoppingCta: String? = null,
    @Expose @SerializedName("free_price") var checkoutFreePrice: String? = null,
    @Expose @SerializedName("change_pus_cta") var checkoutPusCta: String? = null,
    @Expose @SerializedName("change_shipment_cta") var checkoutShipmentCta: String? = null,
    @Expose @SerializedName("change_payment_cta") var checkoutPaymentCta: String? = null,
    @Expose @SerializedName("change_delivery_cta") var checkoutDeliveryCta: String? = null,
    @Expose @SerializedName("address_cta") var checkoutAddressCta: String? = null,
    @Expose @SerializedName("delivery_option_express_disabled_for_package") var deliveryOptionExpressDisabledForPackage: String? = null,
    @Expose @SerializedName("delivery_option_economy_disabled_for_package") var deliveryOptionEconomyDisabledForPackage: String? = null,
    @Expose @SerializedName("delivery_option_standard_disabled_for_package") var deliveryOptionStandardDisabledForPackage: String? = null,
    @Expose @SerializedName("delivery_option_unavailable") var deliveryOptionUnAvailable: String? = null,
)
