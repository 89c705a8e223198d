/*
 * A RecyclerView holder for the seller KPI binding that, once at construction, adds one 8dp
 * dimension to the root's left, right and bottom padding, and builds its SellerHeaderPresenter
 * from the page and listener only on first access.
 */
package com.mobile.products.sellerprofile.holders.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SellerKpiBinding
import app.obvevia.SellerActionListener
import com.mobile.widget.seller.SellerHeaderPresenter
import com.zando.android.app.R
import hexcodec.prepareView

class SellerProfileKPIViewHolder(
    val binding: SellerKpiBinding,
    val listener: SellerActionListener?,
    val presenterPage: SellerHeaderPresenter.PresenterPage
) : RecyclerView.ViewHolder(binding.root) {

    val presenter: SellerHeaderPresenter by lazy {
        SellerHeaderPresenter(presenterPage, listener)
    }

    init {
        binding.root.prepareView()
        // The dimension is truncated to whole pixels and top padding is left unchanged; since this
        // runs in init, the extra padding is added once per holder, not on every bind.
        binding.root.context.resources.getDimension(R.dimen.dimen_8dp).toInt().let {
            binding.root.setPadding(
                binding.root.paddingLeft + it,
                binding.root.paddingTop,
                binding.root.paddingRight + it,
                binding.root.paddingBottom + it,
            )
        }
    }

}
