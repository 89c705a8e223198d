package app.checkout7

import checkout.payment.PaymentOptionUiModel
import app.checkout.shipment.ShippingTypeUiModel

/**
 * This is handed to the delivery, shipment, payment-group and delivery-summary holders. The
 * adapter may hold none, and then they get null.
 */
interface CheckoutActions {
    fun onSubmitOrder()
    fun onSectionChanged(sectionType: String, sectionId: String?)
    fun onSectionOpened(sectionType: String)
    fun onAddressesUpdated(addresses: List<ShippingTypeUiModel>?, streetNumber: String?, addressCustomNumber: String?, cityId: String?, postCode: String?, address1: String?, address2: String?, address3: String?, northings: String?)
    fun onPaymentOptionSelected(paymentOption: PaymentOptionUiModel, sectionId: String?)
    fun onQuantitySelected(quantity: Int?)
    fun onVoucherApplied(voucherCode: String, voucherId: String?)
}
