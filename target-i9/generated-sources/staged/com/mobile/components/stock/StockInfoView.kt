package com.mobile.components.stock

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.mobile.newFramework.objects.product.pojo.StockInfo
import com.zando.android.app.R

class StockInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        includeFontPadding = false
    }

    private fun setupAvailabilityType(type: String) {
        // Type strings are matched exactly and case-sensitively against the three known values.
        when (type) {
            "inStock" -> {
                setTextColor(ContextCompat.getColor(context, R.color.pkthemeGray500))
                setCompoundDrawablesRelative(null, null, null, null)
            }
            "lowStock" -> {
                val ivExclamation =
                    AppCompatResources.getDrawable(context, R.drawable.svg_ic_alert)
                setTextColor(ContextCompat.getColor(context, R.color.pkthemeError500))
                val paddingLeft = context.resources.getDimension(R.dimen.dimen_5dp).toInt()
                compoundDrawablePadding = paddingLeft

                // The intrinsic-bounds setter gives the alert icon a size. The other branches pass
                // nulls to remove any icon left from an earlier call.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ivExclamation, null, null, null
                )
            }
            "fewUnits" -> {
                setTextColor(ContextCompat.getColor(context, R.color.pkthemeYellow500))
                setCompoundDrawablesRelative(null, null, null, null)
            }
            else -> {
                // An unknown type hides the view even though setStockInfo just made it visible, so
                // the text set there is never shown.
                visibility = GONE
            }
        }
    }

    fun setStockInfo(stockInfo: StockInfo?) {
        val isVisible = stockInfo != null
        visibility = if (isVisible) VISIBLE else GONE
        // A null stockInfo only hides the view. The text and color from the previous call stay in
        // place.
        if (!isVisible) return
        text = stockInfo!!.text
        setupAvailabilityType(stockInfo.type)
    }

}
