/*
 * Shows the wishlist screen's non-product sections: an empty-state block and two product
 * carousels, each given as a WidgetSection paired with its WishListViewType. getItemViewType
 * returns the pair's integer type, and onCreateViewHolder maps it back to build the matching
 * holder. onBindViewHolder chooses its work by holder class. A carousel whose products are still
 * null shows a loading state and asks the eventHandler to fetch them, and a later list holding
 * those products is then bound through the diff.
 */
package wishlist2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LinearButtonTextBinding
import app.databinding.HorizontalListWidgetBinding
import app.lastviewed.RecentlyViewedWidgetViewHolder
import app.listing.holders.ClickableViewHolder
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.common.WidgetSection
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R.id
import recommendations.RecommendationWidgetViewHolder
import widgets.WidgetInformation

class WishListSectionAdapter(private val eventHandler: WishListEventHandler) :
    ListAdapter<Pair<WidgetSection, WishListViewType>, RecyclerView.ViewHolder>(WishListSectionDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).second.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the integers from WishListViewType back to its objects; for example, 2 gives
        // RecommendedViewType, and any value outside 0 to 2 becomes UnknownViewType and throws
        // below.
        val viewTypeEnum = when (viewType) {
            0 -> WishListViewType.EmptyViewType
            1 -> WishListViewType.LastViewedViewType
            2 -> WishListViewType.RecommendedViewType
            else -> WishListViewType.UnknownViewType
        }

        when (viewTypeEnum) {
            is WishListViewType.EmptyViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(com.zando.android.app.jalrotor.R.layout.wishlist_empty_item, parent, false)
                // Looks up every required child view; yields the id of the first one that is missing
                val missingId = run missing@{
                    val button = ViewBindings.findChildViewById<Button>(view, id.btn_start_shopping)
                        ?: return@missing id.btn_start_shopping
                    ViewBindings.findChildViewById<ImageView>(view, id.iv_wishlist_empty)
                        ?: return@missing id.iv_wishlist_empty
                    val subtitle = ViewBindings.findChildViewById<TextView>(view, id.tv_wishlist_subtitle)
                        ?: return@missing id.tv_wishlist_subtitle
                    val title = ViewBindings.findChildViewById<TextView>(view, id.tv_wishlist_title)
                        ?: return@missing id.tv_wishlist_title
                    // The cast requires the empty-state layout's root to be a LinearLayout.
                    val binding = LinearButtonTextBinding(view as LinearLayout, button, subtitle, title)
                    return ClickableViewHolder(binding, eventHandler)
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            is WishListViewType.LastViewedViewType -> {
                val inflater = LayoutInflater.from(parent.context)
                val flatBinding = HorizontalListWidgetBinding.inflate(inflater, parent)
                return RecentlyViewedWidgetViewHolder(
                    flatBinding,
                    eventHandler,
                    "Account_Wishlist_reco_products_carousel_last_viewed"
                )
            }

            is WishListViewType.RecommendedViewType -> {
                val inflater = LayoutInflater.from(parent.context)
                val flatBinding = HorizontalListWidgetBinding.inflate(inflater, parent)
                return RecommendationWidgetViewHolder(
                    flatBinding,
                    eventHandler,
                    "Account_Wishlist_reco_products_carousel_recommended-for-you"
                )
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClickableViewHolder) {
            getItem(position)?.let {
                // This return exits onBindViewHolder entirely, so a section without empty-state
                // translations keeps whatever texts the recycled views held.
                val translations = it.first.wishListEmptySectionTranslations ?: return
                holder.binding.firstText.text = translations.text
                holder.binding.secondText.text = translations.title
                holder.binding.actionButton.text = translations.cta
            }
        } else if (holder is RecommendationWidgetViewHolder) {
            val wishListSection = getItem(position) ?: return

            // Null products mean the carousel is not loaded yet, so the skeleton is shown and the
            // products requested; every bind in this state repeats the request.
            if (wishListSection.first.widgetProducts == null) {
                holder.showSkeleton(true)
                eventHandler.onRecommendedProductsRequested()
            } else {
                // The carousel title comes from string resources, not from the section.
                val widgetInformation = WidgetInformation(
                    holder.itemView.context.getString(R.string.recommended_for_you),
                    wishListSection.first.widgetProducts
                )
                holder.bindRecommendation(widgetInformation)
            }
        } else if (holder is RecentlyViewedWidgetViewHolder) {
            val wishListSection = getItem(position) ?: return

            // This follows the same load-or-bind rule as the recommendation carousel, using this
            // holder's loading state and the recently viewed request.
            if (wishListSection.first.widgetProducts == null) {
                holder.setLoadingState(true)
                eventHandler.onRecentlyViewedRequested()
            } else {
                val widgetInformation = WidgetInformation(
                    holder.itemView.context.getString(R.string.recently_viewed),
                    wishListSection.first.widgetProducts
                )
                holder.bindRecentlyViewed(widgetInformation)
            }
        }
    }
}
