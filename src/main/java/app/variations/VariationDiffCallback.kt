package app.variations

import androidx.recyclerview.widget.DiffUtil

import com.mobile.newFramework.objects.product.Variation

/**
 * Variation diff call-back that uses sku to identify items.
 */
class VariationDiffCallback : DiffUtil.ItemCallback<Variation>() {
    /**
     * Same sku means same item, so edits rebind in place.
     */
    override fun areItemsTheSame(oldItem: Variation, newItem: Variation): Boolean =
        oldItem.sku == newItem.sku

    /**
     * Uses Variation equality to detect content changes.
     */
    override fun areContentsTheSame(oldItem: Variation, newItem: Variation): Boolean =
        oldItem == newItem
}
