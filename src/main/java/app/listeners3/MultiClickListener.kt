/*
 * Dispatches clicks for four target types, with kind deciding how target and payload are cast.
 * Kind 0 is a cart holder with a widget section, kind 1 a product holder with a product, and kind
 * 2 a feed holder with a feed item. Any other kind is a carousel adapter with a product. Null
 * callbacks skip the call, except the feed holder's listener, which is called directly. A
 * mismatched kind, target or payload throws ClassCastException.
 */
package app.listeners3

import android.view.View
import catalog.carousel.CatalogCarouselAdapter
import app.newsfeed.holder.FeedContentViewHolder
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.tracking.gtm.AppTracker
import feed.model.FeedModel
import product.list.ProductCompleteViewHolder

class MultiClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as CartViewHolder
                val section = payload as WidgetSection
                if (holder.actions != null) {
                    // Falls back to an empty string when the section has no call-to-order or that
                    // has no phone, so the callback never gets null.
                    val phone = section.cartCallToOrder?.phone ?: ""
                    holder.actions.openProductUrl(phone)
                }
            }

            1 -> {
                val holder = target as ProductCompleteViewHolder
                val entity = payload as ProductComplete
                if (holder.clickListener != null) {
                    holder.clickListener.onProductClicked2(entity)
                }
            }

            2 -> {
                val holder = target as FeedContentViewHolder
                val item = payload as FeedModel
                // adapterPosition is read at click time, so it gives the item's current position
                // rather than the one it had when bound.
                holder.listener.onFeedActionTracked(
                    item.shareUrl,
                    item.shareText,
                    item.tracking,
                    holder.adapterPosition
                )
            }

            else -> {
                val adapter = target as CatalogCarouselAdapter
                val product = payload as ProductMultiple
                if (adapter.listener != null) {
                    adapter.listener.showProduct(product, adapter.screenName)
                }
                // This tracking call runs whether or not the adapter has a listener.
                AppTracker.getInstance()
                    .calteLioClick(product, adapter.screenName)
            }
        }
    }
}
