/*
 * RecyclerView adapter for bundle products. The caller sets products, both price labels and
 * showQuantityControls. Each row is inflated from BundleItemBinding and handed to
 * ProductViewHolder with the shared listener. The price labels are lateinit, so binding throws if
 * they are not set before the first row is bound.
 */
package app.productbundle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BundleItemBinding
import app.listeners.ProductListeners
import app.productbundle.listener.ProductActionListener
import com.mobile.newFramework.objects.product.pojo.ProductComplete

class ProductBundleAdapter(
    listener: ProductListeners?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var products: List<ProductComplete>? = null
    internal var showQuantityControls = false
    internal lateinit var itemPriceLabel: String
    internal lateinit var bundlePriceLabel: String

    private val listener: ProductActionListener? = listener

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (products == null) 0 else products!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BundleItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductViewHolder(binding = binding, listener = listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the list or the element at this position is null, the row is not rebound and keeps
        // its old content. The cast holds because onCreateViewHolder only creates
        // ProductViewHolder.
        products?.get(position)?.let { productComplete ->
            (holder as ProductViewHolder).bind(
                itemPriceLabel = itemPriceLabel,
                bundlePriceLabel = bundlePriceLabel,
                showQuantityControls = showQuantityControls,
                productComplete = productComplete,
                position = position
            )
        }

    }

}
