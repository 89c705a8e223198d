package app.checkout2

import com.mobile.newFramework.objects.common.WidgetProduct

/**
 * The order summary card of the checkout steps: item count and subtotal, shipping and customs
 * fees, discounts, the total, and the voucher block (code input, applied voucher, vouchers that can
 * be used). isToShowFees and voucherErrorLabel are vars: the shipping step shows fees only once
 * shipments exist, and a voucher error is written into the card shown.
 */
data class CheckoutOrderSummaryUiModel(
    val sectionTitle: String? = null,
    val count: Int? = null,
    val itemsSubTotalTranslation: String? = null,
    val subTotal: Double? = null,
    val subTotalConverted: Double? = null,
    var isToShowFees: Boolean = true,
    val shippingFee: Double? = null,
    val shippingFeeTranslation: String? = null,
    val internationalCustomsFee: Double? = null,
    val internationalCustomsFeeTranslation: String? = null,
    val total: Double? = null,
    val totalConverted: Double? = null,
    val totalTranslation: String? = null,
    val displayConverted: Boolean = false,
    val discounts: List<PaymentOptionsDiscountUiModel>? = null,
    val freeLabel: String? = null,
    val isVoucherInputVisible: Boolean = true,
    val voucherInfoTranslation: String? = null,
    val voucherApplyButtonLabel: String? = null,
    val voucherRemoveButtonLabel: String? = null,
    val voucherUnCheckedStateText: String? = null,
    var voucherErrorLabel: String? = null,
    val voucher: PaymentOptionsVoucherUiModel? = null,
    val vouchersCode: String? = null,
    val voucherHeaderInfoLabel: String? = null,
    val voucherSeeAllButtonLabel: String? = null,
    val voucherDateFromLabel: String? = null,
    val voucherDateUntilLabel: String? = null,
    val vouchers: List<PaymentOptionsVoucherUiModel>? = null,
    val products: List<WidgetProduct>? = null
)
