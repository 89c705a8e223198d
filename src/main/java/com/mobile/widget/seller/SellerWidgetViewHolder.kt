/*
 * Shows a seller header inside a RecyclerView row and swaps it with a skeleton placeholder through
 * updateWidgetAt. The holder builds one SellerHeaderPresenter from its constructor's page and
 * listener. bindSeller hides the skeleton and then binds the header through that presenter.
 */
package com.mobile.widget.seller

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mobile.domain.model.seller.Seller
import com.mobile.widget.seller.SellerHeaderPresenter.PresenterPage
import app.databinding.CatalogSellerWidgetBinding
import hexcodec.prepare
import seltaria.ui.WidgetView
import app.obvevia.SellerActionListener

class SellerWidgetViewHolder(
    val binding: CatalogSellerWidgetBinding,
    private val listener: SellerActionListener?,
    private val presenterPage: PresenterPage
) : RecyclerView.ViewHolder(binding.root),
    WidgetView {

    /**
     * The presenter is built on first use and reused on every rebind, so its followed field
     * carries over between sellers.
     */
    private val sellerHeaderPresenter by lazy { SellerHeaderPresenter(presenterPage, listener) }

    init {
        binding.root.prepare()
    }

    /**
     * index is ignored. show true makes the skeleton visible and the header gone; false does the
     * reverse.
     */
    override fun updateWidgetAt(index: Int, show: Boolean) {
        binding.run {
            sellerSkeletonContainer.root.isVisible = show
            icSellerHeader.root.isGone = show
        }
    }

    fun bindSeller(seller: Seller) {
        updateWidgetAt(index = -1, show = false)
        updateWidgetAt(index = -1, show = false)

        // with puts the presenter's binding extension functions in scope.
        with(sellerHeaderPresenter) {
            binding.icSellerHeader.bindSeller(seller)
        }
    }

    /** True while the skeleton stands in for the seller header. */
    override fun isShowing(): Boolean = binding.sellerSkeletonContainer.root.isVisible

    override fun hideWidget() {}

    override fun setWidgetVisible(show: Boolean) {}
}
