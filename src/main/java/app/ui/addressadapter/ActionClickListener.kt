/*
 * Routes a click on a list row by the integer type. A type of 0 treats the holder and item as an
 * address row and reports the address id through updateCount. Any other type treats them as a
 * last-viewed product and forwards the product and its sku to onVariationClicked.
 */
package app.ui.addressadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import addresslist.AddressListInnerAddressUiModel as AddressInnerUiModel
import app.lastviewed3.LastViewedViewHolder
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

class ActionClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val type: Int,
    private val item: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // The type must match the holder and item classes, or these casts throw
            // ClassCastException.
            0 -> (holder as AddressViewHolder).apply {
                item as AddressInnerUiModel
                eventHandler.updateCount(item.id)
            }

            else -> (holder as LastViewedViewHolder).apply {
                item as ProductMultiple
                // When the holder has no handler, the click does nothing.
                eventHandler?.let { handler ->
                    val sku = item.sku
                    // The position is read but not passed on
                    adapterPosition
                    handler.onVariationClicked(item, sku)
                }
            }
        }
    }
}
