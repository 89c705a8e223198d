/*
 * Shows a seller block on the product page: a skeleton while loading, then a seller header and a
 * grid of that seller's products. showLoading switches between skeleton and content.
 * showProductDetails then decides what content is visible. The header is bound through a lazily
 * built SellerHeaderPresenter. The grid and its spacing both use 3 columns on tablets and 2 on
 * phones.
 */
package com.mobile.products.details.holders.sellerinfo

import app.adapters.ProductSellerAdapter
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.recycler.SpacingItemDecoration
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.mobile.widget.seller.SellerHeaderPresenter
import com.zando.android.app.R
import app.databinding.RecyclerLayoutBinding3
import util.LayoutDirectionUtils
import app.inbox.events.EventCallback
import app.listeners.ProductDetailsListener
import product.listing.RegularProductListener
import app.obvevia.SellerActionListener
import hexcodec.ViewUtils

class SellerInfoBlockViewHolder(private val binding: RecyclerLayoutBinding3,
                                private val listener: EventCallback?,
                                private val presenterPage: SellerHeaderPresenter.PresenterPage) :
    RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    /**
     * Tracks the last loading state. showProductDetails sets it to false before using it.
     */
    private var loading = true
    /**
     * Read once from resources. It sets the column count and the smallest product count that shows
     * the grid.
     */
    private val isTablet = itemView.context.resources.getBoolean(R.bool.isTablet)

    /**
     * Built on first use. If the listener does not implement SellerActionListener, the presenter
     * gets null.
     */
    private val sellerHeaderPresenter: SellerHeaderPresenter by lazy {
            SellerHeaderPresenter(presenterPage, listener as? SellerActionListener)
    }

    //region Methods
    init {
            // Tablets get 3 columns, phones 2. This must match decoration.spanCount below.
            binding.rvSellerProducts.layoutManager = GridLayoutManager(
                itemView.context,
                if ((isTablet)) 3 else 2,
                RecyclerView.VERTICAL,
                false
            )
            binding.rvSellerProducts.setHasFixedSize(true)
            // The inner grid does not scroll on its own, so scrolling is left to the outer list.
            binding.rvSellerProducts.isNestedScrollingEnabled = false
        val decoration = SpacingItemDecoration(itemView.context)
        // A null context counts as left-to-right.
        decoration.isRtl = itemView.context?.let {
            LayoutDirectionUtils.getLayoutDirection(it) == View.LAYOUT_DIRECTION_RTL
        } ?: false
        decoration.spanCount = if ((isTablet)) 3 else 2
        decoration.setSpacing(R.dimen.dimen_1dp)
        binding.rvSellerProducts.addItemDecoration(decoration)

            itemView.also { v -> ViewUtils.setup(v) }
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        // Arriving details end loading: the skeleton hides and the content shows.
        loading = false
        binding.skeletonContainer.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (!loading) View.VISIBLE else View.GONE

        // With no seller, the content stays hidden even though loading has ended.
        if (productComplete.hasSeller()) {


                val seller = productComplete.seller

                // with makes the presenter the receiver so bindSeller can be called on the header
                // view. A null seller passes null.
                with(sellerHeaderPresenter) { binding.pdvSellerInfoBlock.bindSeller(seller?.toDomainSeller()) }
                // A missing or default seller shows no product grid and no separator.
                if (seller == null || seller.isDefault) {
                    binding.rvSellerProducts.visibility = View.GONE
                    binding.vSeparator.visibility = View.GONE
                } else {
                    val sellerProducts = seller.sellerProducts
                        // The grid appears only with enough products to fill one row. A phone
                        // needs at least 2 and a tablet at least 3. For example, 2 products on a
                        // tablet hide the grid, and a null list hides it too.
                        if (sellerProducts?.size != null &&
                            ((isTablet && sellerProducts.size >= 3) ||
                                    (!isTablet && sellerProducts.size >= 2))
                        ) {
                            sellerProducts.also {
                                // A new adapter is set on each bind. A tap sends the product, its
                                // position and the seller id as a string to the listener, but only
                                // if it is a RegularProductListener.
                                binding.rvSellerProducts.adapter = ProductSellerAdapter(
                                    it,
                                    isTablet,
                                    seller.id.toString()
                                ) { pos, product ->
                                    (listener as? RegularProductListener)?.onProductSelected(product, pos, seller.id.toString())
                                }
                            }
                            binding.rvSellerProducts.visibility = View.VISIBLE
                            binding.vSeparator.visibility = View.VISIBLE
                        } else {
                            binding.rvSellerProducts.visibility = View.GONE
                            binding.vSeparator.visibility = View.GONE
                        }
                }

        } else {
            binding.contentContainer.visibility = View.GONE
        }
    }

    /**
     * Setting loading to false shows the content even for a product with no seller. A later
     * showProductDetails call hides it again.
     */
    override fun showLoading(isLoading: Boolean) {
        loading = isLoading
        binding.skeletonContainer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Preview data is not used by this block.
     */
    override fun showProductPreview(productPreview: ProductPreview) {

    }

    //endregion
}
