/*
 * Fills the order summary card from an OrderInfoModel passed to onSelected: order number,
 * placed-on date, item count and formatted total. Each field shows when present. When a field is
 * absent, isActive picks INVISIBLE, which keeps its space, or GONE, which collapses it. A delayed
 * transition on the content container animates every change made in one call.
 */
package app.order.payment

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.binding.InfoViewHolderBinding
import currency.CurrencyFormatter
import app.orders.details2.SelectionListener
import com.mobile.jdomain.model.orders.OrderInfoModel
import com.zando.android.app.R

class OrderInfoViewHolder(
    val binding: InfoViewHolderBinding,
    val currencyFormatter: CurrencyFormatter
) : RecyclerView.ViewHolder(binding.root), SelectionListener {

    override fun onSelected(parcelable: Parcelable?, isActive: Boolean) {
        // Started before any view changes so all text and visibility updates below fall into one
        // animated transition.
        TransitionManager.beginDelayedTransition(binding.orderDetailsInfoContent)

        val data = parcelable as? OrderInfoModel
        showSkeleton(false)

        if (data?.orderNumber != null) {
            binding.tvOrderId.setFormattedText(R.string.order_number_formatter, data.orderNumber.toString())
            binding.tvOrderId.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the row's height while isActive, so the card does not shrink;
            // otherwise the empty row collapses.
            binding.tvOrderId.visibility = if (isActive) View.INVISIBLE else View.GONE
        }

        if (!data?.placedOn.isNullOrBlank()) {
            binding.tvOrderPlacedOn.setFormattedText(R.string.order_placed_on, data?.placedOn.orEmpty())
            binding.tvOrderPlacedOn.visibility = View.VISIBLE
        } else {
            binding.tvOrderPlacedOn.visibility = if (isActive) View.INVISIBLE else View.GONE
        }

        if (data?.numberOfItems != null) {
            binding.tvOrderNumberOfItems.setFormattedText(R.string.order_number_of_items, data.numberOfItems)
            binding.tvOrderNumberOfItems.visibility = View.VISIBLE
        } else {
            binding.tvOrderNumberOfItems.visibility = if (isActive) View.INVISIBLE else View.GONE
        }

        if (data?.totalCost != null) {
            // currencyFormatter turns the amount into display text before it is placed into the
            // order_total string.
            binding.tvOrderTotal.setFormattedText(R.string.order_total, currencyFormatter.format(data.totalCost ?: 0.0))
            binding.tvOrderTotal.visibility = View.VISIBLE
        } else {
            binding.tvOrderTotal.visibility = if (isActive) View.INVISIBLE else View.GONE
        }
    }

    /**
     * Content and skeleton are always set to opposite states; onSelected passes false once data
     * arrives.
     */
    fun showSkeleton(show: Boolean) {
        binding.orderDetailsInfoContent.visibility = if (show) View.GONE else View.VISIBLE
        binding.orderDetailsInfoSkeleton.root.visibility = if (show) View.VISIBLE else View.GONE
    }
}
