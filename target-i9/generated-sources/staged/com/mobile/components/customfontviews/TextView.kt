package com.mobile.components.customfontviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.mobile.newFramework.objects.product.pojo.PriceRange
import components.ComponentProvider
import currency.CurrencyFormatter
import app.analytics.Logger2
import ui.text.AllCapsTransformation

/**
 * Modified version of text view to support singular currency.
 */
open class TextView : AppCompatTextView {
    val formatter: CurrencyFormatter
    /**
     * Defaults to textViewStyle so theme styling applies as it would to a plain text view.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The formatter is fetched once per view from the application-level component.
        formatter = ComponentProvider.get(context.applicationContext, ComponentProvider::class.java).getComponent()
    }

    fun setFormattedText(@StringRes res: Int, vararg values: Any) {
        // Values fill the resource's format specifiers through getString.
        text = context.getString(res, *values)
    }

    override fun setAllCaps(allCaps: Boolean) {
        // Passing false clears every transformation method, not only an all-caps one.
        transformationMethod = if (allCaps) AllCapsTransformation(context) else null
    }

    open fun setCurrency(amount: Double) {
        text = formatter.formatPrice(amount)
    }

    open fun setCurrency(amount: String?) {
        text = formatter.formatPriceString(amount)
    }

    open fun setCurrency(range: PriceRange?) {
        // A null range leaves the current text unchanged.
        if (range == null) return
        val min = range.min
        val max = range.max
        text = try {
            "${formatter.applyCurrency(formatter.mFormatter.format(min))} - ${formatter.applyCurrency(formatter.mFormatter.format(max))}"
        } catch (e: NumberFormatException) {
            // On a format error the raw numbers are shown without currency; for example, min 10.0
            // and max 20.0 show "10.0 - 20.0".
            Logger2.logException("Bad formatting for  $min or $max", e)
            "$min - $max"
        }
    }

    open fun setTextColorId(@ColorRes colorRes: Int) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
