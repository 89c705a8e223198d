/*
 * Holds a horizontal list row that switches between a loading footer and a variation list, and
 * fills the list with the product's variations once the details arrive. showLoading and
 * showProductDetails share the loading flag, which decides whether the footer or the list is
 * shown. showProductDetails always clears the flag first. The listener given to the constructor is
 * handed to each new VariationAdapter.
 */
package app.listeners4

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.HorizontalListBinding3
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import app.variations.VariationAdapter

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview

import hexcodec.ViewUtils

class VariationViewHolder(
        val binding: HorizontalListBinding3, listener: ProductListeners
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    private val listener: VariationSelectionListener
    private var loading = true

    init {
        ViewUtils.prepare(binding.root)
        this.listener = listener
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        loading = false
        binding.footer.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.horizontalRlv.visibility = if (loading) View.GONE else View.VISIBLE
        // When the product has no variations, the list is hidden after loading ends, so neither
        // the footer nor the list is shown.
        if (productComplete.hasVariations()) {
            // A new adapter is built on every call and replaces any earlier one.
            val variationAdapter = VariationAdapter(listener)
            binding.list.adapter = variationAdapter
            variationAdapter.submitList(productComplete.productVariations)
        } else {
            binding.horizontalRlv.visibility = View.GONE
        }
    }


    override fun showLoading(isLoading: Boolean) {
        loading = isLoading
        binding.footer.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.horizontalRlv.visibility = if (loading) View.GONE else View.VISIBLE
    }


    override fun showProductPreview(productPreview: ProductPreview) {

    }
}
