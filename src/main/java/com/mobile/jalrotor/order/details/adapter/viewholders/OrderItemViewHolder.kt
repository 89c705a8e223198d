/*
 * Fills one order-item row from the Parcelable passed to onSelected: a coloured status badge, a
 * returnable-policy line with a tappable link, product and cross-sell details, sold-out or expired
 * overlays, and a nested list of action buttons. The bound model is kept in the item field, which
 * the link span, the tracking click listener and the action callbacks can all reach through this
 * holder. Each section shows its views only when its text or value is present, and hides them
 * otherwise. When status, salesItem or actions is null, that whole section is skipped and its
 * views keep whatever state they already had. showSkeleton swaps between a placeholder skeleton
 * and the real content, and onSelected always switches the skeleton off before binding.
 */
package com.mobile.jalrotor.order.details.adapter.viewholders

import app.orders.details2.OrderActionAdapter
import app.orders.details2.SelectionListener
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcelable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.miro.MiroImageLoader
import com.zando.android.app.R
import app.binding.ItemViewHolderBinding
import app.order.payment.OrderDetailsActions
import app.order.payment.OrderProductTrackingClickListener
import app.order.payment.UnderlinedLinkSpan

/**
 * Row holder that binds order-item data and forwards user actions to eventHandler.
 */
