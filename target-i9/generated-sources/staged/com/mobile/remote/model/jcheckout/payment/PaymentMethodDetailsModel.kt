package com.mobile.remote.model.jcheckout.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the payment method details sheet shows for one payment option: its name and details, the
 * networks it accepts (text and image), and for the wallet ("jpay") who powers it and the balance.
 * It travels in the navigation arguments, hence Parcelable.
 */
@Parcelize
data class PaymentMethodDetailsModel(
    val type: String?,
    val title: String?,
    val details: String?,
    val id: Int?,
    val paymentAcceptText: String?,
    val iconUrl: String?,
    val poweredBy: String?,
    val balance: String?,
) : Parcelable
