/*
 * Binds one list row that shows a loading skeleton until product details arrive, then shows the
 * description content. It receives its results through the ProductDetailsListener callbacks. It
 * keeps the same listeners object as its ProductClickListener.
 */
package product.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.MultiClickListener
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import app.databinding.ContainerLayoutBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import hexcodec.ViewUtils

class ProductCompleteViewHolder(
        val binding: ContainerLayoutBinding,
        listeners: ProductListeners
) : RecyclerView.ViewHolder(binding.rootLayout), ProductDetailsListener {

    /**
     * The constructor's ProductListeners is stored under the ProductClickListener type, so only
     * onProductClicked2 is reachable through this field.
     */
    val clickListener: ProductClickListener = listeners

    /**
     * Starts true, so a row counts as loading until showLoading(false) or showProductDetails is
     * called.
     */
    var isLoading: Boolean = true

    init {
        ViewUtils.prepare(itemView)
    }

    override fun showLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.skeletonContainer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        isLoading = false
        binding.skeletonContainer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (!isLoading) View.VISIBLE else View.GONE

        var isEmpty = true
        if (productComplete.hasShortDescription()
                || productComplete.hasDescription()
                || productComplete.hasProductSpecifications()) {
            isEmpty = false
        }
        // This overrides the visibility just set above, keeping the content block hidden when the
        // product has no short description, description or specifications.
        binding.contentContainer.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.descriptionSeperator.visibility = if (productComplete.hasShortDescription()) View.VISIBLE else View.GONE
        binding.pdvShortDescriptionTextView.visibility = if (productComplete.hasShortDescription()) View.VISIBLE else View.GONE

        if (binding.pdvShortDescriptionTextView.visibility == View.VISIBLE) {
            binding.pdvShortDescriptionTextView.text = productComplete.shortDescription
        }

        if (binding.contentContainer.visibility == View.VISIBLE) {
            // The footer click handler is attached only when there is content to show, and it
            // receives this view holder and the product.
            binding.footerLayout.setOnClickListener(MultiClickListener(1, this, productComplete))
        }
    }

    override fun showProductPreview(productPreview: ProductPreview) {
        // Nothing to do here
    }
}
