/*
 * Handles toggle and selection clicks by action code. Code 0 expands or collapses a cross-sell,
 * code 1 picks a city, and any other code opens a promotion target.
 */
package app.cart.view

import android.view.View
import app.adapters.RegionCityAdapter
import promotions.PromotionsViewHolder
import com.mobile.newFramework.objects.common.WidgetProduct

class ToggleClickListener(
    val action: Int,
    val payload: Any?,
    val owner: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val cartRemoved = payload as WidgetProduct
                val crossSellViewHolder = owner as CartCrossSellViewHolder

                cartRemoved.crossSell?.let {
                    // Flips the expanded flag, then rebinds the holder so it redraws in the new
                    // state. Without a crossSell, nothing changes.
                    it.isExpanded = !it.isExpanded
                    crossSellViewHolder.bindCrossSell(cartRemoved)
                }
            }

            1 -> {
                val regionCityAdapter = payload as RegionCityAdapter
                val cityPair = owner as Pair<*, *>

                // The pair's first value becomes the selection before the redraw, then the whole
                // pair goes to the handler.
                regionCityAdapter.selectedValue = cityPair.first as String?
                regionCityAdapter.notifyDataSetChanged()
                regionCityAdapter.handler.onSelected(cityPair as Pair<String, String>)
            }

            else -> {
                val promotionsViewHolder = payload as PromotionsViewHolder
                val target = owner as String

                promotionsViewHolder.listener?.onPromotionTargetClick(target)
            }
        }
    }
}
