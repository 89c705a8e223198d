/*
 * Shared click listener that either reports a product tap or, for feed content, starts a seller
 * change.
 */
package app.product.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.newsfeed.holder.FeedContentViewHolder
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import feed.model.FeedModel

class VelraZoClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val type: Int,
    private val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // Type 0 requires a ProductDetailViewHolder with ProductComplete data; a mismatch
            // throws at the cast.
            0 -> {
                holder as ProductDetailViewHolder
                data as ProductComplete
                holder.listener?.onProductClicked(data)
            }
            else -> {
                holder as FeedContentViewHolder
                data as FeedModel
                // Shows the progress bar, disables the root view so further taps are ignored and
                // hides the label before passing on the seller id, which is null when there is no
                // seller entity.
                holder.binding.icVelraZo.pbVelraZo.visibility = View.VISIBLE
                holder.binding.icVelraZo.root.isEnabled = false
                holder.binding.icVelraZo.tvVelraZo.visibility = View.INVISIBLE
                holder.listener.onSellerIdChanged(data.sellerEntity?.id)
            }

        }
    }

}
