/*
 * Draws one shipment step of the order success list as a card section. Its rounded corners, top
 * divider and bottom margin depend on whether the step is first, last or both. Below that come an
 * icon picked by step type, optional title, subtitle and help text, and a nested list of shipments
 * that reuses one ShipmentAdapter per holder.
 */
package ui.holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checkout.model.CheckoutItem
import app.databinding.CatalogRecyclerBinding
import app.orders.success.OrderSuccessBindable
import app.shipment.ShipmentAdapter
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliverySymbolTypes
import com.zando.android.app.R

class ShipmentStepsViewHolder(private val binding: CatalogRecyclerBinding) : RecyclerView.ViewHolder(binding.root), OrderSuccessBindable {

    /**
     * Creates the nested adapter once per holder, so bind only swaps its data and never replaces
     * it.
     */
    init {
        if (binding.recycledViewShipmentsSteps.adapter == null) {
            binding.recycledViewShipmentsSteps.adapter = ShipmentAdapter()
        }
    }

    override fun bind(item: CheckoutItem) {
        // Round the card corners according to the step's position
        if (item.isFirstStep && item.isLastStep) {
            // Each branch sets the background, divider and margin explicitly because a recycled
            // holder keeps the values from its previous step. A step that is both first and last
            // stands alone: it is fully rounded, has no divider and is spaced from the next row.
            binding.contentLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_card_white_rounded)
            addBottomMargin()
            binding.dividerTop.visibility = View.GONE
        } else if (item.isLastStep) {
            addBottomMargin()
            binding.contentLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_card_white_rounded_botom)
            binding.dividerTop.visibility = View.VISIBLE
        } else if (item.isFirstStep) {
            removeBottomMargin()
            binding.dividerTop.visibility = View.GONE
            binding.contentLayout.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_card_white_rounded_top)
        } else {
            // Middle steps get square white corners and no margin, so they join their neighbours
            // into one continuous card.
            removeBottomMargin()
            binding.dividerTop.visibility = View.VISIBLE
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.pkthemeWhite))
        }

        binding.iconView.setImageResource(DeliverySymbolTypes.findByType(item.type).drawableRes)
        binding.textTitle.text = item.title
        binding.textTitle.visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textSubtitle.text = item.text
        // The subtitle shows only for steps whose type is exactly "pickup" and whose text is
        // non-empty.
        binding.textSubtitle.visibility = if (item.text.isNullOrEmpty() || item.type != "pickup") View.GONE else View.VISIBLE
        binding.helpText.text = item.helpText
        binding.helpText.visibility = if (item.helpText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null or empty shipment list hides the nested list. Otherwise the shipments go into the
        // existing adapter and the whole list is redrawn.
        item.shipments?.takeIf { it.isNotEmpty() }?.apply {
            binding.recycledViewShipmentsSteps.adapter.also {
                if (it is ShipmentAdapter) {
                    it.shipments = this
                    it.notifyDataSetChanged()
                }
            }
            binding.recycledViewShipmentsSteps.setHasFixedSize(true)
            binding.recycledViewShipmentsSteps.visibility = View.VISIBLE
        } ?: kotlin.run { binding.recycledViewShipmentsSteps.visibility = View.GONE }
    }

    /**
     * The margin changes only when the layout params are RecyclerView.LayoutParams. The 8dp
     * dimension is truncated to whole pixels.
     */
    fun addBottomMargin() {
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.apply {
            bottomMargin = itemView.context.resources.getDimension(R.dimen.dimen_8dp).toInt()
        }
    }

    private fun removeBottomMargin() {
        (itemView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin = 0
    }
}
