/*
 * Binds one ProductComplete into a frame that swaps a skeleton for content. showProductDetails
 * clears loading and hides the content when no variations are available. Otherwise it fills the
 * size label, a fresh flexbox SimplesAdapter list and the reminder link. In every case it sets up
 * the size guide link. showLoading only swaps skeleton and content.
 */
package pdv.simples

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StringUtils
import app.cart3.ProductActionClickListener
import app.databinding.FrameListBinding
import app.listeners.ProductDetailsListener
import app.listeners.SimplesActionListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.mobile.products.details.adapter.SimplesAdapter
import hexcodec.ViewUtils
import seller.offers.MultiActionClickListener

/**
 * Shows the product's simples (size variations), the back in stock reminder link and the
 * size guide link on the product details page, or a skeleton while loading.
 */
class ProductDetailViewHolder(val binding: FrameListBinding,
                              simplesListener: SimplesActionListener) :
    RecyclerView.ViewHolder(binding.root), ProductDetailsListener {
    /**
     * Null until the first showProductDetails with variations; each such call replaces it.
     */
    var flexboxLayoutManager: FlexboxLayoutManager? = null
    /**
     * The SimplesActionListener is kept as PdvSimplesCallbacks, which the assignment requires it
     * to implement; it is handed to each new SimplesAdapter.
     */
    val listener: PdvSimplesCallbacks = simplesListener
    /**
     * True from init; showProductDetails clears it and showLoading sets it to its argument.
     */
    var isLoading = false

    init {
        ViewUtils.prepareView(binding.root)
        // Only the flag is set here; visibility follows it once showLoading or showProductDetails
        // runs.
        isLoading = true
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        isLoading = false
        // With isLoading just cleared, this always gives skeleton GONE and content VISIBLE, which
        // the variations check below may override.
        binding.skeletonContainer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
        // An empty or null variationsAvailable hides all content; the size guide setup after this
        // block still runs.
        if (StringUtils.isNullOrEmpty(productComplete.variationsAvailable)) {
            binding.contentContainer.visibility = View.GONE
        } else {
            binding.contentContainer.visibility = View.VISIBLE
            if (StringUtils.isNullOrEmpty(productComplete.variationName)) {
                binding.pdvSimplesContainer.sizeText.visibility = View.GONE
            } else {
                binding.pdvSimplesContainer.sizeText.visibility = View.VISIBLE
                binding.pdvSimplesContainer.sizeText.text = productComplete.variationName
            }
            // A lone simple is marked selected at position 0; with several, selectedSimplePosition
            // is left unchanged.
            if (productComplete.simples != null &&
                productComplete.simples.size == 1
            ) {
                productComplete.selectedSimplePosition = 0
            }
            binding.pdvSimplesContainer.simplesList.setHasFixedSize(true)
            flexboxLayoutManager = FlexboxLayoutManager(itemView.context)
            // Sizes flow in rows from the start edge.
            flexboxLayoutManager?.flexDirection = FlexDirection.ROW
            flexboxLayoutManager?.justifyContent = JustifyContent.FLEX_START
            binding.pdvSimplesContainer.simplesList.layoutManager = flexboxLayoutManager
                // An out-of-stock selected simple reaches the adapter as null instead of as the
                // selection.
                val selected = if (productComplete.selectedSimple != null &&
                !productComplete.selectedSimple.isOutOfStock()) {
                productComplete.selectedSimple
            }else{
                null
            }
                val adapter = SimplesAdapter(productComplete.simples,
                    selected, listener)
            binding.pdvSimplesContainer.simplesList.adapter = adapter
            // Show Stock Reminders redirection if product is enabled with the feature
            binding.pdvSimplesContainer.tvStockReminderRedirect.visibility =
                if (productComplete.isBackStockReminderEnabled == true) View.VISIBLE else View.GONE
            // The listener is attached even when the reminder link is GONE.
            binding.pdvSimplesContainer.tvStockReminderRedirect.setOnClickListener(
                MultiActionClickListener(
                    1,
                    this, productComplete
                )
            )
        }
        binding.pdvSimplesContainer.sizeGuideText.visibility =
            if (StringUtils.isNotNullOrEmpty(productComplete.sizeGuideUrl)) View.VISIBLE
            else View.GONE
        binding.pdvSimplesContainer.sizeGuideText.text = productComplete.sizeGuideLabel
        // Reading back the visibility just set ties the click listener to a non-empty
        // sizeGuideUrl; the label text is set regardless.
        if (binding.pdvSimplesContainer.sizeGuideText.visibility == View.VISIBLE) {
            binding.pdvSimplesContainer.sizeGuideText.setOnClickListener(
                ProductActionClickListener(
                    1,
                    this,
                    productComplete
                )
            )
        }
    }

    /**
     * Does not re-check variations or rebind; it only derives both visibilities from the flag.
     */
    override fun showLoading(value: Boolean) {
        isLoading = value
        binding.skeletonContainer.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun showProductPreview(product: ProductPreview) {}

    companion object {
        const val VIEW_TYPE = 0
    }

}
