/*
 * Renders a vertical timeline of order statuses in a RecyclerView. onCreateViewHolder inflates one
 * row layout and checks each required child view by hand. When the adapter-wide loading flag is
 * set, onBindViewHolder shows a shimmer skeleton. Otherwise it draws the status: a connector to
 * the next row, a tinted check icon, and optional label, text and info lines. The label background
 * colour tints the connector, the icon and the label pill. Callers set loading and statuses
 * directly, and neither setter notifies the adapter, so a refresh must be requested separately.
 */
package orderstatus

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.DottedLineItemBinding
import app.binding.ShimmerPlaceholderBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.components.customfontviews.TextView
import com.mobile.components.line.DottedLine
import com.mobile.jdomain.model.orders.OrderStatusModel
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R as AccountR

class OrderStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Applies to every row at once; when true each bound row shows only its skeleton.
     */
    var loading: Boolean = false

    /**
     * Replaced as a whole by callers; its last index decides which row ends the timeline.
     */
    var statuses = listOf<OrderStatusModel>()

    override fun getItemCount() = statuses.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds OrderStatusViewHolder.
        val orderStatusModelHolder = holder as OrderStatusViewHolder
        // getOrNull makes a position outside the list bind nothing, leaving the row as it was.
        statuses.getOrNull(position).apply {
            this?.let { status ->
                val isLast = statuses.lastIndex == position

                // In loading mode the content is hidden and the skeleton shown. The skeleton's own
                // connector line is dropped on the last row so the timeline does not run past the
                // end.
                if(loading) {
                    orderStatusModelHolder.loading = true
                    orderStatusModelHolder.binding.orderStatusSkeleton.root.visibility = if (orderStatusModelHolder.loading) View.VISIBLE else View.GONE
                    orderStatusModelHolder.binding.clOrderStatusContent.visibility = if (!orderStatusModelHolder.loading) View.VISIBLE else View.GONE
                    orderStatusModelHolder.binding.orderStatusSkeleton.orderStatusLine.visibility = if (!isLast) View.VISIBLE else View.GONE
                } else {
                    orderStatusModelHolder.loading = false
                    orderStatusModelHolder.binding.orderStatusSkeleton.root.visibility = if (orderStatusModelHolder.loading) View.VISIBLE else View.GONE
                    orderStatusModelHolder.binding.clOrderStatusContent.visibility = if (!orderStatusModelHolder.loading) View.VISIBLE else View.GONE

                    // A null or malformed labelBackgroundColor makes parseColor throw, so the
                    // theme black is used instead.
                    val colorBackground = try {
                        Color.parseColor(status.labelBackgroundColor)
                    } catch (e: Exception) {
                        ContextCompat.getColor(orderStatusModelHolder.itemView.context, R.color.pkthemeBlack)
                    }

                    // Rows other than the last get exactly one connector: dotted when the status
                    // type is "current", straight otherwise. For example, with three statuses
                    // where the middle one is current, row 0 gets a straight line, row 1 a dotted
                    // line and row 2 neither.
                    orderStatusModelHolder.binding.cvDlDottedLine.visibility = if (!isLast && status.type == "current") View.VISIBLE else View.GONE
                    orderStatusModelHolder.binding.vStraightLine.visibility = if (!isLast && status.type != "current") View.VISIBLE else View.GONE

                    // Only the connector that is visible is recoloured.
                    if(orderStatusModelHolder.binding.cvDlDottedLine.visibility == View.VISIBLE){
                        orderStatusModelHolder.binding.cvDlDottedLine.dotColor = colorBackground
                    }
                    if(orderStatusModelHolder.binding.vStraightLine.visibility == View.VISIBLE){
                        orderStatusModelHolder.binding.vStraightLine.setBackgroundColor(colorBackground)
                    }

                    // The last row uses the final check icon. The drawable is wrapped and mutated
                    // before tinting, so the tint applies to this copy rather than to the drawable
                    // state shared with other rows.
                    var icon = ContextCompat.getDrawable(orderStatusModelHolder.itemView.context, if (isLast) R.drawable.svg_ic_check_final else R.drawable.svg_ic_check_not_final)?.let {
                        DrawableCompat.wrap(it)
                    }

                    icon?.let {
                        it.mutate()?.setColorFilter(colorBackground, PorterDuff.Mode.SRC_ATOP)
                    }

                    orderStatusModelHolder.binding.iconImage.setImageDrawable(icon)

                    // Padding is set in both branches because holders are recycled; a row that was
                    // once last would otherwise keep its 2dp top padding.
                    if (isLast) {
                        orderStatusModelHolder.binding.rootLayout.setPaddingRelative(0,orderStatusModelHolder.itemView.context.resources.getDimension(R.dimen.dimen_2dp).toInt(),0,0)
                    } else {
                        orderStatusModelHolder.binding.rootLayout.setPaddingRelative(0,0,0,0)
                    }

                    // Label, text and info each show only when non-blank. When blank, the view is
                    // hidden but its old text is left in place.
                    orderStatusModelHolder.binding.tvStatusState.visibility = if(status.label?.isNullOrBlank() == false) View.VISIBLE else View.GONE
                    if (status.label.isNullOrBlank() == false){
                        orderStatusModelHolder.binding.tvStatusState.text = status.label
                        // An unparseable labelTextColor leaves the text colour as it already was.
                        runCatching { Color.parseColor(status.labelTextColor) }.getOrNull()?.let { orderStatusModelHolder.binding.tvStatusState.setTextColor(it) }

                        // icon is reused here for the label pill. The check image was already set,
                        // so this reassignment does not change it. SRC_IN fills the rounded shape
                        // with the background colour.
                        icon = ContextCompat.getDrawable(orderStatusModelHolder.itemView.context, R.drawable.background_orders_round_title)?.let { d ->
                            DrawableCompat.wrap(d).apply {
                                mutate()?.setColorFilter(colorBackground, PorterDuff.Mode.SRC_IN)
                            }
                        }
                        orderStatusModelHolder.binding.tvStatusState.background = icon
                    }

                    orderStatusModelHolder.binding.tvStatusText.visibility = if(status.text?.isNullOrBlank() == false) View.VISIBLE else View.GONE
                    if (status.text.isNullOrBlank() == false){
                        orderStatusModelHolder.binding.tvStatusText.text = status.text
                    }

                    orderStatusModelHolder.binding.tvStatusInfo.visibility = if(status.infoMessage?.isNullOrBlank() == false) View.VISIBLE else View.GONE
                    if (status.infoMessage.isNullOrBlank() == false){
                        orderStatusModelHolder.binding.tvStatusInfo.text = status.infoMessage
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored: every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(AccountR.layout.item_order_status_view_holder, parent, false)

        // Fails on the first required child view that the inflated layout lacks
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // cl_info_section is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<ConstraintLayout>(view, AccountR.id.cl_info_section)
            ?: missingView(view, AccountR.id.cl_info_section)
        val clOrderStatusContent = ViewBindings.findChildViewById<ConstraintLayout>(view, AccountR.id.cl_order_status_content)
            ?: missingView(view, AccountR.id.cl_order_status_content)
        val cvDlDottedLine = ViewBindings.findChildViewById<DottedLine>(view, AccountR.id.cv_dl_dotted_line)
            ?: missingView(view, AccountR.id.cv_dl_dotted_line)
        val ivCheck = ViewBindings.findChildViewById<AppCompatImageView>(view, AccountR.id.iv_check)
            ?: missingView(view, AccountR.id.iv_check)
        val skeletonView = ViewBindings.findChildViewById<View>(view, AccountR.id.order_status_skeleton)
            ?: missingView(view, AccountR.id.order_status_skeleton)
        // The skeleton's parts are looked up inside the skeleton view, not the row root.
        val orderStatusCircle = ViewBindings.findChildViewById<View>(skeletonView, AccountR.id.order_status_circle)
            ?: missingView(skeletonView, AccountR.id.order_status_circle)
        val orderStatusLine = ViewBindings.findChildViewById<View>(skeletonView, AccountR.id.order_status_line)
            ?: missingView(skeletonView, AccountR.id.order_status_line)
        val orderStatusText = ViewBindings.findChildViewById<View>(skeletonView, AccountR.id.order_status_text)
            ?: missingView(skeletonView, AccountR.id.order_status_text)
        // skeletonView must be a ShimmerFrameLayout, and the row root a FrameLayout; otherwise the
        // casts throw ClassCastException.
        val orderStatusSkeleton = ShimmerPlaceholderBinding(skeletonView as ShimmerFrameLayout, orderStatusCircle, orderStatusLine, orderStatusText)
        val tvStatusInfo = ViewBindings.findChildViewById<TextView>(view, AccountR.id.tv_status_info)
            ?: missingView(view, AccountR.id.tv_status_info)
        val tvStatusState = ViewBindings.findChildViewById<TextView>(view, AccountR.id.tv_status_state)
            ?: missingView(view, AccountR.id.tv_status_state)
        val tvStatusText = ViewBindings.findChildViewById<TextView>(view, AccountR.id.tv_status_text)
            ?: missingView(view, AccountR.id.tv_status_text)
        val vStraightLine = ViewBindings.findChildViewById<View>(view, AccountR.id.v_straight_line)
            ?: missingView(view, AccountR.id.v_straight_line)

        return OrderStatusViewHolder(
            DottedLineItemBinding(
                view as FrameLayout,
                clOrderStatusContent,
                cvDlDottedLine,
                ivCheck,
                orderStatusSkeleton,
                tvStatusInfo,
                tvStatusState,
                tvStatusText,
                vStraightLine
            )
        )
    }
}
