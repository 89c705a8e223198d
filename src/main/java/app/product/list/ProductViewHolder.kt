package app.product.list

import androidx.recyclerview.widget.RecyclerView

import com.zando.android.app.databinding.HomeTeaserRecommendedItemBinding as ProductCardBinding2

import seltaria.ui.ProductCardListener
import seltaria.ui.WidgetView

import hexcodec.ViewUtils

/**
 * View holder for product card.
 */
class ProductViewHolder(
    val binding: ProductCardBinding2,
    listener: ProductCardListener?,
) : RecyclerView.ViewHolder(binding.root), WidgetView {
    /**
     * Exposed so ProductClickListener can reach the card listener through its owner; null means no
     * callback.
     */
    val listener: ProductCardListener? = listener

    init {
        ViewUtils.prepare(binding.root)
    }

    override fun hideWidget() {
        // Nothing to hide for a product card.
    }

    /** A product card has no skeleton: it shows its product as soon as it is bound. */
    override fun isShowing(): Boolean = false

    override fun updateWidgetAt(position: Int, isNewDataCame: Boolean) {
        // Nothing to switch for a product card.
    }

    override fun setWidgetVisible(visible: Boolean) {
        // Nothing to switch for a product card.
    }
}
