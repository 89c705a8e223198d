/*
 * Fills a RecyclerView with the rows of one order's details: an info row, product rows, a payment
 * row and a delivery row. The viewType of each entry in items picks the row kind.
 * onCreateViewHolder maps the view type to a row kind and inflates that layout. It then finds each
 * child view by id and passes them by hand into the binding its view holder takes, so any missing
 * id stops creation with an exception. onBindViewHolder decides, row by row, whether to show real
 * data, a placeholder built from orderItem, or a loading skeleton, based on isLoading and whether
 * the row's own model is set. The caller owns items, isLoading and orderItem and must notify the
 * adapter after changing them, because their default setters do not.
 */
package app.orders.details2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DeliveryInfoBinding
import app.binding.DeliverySkeletonBinding
import app.binding.InfoSkeletonBinding
import app.binding.InfoViewHolderBinding
import app.binding.ItemSkeletonBinding
import app.binding.ItemViewHolderBinding
import app.binding.OrderPaymentBinding
import app.binding.PaymentSkeletonBinding
import currency.CurrencyFormatter
import app.order.payment.DeliveryInfoViewHolder
import app.order.payment.OrderDetailsActions
import app.order.payment.OrderInfoViewHolder
import app.order.payment.OrderPaymentViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.components.customfontviews.TextView
import com.mobile.jalrotor.order.details.adapter.viewholders.OrderItemViewHolder
import com.mobile.jdomain.model.orders.OrderInfoModel
import com.mobile.jdomain.model.orders.OrderItemModel
import com.zando.android.app.jalrotor.R

/**
 * The adapter only passes these on: eventHandler goes to the delivery and product holders, and
 * currencyFormatter goes to the payment and info holders.
 */
