/*
 * Holds the data for one checkout screen section: a type string, nullable slots for the different
 * kinds of section content, and a title, a delivery-type change model and voucher input error
 * text. Only title and changeDeliveryType carry Gson annotations, and SerializedName maps them to
 * the JSON keys "title" and "change_delivery_type".
 */
package app.checkout7

import app.checkout.model2.CheckoutPaymentSelectedUiModel
import app.checkout.model2.DeliveryOptionUiModel
import app.checkout.shipment.CheckoutShipmentUiModel
import app.checkout.ui2.CheckoutAddressUiModel
import app.checkout2.CheckoutOrderSummaryUiModel
import checkout.CheckoutDeliveryAndShippingUiModel
import checkout.empty.EmptyInfoSectionUiModel
import checkout.payment.PaymentUiModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel

/**
 * Every property has a default, and each content slot defaults to null, so a caller fills in only
 * the sections it has, and copy() can replace one section while keeping the rest.
 */
data class CheckoutSectionUiModel(
    val type: String = "",
    val cartSection: CheckoutOrderSummaryUiModel? = null,
    val addressSection: CheckoutAddressUiModel? = null,
    val paymentSection: PaymentUiModel? = null,
    val paymentSelectedSection: CheckoutPaymentSelectedUiModel? = null,
    val deliveryOptionSection: DeliveryOptionUiModel? = null,
    val shipmentSection: CheckoutShipmentUiModel? = null,
    val emptyInfo: EmptyInfoSectionUiModel? = null,
    val deliveryAndShippingSection: CheckoutDeliveryAndShippingUiModel? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("change_delivery_type")
    val changeDeliveryType: ChangeDeliveryTypeModel? = null,
    val voucherInputErrorText: String? = null,

)
