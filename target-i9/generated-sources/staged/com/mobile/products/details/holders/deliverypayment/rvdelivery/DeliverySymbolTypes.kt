package com.mobile.products.details.holders.deliverypayment.rvdelivery

import androidx.annotation.DrawableRes
import com.zando.android.app.R

/**
 * Each option type maps to an icon; several types share the same drawable, so the icon alone does
 * not identify the type.
 */
enum class DeliverySymbolTypes(
    val type: String,
    @DrawableRes val drawableRes: Int
) {
    WARRANTY("warranty",  R.drawable.ic_warranty_svg),
    POLICY("policy",  R.drawable.ic_return_policy),
    STANDARD("standard",  R.drawable.ic_standard_delivery),
    FLAT("flat",  R.drawable.ic_postal),
    PICKUP("pickup",  R.drawable.ic_pickup),
    ECONOMY("economy",  R.drawable.ic_postal),
    EXPRESS("express",  R.drawable.ic_express_delivery),
    DOOR("door",  R.drawable.ic_standard_delivery),
    PAYMENT("payment",  R.drawable.ic_payment_delivery),
    ORDER_VALIDATION("order_validation",  R.drawable.ic_contact),
    /**
     * DEFAULT repeats the "standard" type, but lookup returns the first match in declaration
     * order, so "standard" always resolves to STANDARD.
     */
    DEFAULT("standard",  R.drawable.ic_standard_delivery)
    ;

    companion object {
        /**
         * Case-sensitive match; a null or unknown type returns DEFAULT, never null.
         */
        fun findByType(type: String?): DeliverySymbolTypes {
            return values().find { it.type == type } ?: DEFAULT
        }
    }
}
