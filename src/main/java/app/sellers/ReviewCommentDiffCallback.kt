/*
 * Tells DiffUtil how review pairs match between list submissions, looking only at the
 * ProductReviewComment half.
 */
package app.sellers

import androidx.recyclerview.widget.DiffUtil
import app.listitems.ListItem
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import kotlin.Pair

class ReviewCommentDiffCallback : DiffUtil.ItemCallback<Pair<ProductReviewComment, ListItem>>() {

    override fun areItemsTheSame(
        oldItem: Pair<ProductReviewComment, ListItem>, newItem: Pair<ProductReviewComment, ListItem>
    ): Boolean {
        // Reviews with equal name and title count as one row, so other changes in them appear as
        // updates.
        return oldItem.first.name == newItem.first.name && oldItem.first.title == newItem.first.title
    }

    override fun areContentsTheSame(
        oldItem: Pair<ProductReviewComment, ListItem>, newItem: Pair<ProductReviewComment, ListItem>
    ): Boolean {
        // The ListItem half is ignored, so a change only there, such as highlighted, is not
        // reported.
        return oldItem.first == newItem.first
    }
}
