/*
 * Builds the order-success list in a RecyclerView from pairs of a checkout item and its view type,
 * diffed by OrderSuccessDiffCallback. getItemViewType reports the pair's view type number,
 * onCreateViewHolder maps that number back to an OrderSuccessViewType and builds the matching
 * holder, and onBindViewHolder fills it. A carousel holder whose item has no recommended products
 * yet shows a skeleton and asks the listener for data, keyed by the item's sku, instead of
 * binding. The one listener is also handed to the button, ad and carousel holders, so their events
 * and the data requests all reach the same object.
 */
package app.orders.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.checkout.model.CheckoutItem
import app.databinding.ButtonContainerBinding2
import app.databinding.CatalogRecyclerBinding
import app.databinding.ConstraintTwoTextBinding
import app.databinding.GenericAdsWidgetBinding
import app.databinding.RecommendationBlockHolderBinding
import com.mobile.components.customfontviews.TextView
import com.zando.android.app.R
import androidx.recyclerview.widget.RecyclerView
import productcarousel.ProductCarouselViewHolder
import ui.holders.AdItemViewHolder
import ui.holders.ShipmentStepsViewHolder
import ui.holders.TextItemViewHolder
import ui.holders.TwoTextViewHolder

/**
 * The listener passed here is shared by the holders built in onCreateViewHolder and by the
 * skeleton requests in onBindViewHolder.
 */
