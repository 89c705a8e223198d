package checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Display strings read from JSON by Gson. Each property is a nullable var defaulting to null, so a
 * key missing from the response leaves it null. This is a plain class, so equals, hashCode and
 * toString below are written by hand and must list every property.
 */
class CheckoutShippingOptionsTranslations {

    @Expose
    @SerializedName("cart_summary")
    var cartSummary: String? = null

    @Expose
    @SerializedName("sub_total")
    var subTotal: String? = null

    @Expose
    @SerializedName("total")
    var total: String? = null

    /**
     * Gson matches this by the SerializedName key, not the property name, so renaming the property
     * leaves parsing unchanged but changing the key string does not.
     */
    @Expose
    @SerializedName("shipping_fees_not_inc")
    var shippingFeesNotIncluded: String? = null

    @Expose
    @SerializedName("voucher_info_text")
    var voucherInfoText: String? = null

    @Expose
    @SerializedName("shipping_fees")
    var shippingFees: String? = null

    @Expose
    @SerializedName("international_customs_fee")
    var internationalCustomsFee: String? = null

    @Expose
    @SerializedName("change")
    var change: String? = null

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("delivery_between")
    var deliveryBetween: String? = null

    @Expose
    @SerializedName("delivery_method")
    var deliveryMethod: String? = null

    @Expose
    @SerializedName("pickup_store")
    var pickupStore: String? = null

    @Expose
    @SerializedName("price_since")
    var priceSince: String? = null

    @Expose
    @SerializedName("digital_items_email_delivered")
    var digitalItemsEmailDelivered: String? = null

    @Expose
    @SerializedName("shipment")
    var shipment: String? = null

    @Expose
    @SerializedName("qty")
    var qty: String? = null

    @Expose
    @SerializedName("fulfilled_by")
    var fulfilledBy: String? = null

    @Expose
    @SerializedName("shipment_counter")
    var shipmentCounter: String? = null

    @Expose
    @SerializedName("available_for_download")
    var availableForDownload: String? = null

    @Expose
    @SerializedName("shipping_type")
    var shippingType: String? = null

    @Expose
    @SerializedName("apply")
    var apply: String? = null

    @Expose
    @SerializedName("free")
    var free: String? = null

    @Expose
    @SerializedName("opps_unavailable")
    var oppsUnavailable: String? = null

    @Expose
    @SerializedName("receive_more_info")
    var receiveMoreInfo: String? = null

    @Expose
    @SerializedName("free_price")
    var freePrice: String? = null

    /**
     * This key uses a hyphen where the others use underscores. The SerializedName must match the
     * response key exactly, or the property stays null.
     */
    @Expose
    @SerializedName("apply-cta")
    var applyCTA: String? = null

    @Expose
    @SerializedName("change_pus_cta")
    var changePusCta: String? = null

    @Expose
    @SerializedName("change_shipment_cta")
    var changeShipmentCta: String? = null

    @Expose
    @SerializedName("pus_free_option_available")
    var pusFreeOptionAvailable: String? = null

    @Expose
    @SerializedName("address_cta")
    var addressCta: String? = null

    @Expose
    @SerializedName("delivery_option_express_disabled_for_package")
    var deliveryOptionExpressDisabledForPackage: String? = null

    @Expose
    @SerializedName("delivery_option_economy_disabled_for_package")
    var deliveryOptionEconomyDisabledForPackage: String? = null

    @Expose
    @SerializedName("delivery_option_standard_disabled_for_package")
    var deliveryOptionStandardDisabledForPackage: String? = null

    @Expose
    @SerializedName("delivery_option_unavailable")
    var deliveryOptionUnAvailable: String? = null

    @Expose
    @SerializedName("delivery_address_no_shipping_text")
    var deliveryAddressNoShippingText: String? = null

    @Expose
    @SerializedName("delivery_address_no_shipping_description")
    var deliveryAddressNoShippingDescription: String? = null

    @Expose
    @SerializedName("cart_summary_voucher_info_text")
    var cartSummaryVoucherInfoText: String? = null

