package app.catalog3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.config.entity.PlacementDTO
import app.databinding.CatalogSellerWidgetBinding
import app.databinding.GenericAdsWidgetBinding
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.mobile.ads.AdsProvider
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.domain.model.productsmodule.components.AdTargeting
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.product.pojo.CartQuantity
import com.mobile.utils.catalog.CatalogSort
import com.mobile.widget.catalog.CatalogProductItemBlockViewHolder
import com.mobile.widget.seller.SellerHeaderPresenter
import com.mobile.widget.seller.SellerWidgetViewHolder
import com.zando.android.app.R
import seltaria.ui.SeltaRiaView

/**
 * The catalog list: the ad slot first, then the seller's header on a seller's page, then the
 * product cells (two a row in grid mode, one in list mode). Built without a view and lifecycle it
 * shows skeletonList, the placeholder cells of a loading catalog.
 *
 * trackingValue, filterVisible and loadingPage are the screen's values the rows are built with.
 */
class CatalogAdapter(
    private val view: SeltaRiaView?,
    private val lifecycle: Lifecycle?,
    private val pageStructure: CatalogPageStructure,
    val trackingValue: String? = null,
    private val showAddToCart: Boolean? = null,
    val filterVisible: LiveData<Boolean>? = null,
    val loadingPage: LiveData<Boolean>? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<CatalogItem> = emptyList()
    var skeletonList: List<CatalogItem> = emptyList()

    /** The ad shown in the banner row, with its format ids and targeting. */
    var ad: PlacementDTO? = null
    var adKeywords: List<String>? = null
    var adTargeting: ArrayList<AdTargeting>? = null

    var sortCatalog: CatalogSort? = null
    /** True while the next page is requested. */
    var isLoading: Boolean = false
    /** The seller of a seller's catalog page. */
    var seller: Seller? = null

    private val rows: List<CatalogItem> get() = items.ifEmpty { skeletonList }

    /**
     * Rebuilds the rows from a loaded catalog. With keepScroll the rows are updated in place, so
     * the list keeps its scroll position.
     */
    fun updateCatalog(catalog: ProductsCatalog, sort: CatalogSort?, keepScroll: Boolean) {
        sortCatalog = sort
        seller = catalog.seller
        val previousCount = itemCount
        val newItems = ArrayList<CatalogItem>()
        newItems.add(CatalogItem.Banner)
        if (catalog.seller != null) newItems.add(CatalogItem.SellerInfo)
        catalog.catalogPage?.products?.forEachIndexed { index, product ->
            newItems.add(CatalogItem.Product(product, index))
        }
        items = newItems
        if (keepScroll && previousCount == itemCount) {
            notifyItemRangeChanged(0, itemCount)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Records the cart quantity of one variation (simpleSku) of the product sku and redraws its
     * cell. A negative quantity (a failed cart request) only redraws it, so the cell shows the
     * quantity it had before.
     */
    fun updateSimpleCartQuantity(
        quantity: Int = -1,
        hasMaxQuantity: Boolean = false,
        simpleSku: String,
        sku: String,
    ) {
        val index = items.indexOfFirst { it.product?.sku == sku }
        if (index == -1) return
        if (quantity >= 0) {
            items[index].product?.simples?.firstOrNull { it.sku == simpleSku }?.let { simple ->
                val cart = simple.cart
                if (cart == null) {
                    simple.cart = CartQuantity(quantity, hasMaxQuantity)
                } else {
                    cart.quantity = quantity
                    cart.hasMaxQuantity = hasMaxQuantity
                }
            }
        }
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is CatalogItem.Banner -> VIEW_TYPE_BANNER
        is CatalogItem.SellerInfo -> VIEW_TYPE_SELLER
        else -> VIEW_TYPE_PRODUCT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_BANNER -> BannerViewHolder(GenericAdsWidgetBinding.inflate(inflater, parent, false))
            VIEW_TYPE_SELLER -> SellerWidgetViewHolder(
                CatalogSellerWidgetBinding.inflate(inflater, parent),
                view,
                SellerHeaderPresenter.PresenterPage.CatalogPage
            )
            else -> CatalogProductItemBlockViewHolder(
                inflater.inflate(R.layout.catalog_product_item_block, parent, false),
                view,
                pageStructure.isListView,
                showAddToCart == true
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> holder.bind()
            is SellerWidgetViewHolder -> seller?.let { holder.bindSeller(it) }
            is CatalogProductItemBlockViewHolder -> {
                val product = rows[position].product
                if (product == null) {
                    holder.updateWidgetAt(position, true)
                } else {
                    // The cell's place among the products picks its column's padding; the ad and seller rows above don't count.
                    holder.bindProduct((rows[position] as? CatalogItem.Product)?.index ?: position, product, pageStructure.isSeltaRiaEnabled)
                }
            }
        }
    }

    /**
     * The ad slot. It asks AdsProvider for the ad when one is set and hides itself when there is
     * none or the ad fails to load.
     */
    inner class BannerViewHolder(private val binding: GenericAdsWidgetBinding) :
        RecyclerView.ViewHolder(binding.root), AdsProvider.AdsListener {

        fun bind() {
            val currentAd = ad
            if (currentAd?.adUnit == null || lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                onAdLoadFailed()
                return
            }
            val provider = AdsProvider.instance
            provider.listener = this
            provider.adUnitId = currentAd.adUnit
            provider.customFormatIds = adKeywords
            provider.applyTargeting(adTargeting ?: ArrayList(), AdManagerAdRequest.Builder())
            provider.loadAd(binding.root.context, view, binding.adView, false)
        }

        override fun onAdLoadFailed() {
            binding.adSkeletonView.visibility = View.GONE
            binding.adSection.visibility = View.GONE
        }

        override fun setLoading(isLoading: Boolean) {
            binding.adSkeletonView.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.adSection.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val VIEW_TYPE_BANNER = 0
        const val VIEW_TYPE_SELLER = 1
        /** Half a row in grid mode (the fragment's span lookup), a whole row in list mode. */
        const val VIEW_TYPE_PRODUCT = 9
    }
}
