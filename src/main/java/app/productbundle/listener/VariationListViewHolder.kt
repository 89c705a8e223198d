/*
 * A view holder for a variation section. It attaches a ProductBundleAdapter and a list item
 * decoration to the nested RecyclerView only when that RecyclerView has no adapter yet, which
 * keeps decorations from stacking. It starts with the container hidden. Its ProductDetailsListener
 * callbacks do nothing, so loading, detail and preview events have no effect on this holder.
 */
package app.productbundle.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.recycler.ListItemDecoration
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import app.databinding.VariationSectionBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import app.productbundle.ProductBundleAdapter
import hexcodec.ViewUtils

class VariationListViewHolder(
        val binding: VariationSectionBinding,
        listener: ProductListeners?
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener {
    init {
        val productBundleAdapter = ProductBundleAdapter(listener)
        ViewUtils.setupView(binding.root)
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = productBundleAdapter
            binding.recyclerView.addItemDecoration(ListItemDecoration(binding.root.context))
        }
        binding.container.visibility = View.GONE
    }

    override fun showLoading(isLoading: Boolean) {}
    override fun showProductDetails(productComplete: ProductComplete) {}
    override fun showProductPreview(productPreview: ProductPreview) {}
}
