/*
 * Shared click listener whose behaviour depends on a type code: it either toggles a product's
 * favourite state or opens a feed slider link.
 */
package app.product.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.newsfeed.holder.FeedSliderViewHolder
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import feed.model.FeedModel

class FavoriteOrAdClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val type: Int,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Type 0 expects a ProductDetailViewHolder with ProductComplete data, and any other value
        // expects a FeedSliderViewHolder with FeedModel data. A mismatched pair throws
        // ClassCastException at the cast.
        when (type) {
            0 -> {
                holder as ProductDetailViewHolder
                data as ProductComplete
                // The flag is flipped first so that both the icon refresh and the callback see the
                // new state.
                holder.wishListed = !holder.wishListed
                holder.updateFavoriteIcon()
                holder.listener?.onFavoriteToggled(data, holder.wishListed)
            }
            else -> {
                holder as FeedSliderViewHolder
                data as FeedModel
                // Uses the first image's target, so imageList must not be empty.
                holder.listener.onFeedLinkClicked(
                    holder.adapterPosition,
                    data.imageList[0].target,
                    data.tracking
                )
            }

        }
    }

}
