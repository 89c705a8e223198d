/*
 * Binds a capped number of seller products to rows that show a circle-cropped image and a name,
 * and sends a product impression each time a row is bound. getItemCount decides how many products
 * show, and bind reads products by those same positions, so only the first few are ever bound.
 * Clicks go to OptionClickListener along with the adapter, the position and the product.
 */
package app.adapters

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding2
import app.filter.adapter.OptionClickListener
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.tracking.gtm.modules.TrackingEcommerce
import com.zando.android.app.R

class ProductSellerAdapter(
    content: ArrayList<ProductRegular>,
    private val compact:Boolean,
    private val listName: String?,
    val onProductClick: (position: Int, product: ProductRegular) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Refers to the caller's list itself rather than a copy.
     */
    private val products: List<ProductRegular> = content

    override fun getItemCount(): Int {
        val itemsSize = products.size
        // In compact mode, 3 to 5 products show 3 and any other count shows up to 6 (7 gives 6, 2
        // gives 2). Otherwise, 2 or 3 show 2 and any other count shows up to 4 (5 gives 4, 1 gives
        // 1).
        val limitedLisT = if (compact){
            if (itemsSize in 3..5) products.take(3)
            else products.take(6)
        }else{
            if (itemsSize in 2..3) products.take(2)
            else products.take(4)
        }
        return limitedLisT.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SellerViewHolder).apply {
            val product = products[position]

            // Create the shared image loader on first use
            if (MiroImageLoader.instance == null) {
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                MiroImageLoader.ImageLoadRequest(product.imageUrl).also {
                    it.circleCrop = true
                    it.bindView(binding.ivProductSellerItem)
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    it.load(binding.ivProductSellerItem)
                }
            }
            // Falls back to name when combinedName is null or empty.
            binding.name.text = if (product.combinedName.isNullOrEmpty()) product.name else product.combinedName
            itemView.setOnClickListener(OptionClickListener(this@ProductSellerAdapter, position, product))
            // The impression is sent on every bind, so a row scrolled back into view is counted
            // again. The one-entry SparseArray is keyed by the adapter position.
            val items = SparseArray<ProductRegular>()
            items.put(position, product)
            TrackingEcommerce.productImpression("product_seller", null, items, listName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = IconTextBinding2.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SellerViewHolder(itemBinding)
    }

    inner class SellerViewHolder(
        val binding: IconTextBinding2
    ) : RecyclerView.ViewHolder(binding.root)

}
