/*
 * Shows product review comments as rows of the customer feedback layout, capped at three rows by
 * getItemCount. onCreateViewHolder inflates the layout through data binding. Each ViewHolder wraps
 * the binding's views in lazy fields, and onBindViewHolder fills rating, date, title, text, author
 * line and verified purchase markers from the comment at that position.
 */
package com.mobile.products.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.zando.android.app.R
import app.databinding.RatingViewBinding

class PdvReviewCommentsAdapter(val reviewComments: ArrayList<ProductReviewComment>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Shows at most three comments
    override fun getItemCount(): Int {
        // Size is never negative, so this equals min(size, 3): 2 comments give 2 rows and 7 give
        // 3. Positions therefore stay within 0..2, and only the first three list entries appear.
        return if (reviewComments.size in 0..3) reviewComments.size else 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let {
            // RatingBar takes a Float rating, so the comment's rate is converted.
            it.commentRatingBar.value.rating = reviewComments[position].rate.toFloat()
            it.commentDate.value.text = reviewComments[position].date
            it.commentTitle.value.text = reviewComments[position].title
            it.comment.value.text = reviewComments[position].comment
            // The author's name is inserted into the ph_by string resource rather than shown bare.
            it.commentUserName.value.text = it.itemView.context.getString(R.string.ph_by, reviewComments[position].name)
            // Both verified purchase views switch together. GONE also removes their space from the
            // row.
            it.verifiedPurchase.value.visibility = if (reviewComments[position].verifiedPurchase) View.VISIBLE else View.GONE
            it.verifiedPurchaseIcon.value.visibility = if (reviewComments[position].verifiedPurchase) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val binding: RatingViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.pdv_main_customer_feedback_item, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: RatingViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each lazy resolves its binding view on the first .value read, during the first bind, and
         * keeps it for the holder's lifetime.
         */
        val commentRatingBar = lazy { binding.ratingBar }
        val commentDate = lazy { binding.subtitleView }
        val commentTitle = lazy { binding.priceView }
        val comment = lazy { binding.titleView }
        val commentUserName = lazy { binding.oldPriceView }
        val verifiedPurchase = lazy { binding.countView }
        val verifiedPurchaseIcon = lazy { binding.iconView }
    }
}