class OrderDetailsAdapter(
    private val eventHandler: OrderDetailsActions,
    private val currencyFormatter: CurrencyFormatter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts true, so every row renders in its loading form until the caller sets it to false,
     * even when the row's model is already present.
     */
    var isLoading = true
    /**
     * Fallback used only while isLoading is true, whether or not the row's own model is set. Its
     * order number fills the info row, and the whole model fills each product row; payment and
     * delivery rows never use it.
     */
    var orderItem: OrderItemModel? = null
    /**
     * Each entry supplies both the row's viewType and its optional models. getItemCount,
     * getItemViewType and onBindViewHolder all index into this list by position, so an empty list
     * shows no rows.
     */
    var items: ArrayList<OrderListItem> = arrayListOf()

    override fun getItemCount(): Int = items.size

    /**
     * The value must be 0, 1, 2 or 3, the only types onCreateViewHolder accepts; any other value
     * makes row creation throw.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * The holder's runtime class, not the view type, picks the branch. A holder of any class not
     * listed below is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderInfoViewHolder -> {
                // Each branch reads only the model field that matches its row kind and ignores the
                // entry's other fields.
                val model = items[position].orderInfo
                // Example: with isLoading false and orderInfo set, the real model is bound with
                // false. With isLoading true and orderItem set, a model holding just the order
                // number is bound with true. With isLoading false and orderInfo null, the row
                // falls through to the skeleton even though orderItem is set.
                if (!isLoading && model != null) {
                    holder.onSelected(model, false)
                } else {
                    // Copied into a local so the null check can smart-cast; orderItem is a mutable
                    // property and cannot be smart-cast directly.
                    val currentOrderItem = orderItem
                    if (isLoading && currentOrderItem != null) {
                        // Shows the order number while the remaining details are still loading
                        holder.onSelected(
                            OrderInfoModel(currentOrderItem.orderNumber),
                            true,
                        )
                    } else {
                        // Reached when loading with no orderItem, or when loading has finished but
                        // this entry's orderInfo is null.
                        holder.showSkeleton(true)
                    }
                }
            }

            is OrderItemViewHolder -> {
                val model = items[position].orderItem
                // Uses the same three-way choice as the info row, but the loading fallback binds
                // the full orderItem with false as the flag.
                if (!isLoading && model != null) {
                    holder.onSelected(model, false)
                } else {
                    val currentOrderItem = orderItem
                    // Example: with three product rows, isLoading true and orderItem set, all
                    // three rows bind that same orderItem, whatever models their entries carry.
                    if (isLoading && currentOrderItem != null) {
                        holder.onSelected(
                            currentOrderItem,
                            false,
                        )
                    } else {
                        holder.showSkeleton(true)
                    }
                }
            }

            is OrderPaymentViewHolder -> {
                // Payment rows have no orderItem fallback. Any state other than "loaded with a
                // model" shows the payment loading state.
                val model = items[position].orderPayment
                if (!isLoading && model != null) {
                    holder.onSelected(model, false)
                } else {
                    holder.setPaymentLoading(true)
                }
            }

            is DeliveryInfoViewHolder -> {
                val model = items[position].orderDelivery
                if (!isLoading && model != null) {
                    holder.onSelected(model, false)
                } else {
                    // Delivery rows behave like payment rows, but show their skeleton instead.
                    holder.showSkeleton(true)
                }
            }
        }
    }

    /**
     * Turns the int into an OrderListItem with a null model only to branch on its class. The
     * created item is thrown away and never stored in items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: viewType 2 builds PaymentItem(null) and inflates the payment layout. viewType 7
        // gives EmptyItem and reaches the throw below.
        val listItem = when (viewType) {
            0 -> OrderListItem.InfoItem(null)
            1 -> OrderListItem.ProductItem(null)
            2 -> OrderListItem.PaymentItem(null)
            3 -> OrderListItem.DeliveryItem(null)
            else -> OrderListItem.EmptyItem
        }
        return when (listItem) {
            is OrderListItem.InfoItem -> inflateInfoViewHolder(parent)
            is OrderListItem.ProductItem -> inflateItemViewHolder(parent)
            is OrderListItem.PaymentItem -> inflatePaymentViewHolder(parent)
            is OrderListItem.DeliveryItem -> inflateDeliveryViewHolder(parent)
            else -> {
                // EmptyItem ends here, so an entry whose viewType lies outside 0 to 3 raises this
                // exception as soon as its row is first created.
                throw IllegalArgumentException("Unknown ViewType")
            }
        }
    }

    /**
     * Inflates the delivery row and assembles DeliveryInfoBinding from its children. The binding
     * arguments are positional, so their order must match that binding's constructor, not the
     * order of the lookups.
     */
    private fun inflateDeliveryViewHolder(parent: ViewGroup): DeliveryInfoViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the layout root gets layout params suited to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_details_delivery_view_holder, parent, false)
        // requireChildView searches only the descendants of the view it is called on. Each id here
        // must sit below the inflated root, or creation throws with that id's resource name.
        val clOrderDetailsPus = view.requireChildView<ConstraintLayout>(R.id.cl_order_details_pus)
        val orderDetailsDeliveryContent =
            view.requireChildView<ConstraintLayout>(R.id.order_details_delivery_content)
        // The separators are looked up under the skeleton view, so only views inside the skeleton
        // can match these ids.
        val skeletonView = view.requireChildView<View>(R.id.order_details_delivery_skeleton)
        val separator1 = skeletonView.requireChildView<View>(R.id.separator1)
        val separator3 = skeletonView.requireChildView<View>(R.id.separator3)
        val separator4 = skeletonView.requireChildView<View>(R.id.separator4)
        val separator5 = skeletonView.requireChildView<View>(R.id.separator5)
        val separator6 = skeletonView.requireChildView<View>(R.id.separator6)
        val separator7 = skeletonView.requireChildView<View>(R.id.separator7)
        val separator8 = skeletonView.requireChildView<View>(R.id.separator8)
        // This cast throws ClassCastException unless the view with this id is a
        // ShimmerFrameLayout.
        val orderDetailsDeliverySkeleton = DeliverySkeletonBinding(
            skeletonView as ShimmerFrameLayout,
            separator1,
            separator3,
            separator4,
            separator5,
            separator6,
            separator7,
            separator8,
        )
        val rvOrderDetailsShippingDetails =
            view.requireChildView<RecyclerView>(R.id.rv_order_details_shipping_details)
        // The result of this lookup is not kept, but the call still throws if the view is absent,
        // so the layout must contain it.
        view.requireChildView<android.widget.TextView>(R.id.textView4)
        view.requireChildView<android.widget.TextView>(R.id.tv_delivery_label)
        val tvOrderDetailsAddressInfo =
            view.requireChildView<android.widget.TextView>(R.id.tv_order_details_address_info)
        val tvOrderDetailsDeliveryOption =
            view.requireChildView<android.widget.TextView>(R.id.tv_order_details_delivery_option)
        val tvOrderDetailsOpeningHours =
            view.requireChildView<android.widget.TextView>(R.id.tv_order_details_opening_hours)
        val tvOrderDetailsSeeLocation =
            view.requireChildView<android.widget.TextView>(R.id.tv_order_details_see_location)
        view.requireChildView<android.widget.TextView>(R.id.tv_order_details_shipping_details)
        val tvOrderDetailsShippingMethodAddressLabel =
            view.requireChildView<android.widget.TextView>(R.id.tv_order_details_shipping_method_address_label)
        val view7 = view.requireChildView<View>(R.id.view7)
        val view8 = view.requireChildView<View>(R.id.view8)
        // The root is cast to FrameLayout, so the delivery layout's root element must be one. The
        // adapter's single eventHandler instance goes to every delivery holder.
        return DeliveryInfoViewHolder(
            binding = DeliveryInfoBinding(
                view as FrameLayout,
                clOrderDetailsPus,
                orderDetailsDeliveryContent,
                orderDetailsDeliverySkeleton,
                rvOrderDetailsShippingDetails,
                tvOrderDetailsAddressInfo,
                tvOrderDetailsDeliveryOption,
                tvOrderDetailsOpeningHours,
                tvOrderDetailsSeeLocation,
                tvOrderDetailsShippingMethodAddressLabel,
                view7,
                view8,
            ),
            eventHandler = this.eventHandler,
        )
    }

    /**
     * Builds the payment row the same way as the delivery row. Its skeleton binding takes six
     * separators, with no separator6, and its holder receives currencyFormatter rather than
     * eventHandler.
     */
    private fun inflatePaymentViewHolder(parent: ViewGroup): OrderPaymentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_details_payment_view_holder, parent, false)
        val clOrderDetailsInternationalDeliveryFee =
            view.requireChildView<ConstraintLayout>(R.id.cl_order_details_international_delivery_fee)
        val clOrderDetailsItemsTotal =
            view.requireChildView<ConstraintLayout>(R.id.cl_order_details_items_total)
        val clOrderDetailsPromotionDiscount =
            view.requireChildView<ConstraintLayout>(R.id.cl_order_details_promotion_discount)
        val clOrderDetailsShippingFees =
            view.requireChildView<ConstraintLayout>(R.id.cl_order_details_shipping_fees)
        val clOrderDetailsTotal = view.requireChildView<ConstraintLayout>(R.id.cl_order_details_total)
        val clOrderDetailsVoucherDiscount =
            view.requireChildView<ConstraintLayout>(R.id.cl_order_details_voucher_discount)
        val orderDetailsPaymentContent =
            view.requireChildView<ConstraintLayout>(R.id.order_details_payment_content)
        // As in the delivery row, the separator ids below are resolved only inside this skeleton
        // subtree.
        val skeletonView = view.requireChildView<View>(R.id.order_details_payment_skeleton)
        val separator1 = skeletonView.requireChildView<View>(R.id.separator1)
        val separator3 = skeletonView.requireChildView<View>(R.id.separator3)
        val separator4 = skeletonView.requireChildView<View>(R.id.separator4)
        val separator5 = skeletonView.requireChildView<View>(R.id.separator5)
        val separator7 = skeletonView.requireChildView<View>(R.id.separator7)
        val separator8 = skeletonView.requireChildView<View>(R.id.separator8)
        // The arguments must follow PaymentSkeletonBinding's parameter order, with the
        // ShimmerFrameLayout first.
        val orderDetailsPaymentSkeleton = PaymentSkeletonBinding(
            skeletonView as ShimmerFrameLayout,
            separator1,
            separator3,
            separator4,
            separator5,
            separator7,
            separator8,
        )
        // The labels looked up here without keeping the result must still exist in the payment
        // layout, or inflation fails.
        view.requireChildView<android.widget.TextView>(R.id.textView4)
        view.requireChildView<android.widget.TextView>(R.id.textView6)
        view.requireChildView<android.widget.TextView>(R.id.tv_delivery_label)
        val tvOrderDetailsInternationalDeliveryFee =
            view.requireChildView<TextView>(R.id.tv_order_details_international_delivery_fee)
        val tvOrderDetailsItemsTotal = view.requireChildView<TextView>(R.id.tv_order_details_items_total)
        view.requireChildView<android.widget.TextView>(R.id.tv_order_details_payment_label)
        view.requireChildView<android.widget.TextView>(R.id.tv_order_details_payment_label2)
        view.requireChildView<android.widget.TextView>(R.id.tv_order_details_payment_label3)
        view.requireChildView<android.widget.TextView>(R.id.tv_order_details_payment_label4)
        view.requireChildView<android.widget.TextView>(R.id.tv_order_details_payment_label5)
        view.requireChildView<android.widget.TextView>(R.id.tv_order_details_payment_label6)
        val tvOrderDetailsPaymentMethod =
            view.requireChildView<android.widget.TextView>(R.id.tv_order_details_payment_method)
        val tvOrderDetailsPromotionDiscount =
            view.requireChildView<TextView>(R.id.tv_order_details_promotion_discount)
        val tvOrderDetailsShippingFees = view.requireChildView<TextView>(R.id.tv_order_details_shipping_fees)
        val tvOrderDetailsTotal = view.requireChildView<TextView>(R.id.tv_order_details_total)
        val tvOrderDetailsVoucherDiscount =
            view.requireChildView<TextView>(R.id.tv_order_details_voucher_discount)
        val view7 = view.requireChildView<View>(R.id.view7)
        // The root must be a FrameLayout for this cast to succeed, the same as in the other three
        // row kinds.
        return OrderPaymentViewHolder(
            binding = OrderPaymentBinding(
                view as FrameLayout,
                clOrderDetailsInternationalDeliveryFee,
                clOrderDetailsItemsTotal,
                clOrderDetailsPromotionDiscount,
                clOrderDetailsShippingFees,
                clOrderDetailsTotal,
                clOrderDetailsVoucherDiscount,
                orderDetailsPaymentContent,
                orderDetailsPaymentSkeleton,
                tvOrderDetailsInternationalDeliveryFee,
                tvOrderDetailsItemsTotal,
                tvOrderDetailsPaymentMethod,
                tvOrderDetailsPromotionDiscount,
                tvOrderDetailsShippingFees,
                tvOrderDetailsTotal,
                tvOrderDetailsVoucherDiscount,
                view7,
            ),
            currencyFormatter = this.currencyFormatter,
        )
    }

    /**
     * Builds the product row, the widest binding in the adapter. Each id must be present in the
     * layout, and the skeleton's ids must be nested under order_details_item_skeleton.
     */
    private fun inflateItemViewHolder(parent: ViewGroup): OrderItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_details_item_view_holder, parent, false)
        val clCrossSellBlock = view.requireChildView<ConstraintLayout>(R.id.cl_cross_sell_block)
        val clOrderDetailsItemContent =
            view.requireChildView<ConstraintLayout>(R.id.cl_order_details_item_content)
        // cl_product_block and cl_status_block are checked for presence only;
        // ItemViewHolderBinding does not receive them.
        view.requireChildView<ConstraintLayout>(R.id.cl_product_block)
        view.requireChildView<ConstraintLayout>(R.id.cl_status_block)
        val dividerOne = view.requireChildView<View>(R.id.divider_one)
        val dividerThree = view.requireChildView<View>(R.id.divider_three)
        val dividerTwo = view.requireChildView<View>(R.id.divider_two)
        val ivCrossSell = view.requireChildView<View>(R.id.iv_cross_sell)
        val ivProductImage = view.requireChildView<View>(R.id.iv_product_image)
        val ivReturnPolicy = view.requireChildView<AppCompatImageView>(R.id.iv_return_policy)
        val llExpiredBlock = view.requireChildView<LinearLayoutCompat>(R.id.ll_expired_block)
        val llSoldOutBlock = view.requireChildView<LinearLayoutCompat>(R.id.ll_sold_out_block)
        val skeletonView = view.requireChildView<View>(R.id.order_details_item_skeleton)
        // Presence check only: constraintLayout4 must exist inside the skeleton, but
        // ItemSkeletonBinding does not take it.
        skeletonView.requireChildView<ConstraintLayout>(R.id.constraintLayout4)
        val separator1 = skeletonView.requireChildView<View>(R.id.separator1)
        val separator10 = skeletonView.requireChildView<View>(R.id.separator10)
        val separator13 = skeletonView.requireChildView<View>(R.id.separator13)
        val separator14 = skeletonView.requireChildView<View>(R.id.separator14)
        val separator3 = skeletonView.requireChildView<View>(R.id.separator3)
        val separator9 = skeletonView.requireChildView<FrameLayout>(R.id.separator9)
        // Positional arguments follow the lookup order rather than numeric order: separator10, 13
        // and 14 come before separator3, and separator9 comes last. This must match
        // ItemSkeletonBinding's constructor.
        val orderDetailsItemSkeleton = ItemSkeletonBinding(
            skeletonView as ShimmerFrameLayout,
            separator1,
            separator10,
            separator13,
            separator14,
            separator3,
            separator9,
        )
        val rvActionsBlock = view.requireChildView<RecyclerView>(R.id.rv_actions_block)
        val tvCrossSellPrice = view.requireChildView<TextView>(R.id.tv_cross_sell_price)
        val tvCrossSellQuantityLabel = view.requireChildView<TextView>(R.id.tv_cross_sell_quantity_label)
        val tvCrossSellQuantityValue = view.requireChildView<TextView>(R.id.tv_cross_sell_quantity_value)
        val tvCrossSellTitle = view.requireChildView<TextView>(R.id.tv_cross_sell_title)
        val tvOrderReturnInfo = view.requireChildView<TextView>(R.id.tv_order_return_info)
        val tvOrderStatusInfo = view.requireChildView<TextView>(R.id.tv_order_status_info)
        val tvOrderStatusState = view.requireChildView<TextView>(R.id.tv_order_status_state)
        val tvOrderStatusText = view.requireChildView<TextView>(R.id.tv_order_status_text)
        val tvProductOldPrice = view.requireChildView<TextView>(R.id.tv_product_old_price)
        val tvProductPrice = view.requireChildView<TextView>(R.id.tv_product_price)
        val tvProductQuantityLabel = view.requireChildView<TextView>(R.id.tv_product_quantity_label)
        val tvProductQuantityValue = view.requireChildView<TextView>(R.id.tv_product_quantity_value)
        val tvProductTitle = view.requireChildView<TextView>(R.id.tv_product_title)
        val tvProductVariationLabel = view.requireChildView<TextView>(R.id.tv_product_variation_label)
        val tvProductVariationValue = view.requireChildView<TextView>(R.id.tv_product_variation_value)
        val vExpiredCrossSellOverlay = view.requireChildView<View>(R.id.v_expired_cross_sell_overlay)
        val vExpiredProductOverlay = view.requireChildView<View>(R.id.v_expired_product_overlay)
        val vExpiredStatusOverlay = view.requireChildView<View>(R.id.v_expired_status_overlay)
        // The product holder receives the same eventHandler instance as the delivery holders, so
        // actions from both row kinds reach one handler.
        return OrderItemViewHolder(
            binding = ItemViewHolderBinding(
                view as FrameLayout,
                clCrossSellBlock,
                clOrderDetailsItemContent,
                dividerOne,
                dividerThree,
                dividerTwo,
                ivCrossSell,
                ivProductImage,
                ivReturnPolicy,
                llExpiredBlock,
                llSoldOutBlock,
                orderDetailsItemSkeleton,
                rvActionsBlock,
                tvCrossSellPrice,
                tvCrossSellQuantityLabel,
                tvCrossSellQuantityValue,
                tvCrossSellTitle,
                tvOrderReturnInfo,
                tvOrderStatusInfo,
                tvOrderStatusState,
                tvOrderStatusText,
                tvProductOldPrice,
                tvProductPrice,
                tvProductQuantityLabel,
                tvProductQuantityValue,
                tvProductTitle,
                tvProductVariationLabel,
                tvProductVariationValue,
                vExpiredCrossSellOverlay,
                vExpiredProductOverlay,
                vExpiredStatusOverlay,
            ),
            eventHandler = this.eventHandler,
        )
    }

    /**
     * Builds the info row. Its holder gets currencyFormatter but no eventHandler.
     */
    private fun inflateInfoViewHolder(parent: ViewGroup): OrderInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_details_info_view_holder, parent, false)
        // Checked for presence only; cl_info_section is not passed into InfoViewHolderBinding.
        view.requireChildView<ConstraintLayout>(R.id.cl_info_section)
        val orderDetailsInfoContent = view.requireChildView<ConstraintLayout>(R.id.order_details_info_content)
        val skeletonView = view.requireChildView<View>(R.id.order_details_info_skeleton)
        val separator1 = skeletonView.requireChildView<View>(R.id.separator1)
        val separator10 = skeletonView.requireChildView<View>(R.id.separator10)
        val separator3 = skeletonView.requireChildView<View>(R.id.separator3)
        val separator9 = skeletonView.requireChildView<View>(R.id.separator9)
        // Unlike the delivery, payment and product skeletons, this binding takes the
        // ShimmerFrameLayout last, after the four separators, matching InfoSkeletonBinding's
        // parameter order.
        val orderDetailsInfoSkeleton = InfoSkeletonBinding(
            separator1,
            separator10,
            separator3,
            separator9,
            skeletonView as ShimmerFrameLayout,
        )
        val tvOrderId = view.requireChildView<TextView>(R.id.tv_order_id)
        val tvOrderNumberOfItems = view.requireChildView<TextView>(R.id.tv_order_number_of_items)
        val tvOrderPlacedOn = view.requireChildView<TextView>(R.id.tv_order_placed_on)
        val tvOrderTotal = view.requireChildView<TextView>(R.id.tv_order_total)
        // The four text views are passed in the order InfoViewHolderBinding declares them, after
        // the content container and the skeleton binding.
        return OrderInfoViewHolder(
            binding = InfoViewHolderBinding(
                view as FrameLayout,
                orderDetailsInfoContent,
                orderDetailsInfoSkeleton,
                tvOrderId,
                tvOrderNumberOfItems,
                tvOrderPlacedOn,
                tvOrderTotal,
            ),
            currencyFormatter = currencyFormatter,
        )
    }

    /** Looks up a required child view, failing with the missing view's resource name. */
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
