/*
 * Binds up to ten products into carousel cards. Each bind loads the image through the shared
 * MiroImageLoader, fills in name, price and discount, logs an impression and wires clicks to the
 * listener. Products with virtual stock also get a remaining-stock bar and label, and become
 * unclickable once sold out.
 */
package catalog.carousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CarouselItemBinding

import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R

import seltaria.ui.SeltaRiaView

class CatalogCarouselAdapter(
    private val products: ArrayList<ProductMultiple>,
    val listener: SeltaRiaView?,
    val screenName: String
) :
    RecyclerView.Adapter<CatalogCarouselAdapter.CarouselViewHolder>() {

    inner class CarouselViewHolder(val binding: CarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CarouselViewHolder(
        CarouselItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.carousel_item, parent, false)
        )
    )

    override fun onBindViewHolder(
        holder: CarouselViewHolder,
        position: Int
    ) {
        /**
         * Position comes from getItemCount, which caps at ten, so only the first ten products are
         * ever read.
         */
        val productMultiple = products[position]

        // Lazily create the shared image loader
        if (MiroImageLoader.instance == null) {
            // Double-checked lock: the outer check skips locking once the loader exists, and the
            // inner one stops two threads that both saw null from each creating an instance.
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }

        if (MiroImageLoader.instance != null) {
            val loader = MiroImageLoader.ImageLoadRequest(
                productMultiple.imageUrl
            )
            loader.bindView(holder.binding.root)
            // The placeholder is set on the request class rather than on this request, so it
            // applies to every request loaded afterwards.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            loader.loadWithPlaceholder(
                holder.binding.catalogCarouselProductImage.image,
                holder.binding.catalogCarouselProductImage.progress
            )
        }


        /**
         * Prefers the combined name; a null or empty one falls back to the plain name.
         */
        holder.binding.catalogCarouselProductName.text = if (!productMultiple.combinedName.isNullOrEmpty()) {
            productMultiple.combinedName
        } else {
            productMultiple.name
        }

        holder.binding.catalogCarouselProductDiscountPercentage.isVisible =
            productMultiple.hasDiscount()

        /**
         * Discounted items show the special price and the saving percentage badge; others show the
         * regular price with the badge hidden.
         */
        if (productMultiple.hasDiscount()) {
            holder.binding.catalogCarouselProductPrice.setCurrency(productMultiple.specialPrice)
            holder.binding.catalogCarouselProductDiscountPercentage.setFormattedText(
                R.string.ph_discount_percentage,
                productMultiple.maxSavingPercentage
            )
        } else {
            holder.binding.catalogCarouselProductPrice.setCurrency(productMultiple.price)
        }
        /**
         * The creative is set before the impression call, so it is already on the product passed
         * to it.
         */
        productMultiple.tracking?.let {
            it.creative = productMultiple.imageUrl
        }
        AppTracker.getInstance().calteLioImpression(productMultiple, screenName)

        holder.binding.root.setOnClickListener {
            listener?.clicked(productMultiple, it, position)
        }

        if (productMultiple.virtualStock != null) {
            val itemsSold = productMultiple.virtualStock?.itemsSold ?: 0
            val startStock = productMultiple.virtualStock?.startStock ?: 0
            // Example: startStock 20 and itemsSold 15 leave 5, which is not above 0.25 × 20 = 5,
            // so the bar is orange; itemsSold 10 leaves 10 and a yellow bar. Equal counts mean
            // sold out, which hides the stock group.
            val isOutOfStock = itemsSold == startStock
            val stockLeft = startStock - itemsSold
            holder.binding.groupMlp.isVisible = !isOutOfStock
            holder.binding.itemsSoldProgress.max = startStock
            holder.binding.itemsSoldProgress.progress = stockLeft

            holder.binding.itemsSoldProgress.progressDrawable =
                if (stockLeft > 0.25 * startStock) {
                    ContextCompat.getDrawable(
                        holder.binding.root.context,
                        R.drawable.items_sold_progress_yellow
                    )
                } else {
                    ContextCompat.getDrawable(
                        holder.binding.root.context,
                        R.drawable.items_sold_progress_orange
                    )
                }

            holder.binding.itemsSoldText.text = holder.binding.root.context.resources.getQuantityString(
                R.plurals.itemsLeft, stockLeft, stockLeft
            )

            // Sold-out cards stop reacting to taps.
            holder.binding.root.isClickable = !isOutOfStock

        } else {
            // Holders are reused, so this branch resets the stock group and clickability left by
            // an earlier product.
            holder.binding.groupMlp.isVisible = false
            holder.binding.root.isClickable = true
        }

    }

    override fun getItemCount(): Int {
        // Shows at most ten cards however long the list is.
        return if (products.size <= 10) products.size else 10
    }

    companion object {
        const val ITEM_TYPE = 0
    }
}