class OrderItemViewHolder(
    private val binding: ItemViewHolderBinding,
    val eventHandler: OrderDetailsActions,
) : RecyclerView.ViewHolder(binding.root), SelectionListener {

    /**
     * The most recently bound model. It is null when the selected data is not an OrderItemModel,
     * and click handlers read it only when a click happens.
     */
    var item: OrderItemModel? = null

    override fun onSelected(data: Parcelable?, selected: Boolean) {
        // Animates the visibility changes made below inside the content container.
        TransitionManager.beginDelayedTransition(binding.clOrderDetailsItemContent)
        // A safe cast, so data of any other type yields null and every section below is skipped.
        item = data as? OrderItemModel?
        showSkeleton(false)

        // set order status
        val itemStatus = item?.status
        val discountText = item?.returnablePolicyCta
        val returnableCTADeeplink = item?.returnablePolicyUrl
        val returnableOnText = item?.returnableOnText
        // The returnable header also sits in this block, so it is refreshed only when the item has
        // a status.
        itemStatus?.let { status ->
            // order status state
            binding.tvOrderStatusState.isVisible = !status.label.isNullOrBlank()
            if (!status.label.isNullOrBlank()) {
                binding.tvOrderStatusState.text = status.label
                // text color
                val textColor = try {
                    // Any exception from parsing falls back to the theme white, and the background
                    // below falls back to the theme black in the same way.
                    Color.parseColor(status.labelTextColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(itemView.context, R.color.pkthemeWhite)
                }
                binding.tvOrderStatusState.setTextColor(textColor)
                // background color
                val bgColor = try {
                    Color.parseColor(status.labelBackgroundColor)
                } catch (e: Exception) {
                    ContextCompat.getColor(itemView.context, R.color.pkthemeBlack)
                }
                val drawable = ContextCompat.getDrawable(
                    itemView.context, R.drawable.background_orders_round_title
                )?.let { drawable ->
                    val newDrawable = DrawableCompat.wrap(drawable)
                    // Without mutate, the tint could change other drawables that share this
                    // resource's state.
                    newDrawable.mutate()
                    newDrawable.setTint(bgColor)
                    newDrawable
                }
                binding.tvOrderStatusState.background = drawable
            }
            // order status text
            binding.tvOrderStatusText.isVisible = !status.text.isNullOrBlank()
            if (!status.text.isNullOrBlank()) {
                binding.tvOrderStatusText.text = status.text
            }
            // order status info
            binding.tvOrderStatusInfo.isVisible = !status.infoMessage.isNullOrBlank()
            if (!status.infoMessage.isNullOrBlank()) {
                binding.tvOrderStatusInfo.text = status.infoMessage
            }
            // returnable header
            binding.tvOrderReturnInfo.isVisible = !returnableOnText.isNullOrBlank()
            binding.ivReturnPolicy.isVisible = !returnableOnText.isNullOrBlank()
            if (!returnableOnText.isNullOrBlank()) {
                // The click span starts at returnableOnText.length and so includes the separating
                // space, while the colour span starts one character later. For example, "Abc" with
                // "Go" gives "Abc Go": the click span covers 3 to 6 (" Go") and the colour span
                // covers 4 to 6 ("Go").
                val ss = SpannableString(
                    "$returnableOnText $discountText"
                )
                val clickableSpan =
                    UnderlinedLinkSpan(this, returnableCTADeeplink)
                val discountLength = returnableOnText.length
                ss.setSpan(clickableSpan, discountLength, ss.toString().length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.pkthemeInfo500)),
                    discountLength + 1,
                    ss.toString().length,
                    SpannableString.SPAN_INCLUSIVE_INCLUSIVE

                )
                binding.tvOrderReturnInfo.text = ss
                // Taps on the clickable span are only delivered when LinkMovementMethod is set on
                // the view.
                binding.tvOrderReturnInfo.movementMethod = LinkMovementMethod.getInstance()
            }
        }


        /**
         * product
         */
        val salesItem = item?.salesItem
        salesItem?.let {
            // image loader is created lazily on first use
            if (MiroImageLoader.instance == null) {
                // Double-checked creation of the shared loader. The second null check inside the
                // lock stops two threads from each creating an instance.
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                val request = MiroImageLoader.ImageLoadRequest(salesItem.imageUrl)
                request.bindView(itemView)
                // placeholderColor is set on the request's companion, so it applies to every
                // request. It is assigned before loading starts.
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                request.loadWithPlaceholder(
                    binding.root.findViewById(R.id.image_view),
                    binding.root.findViewById(R.id.image_loading_progress)
                )
            }
            // Parent product title
            binding.tvProductTitle.isVisible = !salesItem.name.isNullOrBlank()
            if (!salesItem.name.isNullOrBlank()) {
                binding.tvProductTitle.text = salesItem.name
            }
            // product variation
            binding.tvProductVariationLabel.isVisible = !salesItem.variationName.isNullOrBlank()
            if (!salesItem.variationName.isNullOrBlank()) {
                // The label gets a colon suffix, so "Size" becomes "Size: ".
                binding.tvProductVariationLabel.text = StringBuilder(salesItem.variationName ?: "").append(": ")
            }
            binding.tvProductVariationValue.isVisible = !salesItem.variationValue.isNullOrBlank()
            if (!salesItem.variationValue.isNullOrBlank()) {
                binding.tvProductVariationValue.text = salesItem.variationValue
            }
            // product quantity
            binding.tvProductQuantityLabel.isVisible = salesItem.quantity != null
            binding.tvProductQuantityValue.isVisible = salesItem.quantity != null
            salesItem.quantity?.let { q ->
                binding.tvProductQuantityValue.text = q.toString()
            }
            // product price
            binding.tvProductPrice.isVisible = !salesItem.paidPrice.isNullOrBlank()
            if (!salesItem.paidPrice.isNullOrBlank()) {
                binding.tvProductPrice.setCurrency(salesItem.paidPrice)
            }
            // product old-price
            binding.tvProductOldPrice.isVisible = !salesItem.originalPrice.isNullOrBlank()
            if (!salesItem.originalPrice.isNullOrBlank()) {
                binding.tvProductOldPrice.setCurrency(salesItem.originalPrice)
                // The strike-through flag is added with a bitwise OR so other paint flags are
                // kept. This method never removes it.
                binding.tvProductOldPrice.paintFlags = binding.tvProductOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            /**
             * product cross-sell
             */
            binding.clCrossSellBlock.isVisible = !salesItem.crossSellName.isNullOrBlank()
            if (!salesItem.crossSellName.isNullOrBlank()) {
                if (MiroImageLoader.instance == null) {
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.instance != null) {
                    val request = MiroImageLoader.ImageLoadRequest(salesItem.crossSellImageUrl)
                    request.bindView(itemView)
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    // The cross-sell image and progress views are looked up under ivCrossSell, not
                    // under the row root.
                    request.loadWithPlaceholder(
                        binding.ivCrossSell.findViewById(R.id.image_view),
                        binding.ivCrossSell.findViewById(R.id.image_loading_progress)
                    )
                }
                binding.tvCrossSellTitle.isVisible = !salesItem.crossSellName.isNullOrBlank()
                if (!salesItem.crossSellName.isNullOrBlank()) {
                    binding.tvCrossSellTitle.text = salesItem.crossSellName
                }
                binding.tvCrossSellQuantityLabel.isVisible = salesItem.crossSellQuantity != null
                binding.tvCrossSellQuantityValue.isVisible = salesItem.crossSellQuantity != null
                salesItem.crossSellQuantity?.let { q ->
                    binding.tvCrossSellQuantityValue.text = q.toString()
                }
                // The cross-sell price is checked only for null, while the main price is checked
                // for blank.
                binding.tvCrossSellPrice.isVisible = salesItem.crossSellPaidPrice != null
                salesItem.crossSellPaidPrice?.let { price ->
                    binding.tvCrossSellPrice.setCurrency(price)
                }
            }

            val isSoldOut = salesItem.isSoldOut
            val isExpired = salesItem.isExpired
            // Expiry wins: an item that is both sold out and expired shows only the expired block
            // and the three overlays.
            binding.llSoldOutBlock.isVisible = isSoldOut && !isExpired
            binding.llExpiredBlock.isVisible = isExpired
            binding.vExpiredStatusOverlay.isVisible = isExpired
            binding.vExpiredProductOverlay.isVisible = isExpired
            binding.vExpiredCrossSellOverlay.isVisible = isExpired
            // Only non-expired items get the tracking click. Expired ones have the listener
            // cleared, so a reused row does not keep the listener from an earlier item.
            if (!salesItem.isExpired) {
                binding.clOrderDetailsItemContent.setOnClickListener(OrderProductTrackingClickListener(this))
            } else {
                binding.clOrderDetailsItemContent.setOnClickListener(null)
            }
        }

        /**
         * actions block
         */
        val actions = item?.actions
        actions?.let {
            // Visibility follows the unfiltered list, so a list holding only "cancel_unavailable"
            // entries leaves an empty list on screen.
            binding.rvActionsBlock.isVisible = !actions.isEmpty()
            if (!actions.isEmpty()) {
                // A new layout manager and a new adapter are created on every bind.
                binding.rvActionsBlock.layoutManager = LinearLayoutManager(itemView.context)

                val actionsToDisplay = actions.filterNot { action ->
                    action.type == "cancel_unavailable"
                }
                // The callback receives an action-mode string, and any string not listed here does
                // nothing. It reads the item property when clicked, so it uses whatever model this
                // holder holds at that time.
                binding.rvActionsBlock.adapter = OrderActionAdapter(ArrayList(actionsToDisplay)) { actionMode ->
                    when (actionMode) {
                        "cancel" -> {
                            // "cancel" and "cancelBlocked" both pass the whole item to
                            // onItemClick.
                            eventHandler.onItemClick(item) // Handle cancel logic
                        }
                        "return" -> {
                            val returnAction = item?.returnAction
                            // first simple's sku when the product has simples, else the product's own sku
                            val simpleSku = if (!item?.productItem?.simples.isNullOrEmpty()) {
                                item?.productItem?.simples?.get(0)?.sku
                            } else {
                                item?.productItem?.sku
                            }
                            eventHandler.onActionClick(returnAction, simpleSku) // Handle return logic
                        }

                        "history" -> eventHandler.onOrderIdClick(item?.salesItem?.itemNumber)
                        "reorder" -> {
                            val parentProduct = item?.productItem
                            val simpleSku = if (!item?.productItem?.simples.isNullOrEmpty()) {
                                item?.productItem?.simples?.get(0)?.sku
                            } else {
                                item?.productItem?.sku
                            }
                            // Reorder passes the parent product along with the sku, chosen by the
                            // same rule as for return.
                            eventHandler.onProductActionClick(parentProduct, simpleSku)
                        }

                        "cancelBlocked" -> {
                            eventHandler.onItemClick(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing true hides the content (gone) and shows the skeleton, and passing false does the
     * reverse.
     */
    fun showSkeleton(show: Boolean) {
        binding.clOrderDetailsItemContent.isGone = show
        binding.orderDetailsItemSkeleton.root.isVisible = show
    }

}
