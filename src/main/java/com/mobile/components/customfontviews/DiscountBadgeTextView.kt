package com.mobile.components.customfontviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.zando.android.app.R

/**
 * @param context {@link Context}
 * @param attrs   {@link AttributeSet}
 * @param defStyle {@link Integer}
 *
 * A badge like simple text view for discounts
 */
class DiscountBadgeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0,
) : TextView(context, attrs, defStyle) {
    /**
     * Text direction is forced to LTR so the percentage lays out the same in RTL locales. Padding
     * is 4dp on every side, truncated to whole pixels.
     */
    init {
        val padding = context.resources.getDimension(R.dimen.dimen_4dp).toInt()
        setMaxLines(1)
        textDirection = View.TEXT_DIRECTION_LTR
        background = ContextCompat.getDrawable(context, R.drawable.background_discount_light_orange_rounded)
        setTextAppearance(R.style.TextMedium_Medium_Discount_Orange)
        setPadding(padding, padding, padding, padding)
    }

    companion object {
        /**
         * Shown only when hasDiscount is true and the percentage is positive. For example, (true,
         * 25) shows "25" through ph_discount_percentage, while (true, 0) hides the view. isEnabled
         * follows hasDiscount even when the view is hidden.
         */
        fun applyDiscount(hasDiscount: Boolean, discountPercentage: Int, view: TextView) {
            if (hasDiscount && discountPercentage > 0) {
                view.setFormattedText(R.string.ph_discount_percentage, discountPercentage.toString())
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            view.isEnabled = hasDiscount
        }
    }

    /**
     * Asks the view to apply discount based on given [WidgetProduct]
     */
    fun bindProduct(product: WidgetProduct, discountEnable: Boolean) {
        val maxSavingPercentage = product.maxSavingPercentage
        // A null percentage counts as 0, which hides the badge.
        applyDiscount(discountEnable, maxSavingPercentage ?: 0, this)
    }

    /**
     * Asks the view to apply discount based on given [ProductRegular]
     */
    fun setText(product: ProductRegular) {
        applyDiscount(product.hasDiscount(), product.maxSavingPercentage, this)
    }
}
