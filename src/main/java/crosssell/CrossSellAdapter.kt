/*
 * Shows a list of cross-sell products, each row with a name, a formatted price and an add button.
 * Each holder carries the listener and formatter, so binding reads them from the holder, and a
 * button tap passes that row's product to the listener.
 */
package crosssell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.ButtonTextBinding
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.zando.android.app.R
import currency.CurrencyFormatter

class CrossSellAdapter(
    private val listener: CrossSellItemListener?,
    private val crossSellItems: ArrayList<ProductRegular>,
    private val currencyFormatter: CurrencyFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inflates one row without attaching it to the parent, then builds its holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.bottom_sheet_cross_sell_item, parent, false)
        // Look up each required child view, reporting the first one that is missing
        var missingId = R.id.bt_cross_sell_add
        val button = ViewBindings.findChildViewById<Button>(view, R.id.bt_cross_sell_add)
        if (button != null) {
            // missingId is moved forward just before each lookup, so when a lookup fails it names
            // that view; a found button but no name view leaves tv_cross_sell_name.
            missingId = R.id.tv_cross_sell_name
            val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cross_sell_name)
            if (nameView != null) {
                missingId = R.id.tv_cross_sell_old_price
                // The old-price view must be present for the row to be built, but it is not passed
                // into the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_cross_sell_old_price) != null) {
                    missingId = R.id.tv_cross_sell_price
                    val priceView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cross_sell_price)
                    if (priceView != null) {
                        // The root is cast to ConstraintLayout, so a layout with another root type
                        // throws ClassCastException here.
                        return CrossSellViewHolder(
                            ButtonTextBinding(view as ConstraintLayout, button, nameView, priceView),
                            listener,
                            currencyFormatter
                        )
                    }
                }
            }
        }
        // Reached when any lookup returns null; the resource name makes the thrown message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return crossSellItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts the holder, so any other holder type throws ClassCastException.
        holder as CrossSellViewHolder
        val product = crossSellItems[position]
        holder.binding.titleText.text = product.name
        holder.binding.subtitleText.text = holder.currencyFormatter.format(product.price)
        // A new click listener is set on each bind and captures this position's product, so a
        // recycled row reports only what it now shows; a null listener ignores taps.
        holder.binding.actionButton.setOnClickListener {
            holder.listener?.onCrossSellClick(product)
        }
    }


    internal class CrossSellViewHolder(
        val binding: ButtonTextBinding,
        val listener: CrossSellItemListener?,
        val currencyFormatter: CurrencyFormatter
    ) : RecyclerView.ViewHolder(binding.rootView) {
        companion object {
            const val viewType = 0
        }
    }

}
