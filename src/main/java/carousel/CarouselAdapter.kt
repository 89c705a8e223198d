package carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartItemViewHolder
import app.cart.ClickHandler
import app.catalog2.CartViewType
import app.catalog2.CatalogView
import app.catalog2.SectionDiffCallback
import app.databinding.HorizontalListWidgetBinding
import app.databinding.TwoTextBinding3
import app.lastviewed.RecentlyViewedWidgetViewHolder
import app.wishlist2.WishlistWidgetAdapter
import app.wishlist2.WishlistWidgetListener
import com.mobile.newFramework.objects.common.WidgetSection
import recommendations.RecommendationWidgetViewHolder
import widgets.WidgetInformation

/**
 * The cart rows under the checkout bar: the recommendation carousels (for you, viewed together,
 * bought together), recently viewed, the add-to-cart products carousel and info rows. A carousel
 * whose products are not loaded yet shows its skeleton and asks the cart to load them.
 */
class CarouselAdapter(private val eventHandler: CatalogView) :
    ListAdapter<Pair<WidgetSection, CartViewType>, RecyclerView.ViewHolder>(SectionDiffCallback()) {

    /**
     * The add-to-cart carousel: cart widget products, each with its own add-to-cart button.
     */
    class WidgetProductsViewHolder(val binding: HorizontalListWidgetBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int) = getItem(position).second.typeId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (val type = CartViewType.fromTypeId(viewType)) {
            CartViewType.RecommendedForYou, CartViewType.ViewedTogether, CartViewType.BoughtTogether ->
                RecommendationWidgetViewHolder(
                    HorizontalListWidgetBinding.inflate(inflater, parent),
                    eventHandler,
                    "Cart_reco_products_carousel_" + type.javaClass.simpleName
                )
            CartViewType.LastViewed -> RecentlyViewedWidgetViewHolder(
                HorizontalListWidgetBinding.inflate(inflater, parent),
                eventHandler,
                "Cart_reco_products_carousel_last_viewed"
            )
            CartViewType.CtaAddToCart -> WidgetProductsViewHolder(HorizontalListWidgetBinding.inflate(inflater, parent))
            CartViewType.Info -> CartItemViewHolder(TwoTextBinding3.inflate(inflater, parent, false), eventHandler)
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (section, type) = getItem(position)
        when (holder) {
            is RecommendationWidgetViewHolder -> {
                val products = section.widgetProducts
                if (products == null) {
                    holder.showSkeleton(true)
                    // Viewed-together products come with the cart section or from the cart
                    // already shown; the other two are requested here.
                    when (type) {
                        CartViewType.RecommendedForYou -> eventHandler.showLoading()
                        CartViewType.BoughtTogether -> eventHandler.openCategory(section.sku.orEmpty())
                        else -> Unit
                    }
                } else {
                    holder.bindRecommendation(WidgetInformation(section.title, products))
                }
            }
            is RecentlyViewedWidgetViewHolder -> {
                val products = section.widgetProducts
                if (products == null) {
                    holder.setLoadingState(true)
                    eventHandler.showError()
                } else {
                    holder.bindRecentlyViewed(WidgetInformation(section.title, products))
                }
            }
            is WidgetProductsViewHolder -> with(holder.binding) {
                titleView.text = section.title
                seeAllButton.visibility = View.GONE
                skeletonBinding.root.visibility = View.GONE
                // The add-to-cart button of a product reports its sku; the product itself is added.
                listView.adapter = WishlistWidgetAdapter(section.products.orEmpty(), object : WishlistWidgetListener by eventHandler {
                    override fun onSkuSelected(sku: String) {
                        section.products?.find { it.sku == sku }?.let { eventHandler.onAddToCart(it) }
                    }
                })
            }
            is CartItemViewHolder -> with(holder.itemBinding) {
                titleView.text = section.title
                textView.text = section.text
                // An info row with an overlay opens it when tapped.
                root.setOnClickListener(ClickHandler(0, section, holder))
            }
        }
    }
}
