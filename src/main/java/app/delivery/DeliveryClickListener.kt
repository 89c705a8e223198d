/*
 * Handles clicks for four kinds of list rows, picking the row by the integer type it was built
 * with. Type 0 is a delivery region row, 1 a feed post, 2 a banner, and any other value a widget
 * skeleton row. Each branch casts the stored holder and model to the pair it expects and then
 * forwards the model's data to the holder's listener. A type given with the wrong holder or model
 * throws ClassCastException when the row is clicked.
 */
package app.delivery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerViewHolder
import app.newsfeed.holder.FeedPostViewHolder
import app.wishlist2.WidgetSkeletonViewHolder
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.newFramework.objects.common.WidgetSection
import feed.model.FeedModel
import seltaria.ui.SeltaRiaView
import seltaria.ui.UrlHandler

/**
 *  Do a Click Listener for each viewHolder
 */
class DeliveryClickListener(private val holder : RecyclerView.ViewHolder?,
                            private val type: Int,
                            private val model : Any?) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(type){

            0 ->{
                holder as DeliveryRegionViewHolder
                model as DeliveryInfo
                holder.listener?.setDeliveryDays(model.regionId)
            }

            2 ->{
                holder as BannerViewHolder
                model as WidgetContent
                (holder.listener as UrlHandler?)?.handleUrl(model.target ?: "")
                model.tracking?.let { (holder.listener as SeltaRiaView?)?.trackAddToCart(it) }
            }

            1 ->{
                holder as FeedPostViewHolder
                model as FeedModel
                // adapterPosition is read when the click happens, so it is the row's position at
                // that moment.
                holder.listener.onFeedActionTracked(model.shareUrl, model.shareText,model.tracking,holder.adapterPosition)
            }

            else ->{
                holder as WidgetSkeletonViewHolder
                model as WidgetSection
                holder.listener?.onSkuSelected(model.target ?: "")
            }
        }

    }

}