    /**
     * Value equality over all 37 properties. Keep it in step with hashCode: a property compared
     * here but not hashed, or the reverse, breaks the rule that equal objects have equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, so comparing an instance with itself skips all the property checks.
        if (this === other) {
            return true
        }
        // Also returns false for null. The class is final, so this check accepts only this exact
        // type and equals stays symmetric.
        if (other !is CheckoutShippingOptionsTranslations) {
            return false
        }
        // String != is a null-safe value comparison: two nulls count as equal, while null and any
        // text differ.
        if (cartSummary != other.cartSummary) {
            return false
        }
        if (subTotal != other.subTotal) {
            return false
        }
        if (total != other.total) {
            return false
        }
        if (shippingFeesNotIncluded != other.shippingFeesNotIncluded) {
            return false
        }
        if (voucherInfoText != other.voucherInfoText) {
            return false
        }
        if (shippingFees != other.shippingFees) {
            return false
        }
        if (internationalCustomsFee != other.internationalCustomsFee) {
            return false
        }
        if (change != other.change) {
            return false
        }
        if (address != other.address) {
            return false
        }
        if (deliveryBetween != other.deliveryBetween) {
            return false
        }
        if (deliveryMethod != other.deliveryMethod) {
            return false
        }
        if (pickupStore != other.pickupStore) {
            return false
        }
        if (priceSince != other.priceSince) {
            return false
        }
        if (digitalItemsEmailDelivered != other.digitalItemsEmailDelivered) {
            return false
        }
        if (shipment != other.shipment) {
            return false
        }
        if (qty != other.qty) {
            return false
        }
        if (fulfilledBy != other.fulfilledBy) {
            return false
        }
        if (shipmentCounter != other.shipmentCounter) {
            return false
        }
        if (availableForDownload != other.availableForDownload) {
            return false
        }
        if (shippingType != other.shippingType) {
            return false
        }
        if (apply != other.apply) {
            return false
        }
        if (free != other.free) {
            return false
        }
        if (oppsUnavailable != other.oppsUnavailable) {
            return false
        }
        if (receiveMoreInfo != other.receiveMoreInfo) {
            return false
        }
        if (freePrice != other.freePrice) {
            return false
        }
        if (applyCTA != other.applyCTA) {
            return false
        }

        if (changePusCta != other.changePusCta) {
            return false
        }
        if (changeShipmentCta != other.changeShipmentCta) {
            return false
        }
        if (pusFreeOptionAvailable != other.pusFreeOptionAvailable) {
            return false
        }
        if (addressCta != other.addressCta) {
            return false
        }
        if (deliveryOptionExpressDisabledForPackage != other.deliveryOptionExpressDisabledForPackage) {
            return false
        }
        if (deliveryOptionEconomyDisabledForPackage != other.deliveryOptionEconomyDisabledForPackage) {
            return false
        }
        if (deliveryOptionStandardDisabledForPackage != other.deliveryOptionStandardDisabledForPackage) {
            return false
        }
        if (deliveryOptionUnAvailable != other.deliveryOptionUnAvailable) {
            return false
        }
        if (deliveryAddressNoShippingText != other.deliveryAddressNoShippingText) {
            return false
        }
        // The last two checks are folded into one expression: false if the descriptions differ,
        // otherwise whether cartSummaryVoucherInfoText matches.
        return if (deliveryAddressNoShippingDescription != other.deliveryAddressNoShippingDescription) {
            false
        } else cartSummaryVoucherInfoText == other.cartSummaryVoucherInfoText

    }

    /**
     * Polynomial hash with multiplier 31 over the same properties equals compares, in declaration
     * order, where a null property adds 0. Int overflow wraps silently, which only mixes the bits.
     * Every property is a var, so reassigning one changes the hash. An instance changed while
     * stored in a HashSet or as a HashMap key can no longer be found there.
     */
    override fun hashCode(): Int {
        // Example: with cartSummary null and subTotal "a" (hash 97), result is 0 here and 31 * 0 +
        // 97 = 97 after the next line. Each later line multiplies by 31 again before adding.
        var result = cartSummary?.hashCode() ?: 0
        result = 31 * result + (subTotal?.hashCode() ?: 0)
        result = 31 * result + (total?.hashCode() ?: 0)
        result = 31 * result + (shippingFeesNotIncluded?.hashCode() ?: 0)
        result = 31 * result + (voucherInfoText?.hashCode() ?: 0)
        result = 31 * result + (shippingFees?.hashCode() ?: 0)
        result = 31 * result + (internationalCustomsFee?.hashCode() ?: 0)
        result = 31 * result + (change?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (deliveryBetween?.hashCode() ?: 0)
        result = 31 * result + (deliveryMethod?.hashCode() ?: 0)
        result = 31 * result + (pickupStore?.hashCode() ?: 0)
        result = 31 * result + (priceSince?.hashCode() ?: 0)
        result = 31 * result + (digitalItemsEmailDelivered?.hashCode() ?: 0)
        result = 31 * result + (shipment?.hashCode() ?: 0)
        result = 31 * result + (qty?.hashCode() ?: 0)
        result = 31 * result + (fulfilledBy?.hashCode() ?: 0)
        result = 31 * result + (shipmentCounter?.hashCode() ?: 0)
        result = 31 * result + (availableForDownload?.hashCode() ?: 0)
        result = 31 * result + (shippingType?.hashCode() ?: 0)
        result = 31 * result + (apply?.hashCode() ?: 0)
        result = 31 * result + (free?.hashCode() ?: 0)
        result = 31 * result + (oppsUnavailable?.hashCode() ?: 0)
        result = 31 * result + (receiveMoreInfo?.hashCode() ?: 0)
        result = 31 * result + (freePrice?.hashCode() ?: 0)
        result = 31 * result + (applyCTA?.hashCode() ?: 0)
        result = 31 * result + (changePusCta?.hashCode() ?: 0)
        result = 31 * result + (changeShipmentCta?.hashCode() ?: 0)
        result = 31 * result + (pusFreeOptionAvailable?.hashCode() ?: 0)
        result = 31 * result + (addressCta?.hashCode() ?: 0)
        result = 31 * result + (deliveryOptionExpressDisabledForPackage?.hashCode() ?: 0)
        result = 31 * result + (deliveryOptionEconomyDisabledForPackage?.hashCode() ?: 0)
        result = 31 * result + (deliveryOptionStandardDisabledForPackage?.hashCode() ?: 0)
        result = 31 * result + (deliveryOptionUnAvailable?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddressNoShippingText?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddressNoShippingDescription?.hashCode() ?: 0)
        result = 31 * result + (cartSummaryVoucherInfoText?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order. A null property prints as the text null, since
     * adding a null value to a String appends "null".
     */
    override fun toString(): String {
        return "CheckoutShippingOptionsTranslations(" +
                "cartSummary=" + cartSummary +
                ", subTotal=" + subTotal +
                ", total=" + total +
                ", shippingFeesNotIncluded=" + shippingFeesNotIncluded +
                ", voucherInfoText=" + voucherInfoText +
                ", shippingFees=" + shippingFees +
                ", internationalCustomsFee=" + internationalCustomsFee +
                ", change=" + change +
                ", address=" + address +
                ", deliveryBetween=" + deliveryBetween +
                ", deliveryMethod=" + deliveryMethod +
                ", pickupStore=" + pickupStore +
                ", priceSince=" + priceSince +
                ", digitalItemsEmailDelivered=" + digitalItemsEmailDelivered +
                ", shipment=" + shipment +
                ", qty=" + qty +
                ", fulfilledBy=" + fulfilledBy +
                ", shipmentCounter=" + shipmentCounter +
                ", availableForDownload=" + availableForDownload +
                ", shippingType=" + shippingType +
                ", apply=" + apply +
                ", free=" + free +
                ", oppsUnavailable=" + oppsUnavailable +
                ", receiveMoreInfo=" + receiveMoreInfo +
                ", freePrice=" + freePrice +
                ", applyCTA=" + applyCTA +
                ", changePusCta=" + changePusCta +
                ", changeShipmentCta=" + changeShipmentCta +
                ", pusFreeOptionAvailable=" + pusFreeOptionAvailable +
                ", addressCta=" + addressCta +
                ", deliveryOptionExpressDisabledForPackage=" + deliveryOptionExpressDisabledForPackage +
                ", deliveryOptionEconomyDisabledForPackage=" + deliveryOptionEconomyDisabledForPackage +
                ", deliveryOptionStandardDisabledForPackage=" + deliveryOptionStandardDisabledForPackage +
                ", deliveryOptionUnAvailable=" + deliveryOptionUnAvailable +
                ", deliveryAddressNoShippingText=" + deliveryAddressNoShippingText +
                ", deliveryAddressNoShippingDescription=" + deliveryAddressNoShippingDescription +
                ", cartSummaryVoucherInfoText=" + cartSummaryVoucherInfoText +
                ")"
    }

}
