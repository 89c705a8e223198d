/*
 * Turns a list of order rows into RecyclerView item views, each showing an order's product image,
 * name, number, status badge, optional quantity, variation, ETA and cross-sell line.
 * onCreateViewHolder inflates one row layout, finds each child view by id and wraps them in an
 * ItemOrderBinding, which it hands to an OrderItemViewHolder along with the click listener.
 * onBindViewHolder then fills that binding from the OrderItemModel at the position, or switches
 * the holder to its skeleton state. The loading flag is shared by getItemCount and
 * onBindViewHolder: while it is true, the adapter reports five placeholder rows and binds none of
 * the items.
 */
package orderlist

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.miro.MiroImageLoader
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R as AccountR
import app.binding.ItemOrderBinding
import app.binding.ShimmerFrameBinding

/**
 * Rows are stored untyped and cast to OrderItemModel only when bound. The listener is passed on to
 * each holder and is not used by the adapter itself.
 */
class OrderItemAdapter(val listener: OrderItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by position in onBindViewHolder, and its size is the item count only while loading
     * is false.
     */
    var items = ArrayList<Any>()
    /** The open orders screen's name for the rows. */
    val orders: ArrayList<Any> get() = items
    /**
     * Starts true, so a new adapter shows five skeleton rows until this flag is cleared.
     */
    var loading = true
    /**
     * Gates the quantity and variation lines; while false, both stay hidden whatever the model
     * holds.
     */
    var showExtras = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AccountR.layout.order_item_layout, parent, false)

        // Binds the child views; the id of the first one that is missing is reported
        var missingId = AccountR.id.cl_order_item_labels
        // The do-while(false) body runs once. Each failed lookup breaks out with missingId still
        // naming that view, so the throw after the loop reports the right resource name. This only
        // works if missingId is updated before every lookup.
        bind@ do {
            val clOrderItemLabels = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@bind
            missingId = AccountR.id.frame_order_cross_sell
            val frameOrderCrossSell = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break@bind
            missingId = AccountR.id.iv_order_image
            val ivOrderImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: break@bind
            missingId = AccountR.id.order_content
            val orderContent = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break@bind
            missingId = AccountR.id.order_skeleton
            val orderSkeleton = ViewBindings.findChildViewById<View>(view, missingId) ?: break@bind

            // Children of the skeleton are checked inside it and throw at once with their own id
            // rather than breaking out, since missingId still holds order_skeleton at this point.
            val frameSkeletonImage1 = ViewBindings.findChildViewById<FrameLayout>(orderSkeleton, AccountR.id.frame_skeleton_image1)
                ?: throw NullPointerException("Missing required view with ID: " + orderSkeleton.resources.getResourceName(AccountR.id.frame_skeleton_image1))
            val skeletonSeparator2 = ViewBindings.findChildViewById<View>(orderSkeleton, AccountR.id.openorders_skeleton_separator2)
                ?: throw NullPointerException("Missing required view with ID: " + orderSkeleton.resources.getResourceName(AccountR.id.openorders_skeleton_separator2))
            val skeletonSeparator3 = ViewBindings.findChildViewById<View>(orderSkeleton, AccountR.id.openorders_skeleton_separator3)
                ?: throw NullPointerException("Missing required view with ID: " + orderSkeleton.resources.getResourceName(AccountR.id.openorders_skeleton_separator3))
            val skeletonSeparator4 = ViewBindings.findChildViewById<View>(orderSkeleton, AccountR.id.openorders_skeleton_separator4)
                ?: throw NullPointerException("Missing required view with ID: " + orderSkeleton.resources.getResourceName(AccountR.id.openorders_skeleton_separator4))
            // The cast requires the skeleton view to be a ShimmerFrameLayout; any other type fails
            // with ClassCastException rather than the missing-view error.
            val skeletonBinding = ShimmerFrameBinding(orderSkeleton as ShimmerFrameLayout, frameSkeletonImage1, skeletonSeparator2, skeletonSeparator3, skeletonSeparator4)

            missingId = AccountR.id.tv_order_cross_sell_label
            // Only checked for presence; this label is not kept in the binding.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_cross_sell_value
            val tvOrderCrossSellValue = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_eta
            val tvOrderEta = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_name
            val tvOrderName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_number
            val tvOrderNumber = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_quantity_label
            val tvOrderQuantityLabel = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_quantity_value
            val tvOrderQuantityValue = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_status
            val tvOrderStatus = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_variation_label
            val tvOrderVariationLabel = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind
            missingId = AccountR.id.tv_order_variation_value
            val tvOrderVariationValue = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break@bind

            // The inflated root must be a FrameLayout for this cast to succeed.
            val binding = ItemOrderBinding(view as FrameLayout, clOrderItemLabels, frameOrderCrossSell, ivOrderImage, orderContent,
                skeletonBinding, tvOrderCrossSellValue, tvOrderEta, tvOrderName, tvOrderNumber, tvOrderQuantityLabel,
                tvOrderQuantityValue, tvOrderStatus, tvOrderVariationLabel, tvOrderVariationValue)
            return OrderItemViewHolder(binding, listener)
        } while (false)

        // Reached only through a break, with missingId naming the first absent child.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns an OrderItemViewHolder.
        val holder = _holder as OrderItemViewHolder

        // While loading, getItemCount reports five rows whatever items holds, so returning here
        // before items is indexed keeps those positions from reading past a shorter or empty list.
        // The order is cleared so a recycled row keeps no earlier model.
        if (loading || items.isEmpty()) {
            holder.setLoading(true)
            holder.orderItem = null
            return
        }

        // Any entry in items that is not an OrderItemModel throws ClassCastException here.
        val model = items[position] as OrderItemModel
        // Copied into a local so the whole bind uses a single value.
        val showExtras = this.showExtras

        holder.setLoading(false)
        holder.orderItem = model
        holder.orderSalesItem = model.salesItem

        // Lazily creates the shared image loader
        if (MiroImageLoader.instance == null) {
            // The second null test inside the lock keeps two threads that both passed the outer
            // test from each creating a loader.
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        val imageLoader = MiroImageLoader.instance

        if (imageLoader != null) {
            val request = MiroImageLoader.ImageLoadRequest(holder.orderSalesItem?.imageUrl)
            request.bindView(holder.binding.ivOrderImage)
            // placeholderColor is set on ImageLoadRequest itself, not on this request, so the
            // value is shared by all requests; it is assigned again before load on every bind.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.pktheme_image_placeholder
            request.load(holder.binding.ivOrderImage)
        }

        with (holder.binding) {
            tvOrderName.text = holder.orderSalesItem?.name
            tvOrderNumber.text = root.context.getString(R.string.order_number_formatter, holder.orderItem?.orderNumber.toString())

            val quantity = holder.orderSalesItem?.quantity
            // Both quantity views share one rule: they are shown only when showExtras is on and
            // the quantity is above 1. For example, quantity 3 shows them with text "3", while
            // quantity 1 or null hides them, and a null quantity still sets the text to "1".
            tvOrderQuantityLabel.visibility = if (quantity != null && showExtras && quantity > 1) View.VISIBLE else View.GONE
            tvOrderQuantityValue.visibility = if (quantity != null && showExtras && quantity > 1) View.VISIBLE else View.GONE
            tvOrderQuantityValue.text = quantity?.toString() ?: "1"

            val name: String? = holder.orderSalesItem?.variationName
            val value: String? = holder.orderSalesItem?.variationValue
            // The label and the value are hidden independently, each when its own string is null
            // or empty or when showExtras is off.
            tvOrderVariationLabel.visibility = if (name.isNullOrEmpty() || !showExtras) View.GONE else View.VISIBLE
            tvOrderVariationValue.visibility = if (value.isNullOrEmpty() || !showExtras) View.GONE else View.VISIBLE
            tvOrderVariationLabel.text = "$name: "
            tvOrderVariationValue.text = value

            val status = holder.orderItem?.status
            var labelBackgroundDrawable: Drawable? = ContextCompat.getDrawable(root.context, R.drawable.background_orders_round_title)

            // Setting up background color
            labelBackgroundDrawable = labelBackgroundDrawable?.let { DrawableCompat.wrap(it) }
            // Any exception from parsing a missing or malformed colour string falls back to theme
            // black for the badge background, and likewise to theme white for its text below.
            val backgroundColor: Int = try {
                Color.parseColor(status?.labelBackgroundColor)
            } catch (e: Exception) {
                ContextCompat.getColor(root.context, R.color.pkthemeBlack)
            }

            val textColor: Int = try {
                Color.parseColor(status?.labelTextColor)
            } catch (e: Exception) {
                ContextCompat.getColor(root.context, R.color.pkthemeWhite)
            }

            // mutate() before setTint keeps the tint from spreading to other drawables loaded from
            // the same resource, which share their state by default.
            labelBackgroundDrawable?.mutate()
            labelBackgroundDrawable?.setTint(backgroundColor)
            tvOrderStatus.background = labelBackgroundDrawable
            tvOrderStatus.text = status?.label
            tvOrderStatus.setTextColor(textColor)

            // Setting up ETA
            val eta = status?.text
            // The ETA line disappears when the status has no text.
            tvOrderEta.visibility = if (eta.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvOrderEta.text = status?.text

            // The labels container's constraints are copied, edited and applied back, so each bind
            // sets the status badge's top constraint again instead of inheriting the one from the
            // row's previous use.
            val constraintSet = ConstraintSet()
            constraintSet.clone(clOrderItemLabels)

            // The badge's top is linked under the quantity label, with the 4dp dimension as
            // margin, only when both the variation and quantity labels are visible. For example,
            // variation shown with quantity hidden clears the link, as does a hidden variation.
            if (tvOrderVariationLabel.visibility == View.VISIBLE) {
                if (tvOrderQuantityLabel.visibility == View.VISIBLE) {
                    constraintSet.connect(tvOrderStatus.id, ConstraintSet.TOP, tvOrderQuantityLabel.id, ConstraintSet.BOTTOM, holder.itemView.context.resources.getDimension(R.dimen.dimen_4dp).toInt())
                } else {
                    constraintSet.clear(tvOrderStatus.id, ConstraintSet.TOP)
                }
            } else {
                constraintSet.clear(tvOrderStatus.id, ConstraintSet.TOP)
            }

            constraintSet.applyTo(clOrderItemLabels)

            val crossSellName = holder.orderSalesItem?.crossSellName
            // The cross-sell frame is hidden when the sales item has no cross-sell name.
            frameOrderCrossSell.visibility = if (crossSellName.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvOrderCrossSellValue.text = crossSellName
        }
    }

    /**
     * Five is the number of skeleton rows drawn while loading; after that, the count follows
     * items.
     */
    override fun getItemCount(): Int = if (loading) 5 else items.size
}