class OrderSuccessAdapter(private val listener: OrderSuccessListener) :
    ListAdapter<Pair<CheckoutItem, OrderSuccessViewType>, RecyclerView.ViewHolder>(OrderSuccessDiffCallback()) {

    /**
     * Returns the number carried by the pair's view type, for example 4 for BoughtTogetherType;
     * onCreateViewHolder must decode these same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).second.viewType
    }

    /**
     * Only holders that implement OrderSuccessBindable are filled; any other holder is left as it
     * was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        if (holder is OrderSuccessBindable) {
            currentItem?.let {
                // No recommendations yet: show the skeleton and request them
                if (holder is ProductCarouselViewHolder && currentItem.first.recommendedProducts.isNullOrEmpty()) {
                    // Flags the holder as showing its skeleton, then shows the skeleton container
                    // and hides the content container.
                    holder.isSkeletonVisible = true
                    with(holder.binding) {
                        skeletonContainer.root.visibility = View.VISIBLE
                        contentContainer.visibility = View.GONE
                    }
                    // The listener call depends on the view type: ViewTogetherType calls
                    // onTextChanged and BoughtTogetherType calls onLinkClick, each with the item's
                    // sku or an empty string when the sku is null, while any other carousel type,
                    // such as RecoPersonalizedType, calls onDismiss with no argument. Each bind of
                    // a still-empty carousel repeats the call.
                    with(currentItem) {
                        when (second) {
                            OrderSuccessViewType.ViewTogetherType -> {
                                listener.onTextChanged(first.sku.orEmpty())
                            }

                            OrderSuccessViewType.BoughtTogetherType -> {
                                listener.onLinkClick(first.sku.orEmpty())
                            }

                            else -> {
                                listener.onDismiss()
                            }
                        }
                    }
                } else {
                    // Carousel items that already have recommended products, and every other
                    // bindable holder, are bound directly with the checkout item.
                    holder.bind(it.first)
                }
            }
        }
    }

    /**
     * viewType is the number from getItemViewType, so the numbers matched below must stay equal to
     * those declared in OrderSuccessViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any number not listed, including the -1 of UnknownViewType, becomes UnknownViewType and
        // reaches the exception at the end of this method.
        val type = when (viewType) {
            0 -> OrderSuccessViewType.SuccessSummaryType
            2 -> OrderSuccessViewType.SuccessButtonType
            1 -> OrderSuccessViewType.SuccessStepsType
            6 -> OrderSuccessViewType.PersonalizedHeaderType
            3 -> OrderSuccessViewType.RecoPersonalizedType
            4 -> OrderSuccessViewType.BoughtTogetherType
            5 -> OrderSuccessViewType.ViewTogetherType
            else -> OrderSuccessViewType.UnknownViewType
        }

        return when (type) {
            OrderSuccessViewType.SuccessSummaryType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.jcheckout_order_success_summary_item, parent, false)
                // missingId always holds the ID about to be looked up, so the exception names the
                // first absent view; for example, with success_icon present and text_subtitle
                // absent, the message names text_subtitle.
                var missingId = R.id.success_icon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.success_icon) != null) {
                    missingId = R.id.text_subtitle
                    val textSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_subtitle)
                    if (textSubtitle != null) {
                        missingId = R.id.text_title
                        val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_title)
                        if (textTitle != null) {
                            // The root view is cast to ConstraintLayout, so a layout whose root
                            // has another type throws ClassCastException here.
                            return TwoTextViewHolder(
                                ConstraintTwoTextBinding(view as ConstraintLayout, textSubtitle, textTitle)
                            )
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            OrderSuccessViewType.SuccessButtonType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.jcheckout_order_success_buttom_item, parent, false)
                // The order details button is the only required child; without it the holder
                // cannot be built and the same kind of exception is thrown.
                val buttonOrderDetails = ViewBindings.findChildViewById<Button>(view, R.id.button_order_details)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.button_order_details)
                    )
                TextItemViewHolder(ButtonContainerBinding2(view as ConstraintLayout, buttonOrderDetails), listener)
            }

            OrderSuccessViewType.SuccessStepsType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.jcheckout_order_success_steps_item, parent, false)
                // Same lookup chain as the summary layout, over seven child views in a fixed
                // order; each view found becomes an argument of CatalogRecyclerBinding.
                var missingId = R.id.divider_top
                val dividerTop = ViewBindings.findChildViewById<View>(view, R.id.divider_top)
                if (dividerTop != null) {
                    missingId = R.id.help_text
                    val helpText = ViewBindings.findChildViewById<TextView>(view, R.id.help_text)
                    if (helpText != null) {
                        missingId = R.id.main_content
                        val mainContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.main_content)
                        if (mainContent != null) {
                            missingId = R.id.recycled_view_shipments_steps
                            val recycledViewShipmentsSteps =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycled_view_shipments_steps)
                            if (recycledViewShipmentsSteps != null) {
                                missingId = R.id.shipping_image_view
                                val shippingImageView =
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.shipping_image_view)
                                if (shippingImageView != null) {
                                    missingId = R.id.text_subtitle
                                    val textSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_subtitle)
                                    if (textSubtitle != null) {
                                        missingId = R.id.text_title
                                        val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_title)
                                        if (textTitle != null) {
                                            return ShipmentStepsViewHolder(
                                                CatalogRecyclerBinding(
                                                    view as ConstraintLayout,
                                                    dividerTop,
                                                    helpText,
                                                    mainContent,
                                                    recycledViewShipmentsSteps,
                                                    shippingImageView,
                                                    textSubtitle,
                                                    textTitle,
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            OrderSuccessViewType.PersonalizedHeaderType -> {
                // The ad and carousel holders are inflated through their generated bindings, so
                // they skip the manual child lookups.
                AdItemViewHolder(
                    GenericAdsWidgetBinding.inflate(LayoutInflater.from(parent.context), parent),
                    listener,
                )
            }

            OrderSuccessViewType.RecoPersonalizedType -> {
                // The three carousel types share one holder class and layout and differ only in
                // the tracking string passed in.
                ProductCarouselViewHolder(
                    binding = RecommendationBlockHolderBinding.inflate(LayoutInflater.from(parent.context), parent),
                    listener = listener,
                    trackingOrin = "home_reco_personalized",
                )
            }

            OrderSuccessViewType.ViewTogetherType -> {
                ProductCarouselViewHolder(
                    RecommendationBlockHolderBinding.inflate(LayoutInflater.from(parent.context), parent),
                    listener,
                    "product_viewtogether_personalized",
                )
            }

            OrderSuccessViewType.BoughtTogetherType -> {
                ProductCarouselViewHolder(
                    RecommendationBlockHolderBinding.inflate(LayoutInflater.from(parent.context), parent),
                    listener,
                    "product_boughttogether_personalized",
                )
            }

            else -> {
                // Reached for UnknownViewType, so an item of that type throws as soon as its
                // holder is created.
                throw IllegalArgumentException("Unknown ViewType")
            }
        }
    }
}
