/*
 * Lists products still waiting for a review, one row per QuickRating, with shimmer placeholder
 * rows while loading. Callers set ratings and isLoading directly. These are plain fields, so
 * changing them notifies nothing and the caller has to refresh the adapter. onCreateViewHolder
 * inflates the pending review item and builds an OrderDetailsBinding with its nested
 * ShimmerLoadingBinding, failing on the first missing view. onBindViewHolder fills in the product
 * image, brand and name, order number and delivery date, and wires two click listeners that carry
 * the holder and the rating.
 */
package pendingreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics.Logger2
import app.analytics.StringUtils
import app.binding.OrderDetailsBinding
import app.binding.ShimmerLoadingBinding
import app.tallanex.ViewClickListener
import app.ui.listeners2.DispatchClickListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.ratings.QuickRating
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R as AccountR
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class PendingReviewAdapter(private val listener: PendingReviewListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries may be null; a null at a position is bound as a skeleton row.
     */
    var ratings: ArrayList<QuickRating?> = arrayListOf()
    /**
     * Starts true, so a new adapter shows placeholders until a caller sets this to false.
     */
    var isLoading: Boolean = true

    override fun getItemCount(): Int {
        // While loading, the list always reports 5 rows, all of them skeletons; otherwise it
        // reports one row per entry, null entries included.
        return if (isLoading) 5 else ratings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PendingReviewViewHolder).let{
            if (isLoading || ratings.isEmpty()) {
                // Skeleton mode hides the content container and shows the shimmer; the rating
                // branch below switches back.
                it.showSkeleton(show = true)
            } else {
                // A null entry at this position skips the block and reaches the elvis at its end,
                // which shows a skeleton.
                ratings[position]?.run {
                    it.showSkeleton(show = false)
                    // product and order are read from the QuickRating this block runs on; order
                    // may be null, and product is used without a null check.
                    val product = product
                    val order = order
                    val imageView = it.binding.rootLayout.findViewById<ImageView>(R.id.image_view)
                    // The loader singleton is created lazily with a check, a lock on the class and
                    // a second check, so two threads arriving together create it only once.
                    if (MiroImageLoader.instance == null) {
                        synchronized(MiroImageLoader::class.java) {
                            if (MiroImageLoader.instance == null) {
                                MiroImageLoader.instance = MiroImageLoader()
                            }
                        }
                    }
                    if (MiroImageLoader.instance != null) {
                        val request = MiroImageLoader.ImageLoadRequest(product.imageUrl)
                        request.bindView(imageView)
                        // placeholderColor is set through the class rather than through the
                        // request, so the value is shared by every ImageLoadRequest, not just this
                        // one.
                        MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.pktheme_image_placeholder
                        // The second view passed is the row's progress indicator, handed to the
                        // loader alongside the image view.
                        request.loadWithPlaceholder(imageView,
                                it.binding.rootLayout.findViewById<View>(
                                        R.id.image_loading_progress
                                )
                        )
                    }
                    // Shows the brand and the name joined by the ph_first_space_second format.
                    it.binding.valueText.setFormattedText(
                            R.string.ph_first_space_second,
                            product.brandName,
                            product.name
                    )
                    // Inside this block, id and deliveredDate refer to the order's members.
                    order?.run {
                        val titleText = it.binding.titleText
                        val subtitleText = it.binding.subtitleText
                        subtitleText.visibility = View.VISIBLE
                        // Locale.US fixes the digits and field rules of both patterns, so parsing
                        // does not depend on the device language.
                        val dateFormatUi = SimpleDateFormat("dd-MM-yyyy", Locale.US)
                        val dateFormatApi = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        subtitleText.text = StringUtils.fromHtmlText(
                                subtitleText.context.getString(
                                        R.string.pending_review_order_nr,
                                        id.toString()
                                )
                        )
                        // The delivery line appears only for a delivered order with a non-null
                        // date; every other order hides it.
                        if (order.isDelivered && deliveredDate != null) {
                            titleText.visibility = View.VISIBLE
                            try {
                                // The year-first API timestamp is parsed and written back as
                                // day-month-year with the time dropped. SimpleDateFormat is
                                // lenient by default, so only text that does not fit the pattern
                                // reaches the catch.
                                val date = dateFormatApi.parse(deliveredDate)
                                titleText.setFormattedText(
                                        R.string.pending_review_delivered_on,
                                        if (date != null) dateFormatUi.format(date) else ""
                                )
                            } catch (e: ParseException) {
                                // A date that does not fit the API pattern is logged and shown as
                                // received, so the row still has a delivery line.
                                Logger2.logException("Invalid order delivered date format!", e)
                                titleText.setFormattedText(R.string.pending_review_delivered_on, deliveredDate)
                            }
                        } else {
                            titleText.visibility = View.GONE
                        }
                    }?: run {
                        // With no order, the order number and delivery lines are hidden.
                        it.binding.subtitleText.visibility = View.GONE
                        it.binding.titleText.visibility = View.GONE
                    }
                    // Both listeners receive the holder and this QuickRating; the amount text gets
                    // code 1 and the content layout gets code 2.
                    it.binding.amountText.setOnClickListener(ViewClickListener(1, it, this))
                    it.binding.contentLayout.setOnClickListener(DispatchClickListener(2, it, this))
                } ?: it.showSkeleton(show = true)

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Bind each child view by hand and report the first one that is missing
        val view = LayoutInflater.from(parent.context)
                .inflate(AccountR.layout.pending_review_item, parent, false)
        // missingId always holds the id about to be looked up, so the final throw names the first
        // view that came back null.
        var missingId = AccountR.id.container_pending_review_content
        val contentContainer = ViewBindings.findChildViewById<FrameLayout>(view,
                AccountR.id.container_pending_review_content)
        // The labelled run lets a failure after the skeleton binding leave through return@content
        // and reach the outer throw. Failures inside the skeleton throw their own error.
        run content@{
            if (contentContainer != null) {
                missingId = AccountR.id.container_pending_review_skeleton
                val skeletonView = ViewBindings.findChildViewById<View>(view,
                        AccountR.id.container_pending_review_skeleton)
                if (skeletonView != null) {
                    // Skeleton children are searched inside skeletonView, not the root, and
                    // tracked in a separate missingSkeletonId, so a missing shimmer line such as
                    // view4 is reported by its own name.
                    var missingSkeletonId = AccountR.id.frameLayout
                    val skeletonFrame = ViewBindings.findChildViewById<FrameLayout>(skeletonView,
                            AccountR.id.frameLayout)
                    if (skeletonFrame != null) {
                        missingSkeletonId = AccountR.id.view
                        val firstLine = ViewBindings.findChildViewById<View>(skeletonView, AccountR.id.view)
                        if (firstLine != null) {
                            missingSkeletonId = AccountR.id.view4
                            val secondLine = ViewBindings.findChildViewById<View>(skeletonView, AccountR.id.view4)
                            if (secondLine != null) {
                                missingSkeletonId = AccountR.id.view5
                                val thirdLine = ViewBindings.findChildViewById<View>(skeletonView, AccountR.id.view5)
                                if (thirdLine != null) {
                                    // The cast needs the skeleton root to be a ShimmerFrameLayout
                                    // and throws ClassCastException otherwise.
                                    val placeholderBinding = ShimmerLoadingBinding(skeletonView as ShimmerFrameLayout,
                                            skeletonFrame, firstLine, secondLine, thirdLine)
                                    // From here the lookups go back to the root view and to
                                    // missingId.
                                    missingId = AccountR.id.jalrotor_pending_review_product_image
                                    val productImage = ViewBindings.findChildViewById<View>(view,
                                            AccountR.id.jalrotor_pending_review_product_image)
                                    if (productImage != null) {
                                        missingId = AccountR.id.pending_review_divider_product
                                        val productDivider = ViewBindings.findChildViewById<View>(view,
                                                AccountR.id.pending_review_divider_product)
                                        if (productDivider != null) {
                                            missingId = AccountR.id.pending_review_info_deliver_date
                                            val deliverDateText = ViewBindings.findChildViewById<TextView>(view,
                                                    AccountR.id.pending_review_info_deliver_date)
                                            if (deliverDateText != null) {
                                                missingId = AccountR.id.pending_review_info_order_nr
                                                val orderNumberText = ViewBindings.findChildViewById<TextView>(view,
                                                        AccountR.id.pending_review_info_order_nr)
                                                if (orderNumberText != null) {
                                                    missingId = AccountR.id.pending_review_product
                                                    val productLayout = ViewBindings.findChildViewById<ConstraintLayout>(view,
                                                            AccountR.id.pending_review_product)
                                                    if (productLayout != null) {
                                                        missingId = AccountR.id.pending_review_product_name
                                                        val productNameText = ViewBindings.findChildViewById<TextView>(view,
                                                                AccountR.id.pending_review_product_name)
                                                        if (productNameText != null) {
                                                            missingId = AccountR.id.tv_rate_nd_review
                                                            val rateReviewText = ViewBindings.findChildViewById<TextView>(view,
                                                                    AccountR.id.tv_rate_nd_review)
                                                            if (rateReviewText != null) {
                                                                // The cast needs the inflated root to be a
                                                                // FrameLayout; any other root throws
                                                                // ClassCastException.
                                                                val binding = OrderDetailsBinding(view as FrameLayout,
                                                                        contentContainer, placeholderBinding, productImage,
                                                                        productDivider, deliverDateText, orderNumberText,
                                                                        productLayout, productNameText, rateReviewText)
                                                                return PendingReviewViewHolder(binding, listener)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached when any view after the skeleton is missing. For
                                    // example, with no divider, missingId is
                                    // pending_review_divider_product and the outer throw names it.
                                    return@content
                                }
                            }
                        }
                    }
                    // Reached only when one of the skeleton's own children is null.
                    val resourceName = skeletonView.resources.getResourceName(missingSkeletonId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
        }
        // Reached when the content container or the skeleton is missing, or after return@content.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
