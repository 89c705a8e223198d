/*
 * Shows a product's rating summary, section titles, an optional no-reviews block, a more-reviews
 * button and a list of review comments in one RecyclerView. Each row's kind comes from the
 * viewTypes list, whose integer codes are turned back into holders in onCreateViewHolder and
 * filled in onBindViewHolder from product and reviewComments. Review rows read reviewComments by
 * their adapter position minus three, so the two lists must stay aligned. updateReviews either
 * replaces or appends comments and then redraws the whole list.
 */
package com.mobile.products.details.children.reviews.recycler

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ButtonLayoutBinding
import app.databinding.DoubleLinearBinding
import app.databinding.LinearTextBinding
import app.databinding.ReviewItemBinding2
import app.databinding.ReviewRatingBinding

import app.refresh.RefreshListener

import holders.MoreReviewsHolder
import holders.NoReviewsHolder
import holders.RatingSectionHolder
import holders.ReviewItemHolder
import holders.ReviewsSectionHolder

import com.google.android.material.search.l_2
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.zando.android.app.R

/**
 * The suppression covers the full redraw that updateReviews triggers after changing both lists.
 */
@SuppressLint("NotifyDataSetChanged")
class RatingReviewsAdapter(
    /**
     * Instance of [RefreshListener] which will be used to produce
     * a bridge that will allow us to send events back
     * [android.view.View].
     */
    private val ratingReviewsEventHandler: RefreshListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ordered list of row kinds; its size is the item count and each entry's integer is the row's
     * view type, so every change replaces the list with a new one.
     */
    internal var viewTypes: List<ViewType> = emptyList()

    /**
     * Comment data for the ReviewItem rows, where the comment at index k belongs to adapter
     * position k + 3.
     */
    internal val reviewComments: MutableList<ProductReviewComment> = ArrayList()

    /**
     * Product whose ratings and review counts are shown.
     */
    var product: ProductComplete? = null

    override fun getItemCount(): Int = viewTypes.size

    override fun getItemViewType(position: Int): Int = viewTypes[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The integer is the code that getItemViewType returned, so it maps back to the ViewType
        // object carrying that same number; any other value becomes UnknownViewType and makes the
        // second when throw.
        val viewType = when (i) {
            0 -> ViewType.RatingSection
            1 -> ViewType.ReviewItem
            2 -> ViewType.NoReviews
            3 -> ViewType.MoreReviews
            4 -> ViewType.ReviewsSection
            else -> ViewType.UnknownViewType
        }
        return when (viewType) {
            ViewType.RatingSection -> RatingSectionHolder(
                ReviewRatingBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.pdv_rating_section, parent, false)
                )
            )
            ViewType.ReviewItem -> ReviewItemHolder(
                ReviewItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ViewType.NoReviews -> NoReviewsHolder(
                DoubleLinearBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pdv_no_reviews,
                        parent,
                        false
                    )
                )
            )
            ViewType.MoreReviews -> MoreReviewsHolder(
                ButtonLayoutBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pdv_more_reviews_section,
                        parent,
                        false
                    )
                )
            )
            ViewType.ReviewsSection -> ReviewsSectionHolder(
                LinearTextBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pdv_reviews_section,
                        parent,
                        false
                    )
                )
            )
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        when (viewHolder) {
            is RatingSectionHolder -> product?.also { product ->
                viewHolder.binding.titleText.text = SpannableStringBuilder(
                    product.avgRating.toString()
                ).apply {
                    // Only the average number is bold, and the exclusive span keeps the appended
                    // "/5" unstyled, so an average of 4.5 reads "4.5/5" with "4.5" in bold.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        product.avgRating.toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.append("/5")
                viewHolder.binding.ratingBar.rating = product.avgRating.toFloat()
                // totalRatings both picks the plural form and fills the number into it.
                viewHolder.binding.subtitleText.text = viewHolder.binding.root.context.resources.getQuantityString(
                    R.plurals.numberOfRatings,
                    product.totalRatings,
                    product.totalRatings
                )

                // Fill the per-star rows, from five stars down to zero
                for (stars in 5 downTo 0) {
                    // Rows are found by the star count as a string, "5" down to "0"; a count with
                    // no row binding is skipped.
                    viewHolder.rateItemBindings[stars.toString()]?.also { rateItem ->
                        rateItem.rateItemLabel.text = stars.toString()
                        // A count missing from byStarsObject, or a missing map, shows as zero.
                        rateItem.rateTotalLabel.text =
                            "(${product.byStarsObject?.get(stars.toString()) ?: 0})"
                        // Each bar is scaled to the total, so with 20 ratings and 8 five-star
                        // ratings the "5" row reads "(8)" and its bar is 8 of 20.
                        rateItem.rateItemBar.max = product.totalRatings
                        rateItem.rateItemBar.progress = (product.byStarsObject?.get(stars.toString()) ?: 0)
                    }
                }
            }
            is ReviewItemHolder -> {
                // With the first review row at position 3, position 5 shows reviewComments[2]; a
                // position beyond the comment list leaves the holder as it was.
                val position = i - 3
                if (position < reviewComments.size) {
                    reviewComments[position].also { item ->
                        // Set the rating bar
                        viewHolder.binding.ratingBar.rating = item.rate.toFloat()
                        // Set the date
                        viewHolder.binding.date.text = item.date
                        // Set the title
                        viewHolder.binding.title.text = item.title
                        // Set the comment
                        viewHolder.binding.comment.text = item.comment
                        // Set the name
                        viewHolder.binding.name.text = viewHolder.binding.root.context.getString(
                            R.string.ph_by,
                            item.name
                        )
                        // Show the verified purchase badge
                        viewHolder.binding.verifiedPurchase.visibility = if (item.verifiedPurchase) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        viewHolder.binding.verifiedPurchaseIcon.visibility = if (item.verifiedPurchase) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
            is NoReviewsHolder -> viewHolder.binding.content.visibility = View.VISIBLE
            is ReviewsSectionHolder -> {
                // The section title at position 0 counts ratings, and a title at any other
                // position counts reviews.
                when (i) {
                    0 -> viewHolder.bindTitle(
                        product?.totalRatings ?: 0,
                        viewHolder.itemView.context.getString(R.string.pdv_product_rating)
                    )
                    else -> viewHolder.bindTitle(
                        product?.totalReviews ?: 0,
                        viewHolder.itemView.context.getString(R.string.pdv_product_reviews)
                    )
                }
            }
            is MoreReviewsHolder -> {
                // A new listener is attached on every bind, built from the event handler and the
                // value 2.
                viewHolder.binding.button.setOnClickListener(
                    l_2(ratingReviewsEventHandler, 2)
                )
            }
        }
    }

    fun updateReviews(reviewCommentList: List<ProductReviewComment>) {
        // The choice rests on how many comments were already held: with three or fewer, the new
        // list replaces them and all existing ReviewItem and MoreReviews rows are dropped; with
        // more, the new comments are appended. Holding 2 and receiving 4 leaves 4 comments, while
        // holding 5 and receiving 4 leaves 9.
        if (reviewComments.size <= 3) {
            reviewComments.clear()
            reviewComments.addAll(reviewCommentList)
            viewTypes = viewTypes.toMutableList().apply {
                removeAll(IsMoreReviewsPredicate)
                removeAll(IsReviewItemPredicate)
            }
        } else {
            reviewComments.addAll(reviewCommentList)
        }
        // One ReviewItem row is added to the end of viewTypes for each comment received, whichever
        // branch ran.
        viewTypes = viewTypes.toMutableList().apply {
            addAll(reviewCommentList?.map {
                ViewType.ReviewItem
            } ?: emptyList())
        }
        // Both lists may have changed in length and content, so every row is rebound instead of
        // only the new ones.
        notifyDataSetChanged()
    }

}
