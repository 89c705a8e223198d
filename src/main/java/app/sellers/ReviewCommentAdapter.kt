/*
 * Shows review rows in a RecyclerView from pairs of a ProductReviewComment and a ListItem, but
 * each row is drawn from the ListItem's review and highlighted fields. Only the review view type
 * can be created, and its holder gets the ProductClickListener passed in.
 * ReviewCommentDiffCallback decides which rows changed between submissions.
 */
package app.sellers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReviewItemBinding
import app.listitems.ListItem
import app.viewholders.ReviewViewHolder
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import kotlin.Pair

class ReviewCommentAdapter(val handler: ProductClickListener) :
    ListAdapter<Pair<ProductReviewComment, ListItem>, RecyclerView.ViewHolder>(ReviewCommentDiffCallback()) {

    /**
     * The row kind comes from the ListItem half of the pair, and this value is what
     * onCreateViewHolder receives.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).second.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewViewHolder -> {
                getItem(position)?.let {
                    // A null review shows the empty-state row; otherwise highlighted set to true
                    // shows the product name, and false or null hides it.
                    if (it.second.review == null) {
                        holder.showNoReviews()
                    } else {
                        if (it.second.highlighted == true) {
                            holder.bind(it.second.review ?: ProductReviewComment(), productNameVisible = true)
                        } else {
                            holder.bind(it.second.review ?: ProductReviewComment(), productNameVisible = false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {

        // The Int parameter carries the value returned by getItemViewType, not a list position; 0
        // to 3 map to ListItem kinds and anything else to UnknownType.
        val viewType = when (position) {
            0 -> ListItem.SellerType
            1 -> ListItem.ProfileInfoType
            2 -> ListItem.KpiType
            3 -> ListItem.ReviewType()
            else -> ListItem.UnknownType
        }

        // Only ReviewType gets a holder here, so the seller, profile info and KPI kinds throw
        // IllegalArgumentException just like unknown values.
        return when (viewType) {
            is ListItem.ReviewType -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                val viewBinding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ReviewViewHolder(viewBinding, handler)
            }
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }
}
