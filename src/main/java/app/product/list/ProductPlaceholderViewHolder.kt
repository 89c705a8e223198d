package app.product.list

import androidx.recyclerview.widget.RecyclerView

import com.zando.android.app.databinding.HomeTeaserRecommendedTitleBinding as TextItemBinding

import seltaria.ui.ProductCardListener
import seltaria.ui.WidgetView

import hexcodec.ViewUtils

/**
 * Placeholder view holder for product card.
 */
class ProductPlaceholderViewHolder(
    val binding: TextItemBinding,
    listener: ProductCardListener?,
) : RecyclerView.ViewHolder(binding.root), WidgetView {

    /**
     * Gets the same root preparation as ProductViewHolder, but keeps no listener.
     */
    init {
        ViewUtils.prepare(binding.root)
    }

    override fun hideWidget() {
        // Nothing to hide for a placeholder.
    }

    /** A placeholder always stands in for a product still loading. */
    override fun isShowing(): Boolean = true

    override fun updateWidgetAt(position: Int, isNewDataCame: Boolean) {
        // Nothing to switch for a placeholder.
    }

    override fun setWidgetVisible(visible: Boolean) {
        // Nothing to switch for a placeholder.
    }
}
