/*
 * Renders last-viewed products as rows with an image, name, prices, an add-to-cart button and an
 * optional size picker. onCreateViewHolder inflates a row, finds each required child view and
 * wraps them in a LastViewedItemBinding, held by a LastViewedViewHolder together with
 * eventHandler. onBindViewHolder fills those views from products[position] and attaches new
 * ProductClickListener, AddToCartClickListener and ActionClickListener instances, which reach the
 * handler through the holder. Images load through one shared MiroImageLoader instance, created on
 * the first bind.
 */
package app.lastviewed3

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.addressadapter.ActionClickListener
import app.binding.LastViewedItemBinding
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R.id as Id

class LastViewedAdapter(val eventHandler: LastViewedEventHandler)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        val v = li.inflate(com.zando.android.app.jalrotor.R.layout.last_viewed_item, parent, false)
        // Bind the item's views; yields the id of the first required view that is missing
        val missingId: Int = run {
            // Lookups run in this fixed order, so when several children are missing, the id
            // reported is the first one in the list.
            val addToCartButton = ViewBindings.findChildViewById<TextView>(v, Id.add_to_cart_button)
                ?: return@run Id.add_to_cart_button
            // The barrier, discount block, product item and content views are only checked for
            // presence; the binding does not keep them.
            ViewBindings.findChildViewById<Barrier>(v, Id.barrier)
                ?: return@run Id.barrier
            val catalogProductItemSkeleton = ViewBindings.findChildViewById<View>(v, Id.catalog_product_item_skeleton)
                ?: return@run Id.catalog_product_item_skeleton
            ViewBindings.findChildViewById<ConstraintLayout>(v, Id.discount_block)
                ?: return@run Id.discount_block
            val lastViewedItem = ViewBindings.findChildViewById<ConstraintLayout>(v, Id.last_Viewed_item)
                ?: return@run Id.last_Viewed_item
            ViewBindings.findChildViewById<ConstraintLayout>(v, Id.last_Viewed_product_item)
                ?: return@run Id.last_Viewed_product_item
            ViewBindings.findChildViewById<ConstraintLayout>(v, Id.mlp_content)
                ?: return@run Id.mlp_content
            val productCrossedPrice = ViewBindings.findChildViewById<TextView>(v, Id.product_crossed_price)
                ?: return@run Id.product_crossed_price
            val productDiscountPercentage = ViewBindings.findChildViewById<TextView>(v, Id.product_discount_percentage)
                ?: return@run Id.product_discount_percentage
            val productImage = ViewBindings.findChildViewById<View>(v, Id.product_image)
                ?: return@run Id.product_image
            val productName = ViewBindings.findChildViewById<TextView>(v, Id.product_name)
                ?: return@run Id.product_name
            val productPrice = ViewBindings.findChildViewById<TextView>(v, Id.product_price)
                ?: return@run Id.product_price
            val separator = ViewBindings.findChildViewById<View>(v, Id.separator)
                ?: return@run Id.separator
            val sizeSection = ViewBindings.findChildViewById<View>(v, Id.size_section)
                ?: return@run Id.size_section
            // The root is cast to ConstraintLayout, so the layout's top element must be one, or a
            // ClassCastException is thrown here.
            val binding = LastViewedItemBinding(
                v as ConstraintLayout, addToCartButton, catalogProductItemSkeleton,
                lastViewedItem, productCrossedPrice, productDiscountPercentage, productImage,
                productName, productPrice, separator, sizeSection
            )
            // This return leaves onCreateViewHolder itself, not just the run block, so the throw
            // below runs only after a failed lookup.
            return LastViewedViewHolder(binding, eventHandler)
        }
        // Reports the full resource name of the missing child, for example the name of
        // product_price when that view is absent.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This adapter only ever creates LastViewedViewHolder, so any other holder type is
        // rejected.
        if (holder !is LastViewedViewHolder) {
            throw (IllegalArgumentException("Unknown ViewType"))
        }

        val product: ProductMultiple = products[position]
        // When sku is null nothing below runs, and the row's views keep whatever they last
        // displayed.
        if (product.sku != null) {
            // Double-checked locking creates the shared loader once, even if binds race on several
            // threads.
            if (MiroImageLoader.instance == null) {
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            if (MiroImageLoader.instance != null) {
                // The request is bound to the row root and then loads into image_view, with
                // image_loading_progress passed alongside; placeholderColor is set on the request
                // class, so it applies to every request, not just this one.
                with(MiroImageLoader.ImageLoadRequest(product.imageUrl)) {
                    bindView(holder.binding.root)
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                    loadWithPlaceholder(
                        holder.binding.root.findViewById<ImageView>(R.id.image_view),
                        holder.binding.root.findViewById<View>(R.id.image_loading_progress)
                    )
                }
            }

            with(holder.binding.productName) {
                // combinedName is used when it is non-empty; when it is null or empty, name is
                // shown instead.
                text = if (product.combinedName.isNullOrEmpty()) {
                    product.name
                } else {
                    product.combinedName
                }
            }

            val productPrice = holder.binding.productPrice
            val productCrossedPrice = holder.binding.productCrossedPrice

            // With a discount, the percentage badge shows maxSavingPercentage, and the crossed-out
            // line shows oldPriceInterval, or price when there is no interval.
            if (product.hasDiscount()) {
                with(holder.binding.productDiscountPercentage) {
                    visibility = View.VISIBLE
                    setFormattedText(R.string.ph_discount_percentage, product.maxSavingPercentage)
                    isEnabled = true
                }
                if (product.oldPriceInterval == null) {
                    productCrossedPrice.setCurrency(product.price)
                } else {
                    productCrossedPrice.setCurrency(product.oldPriceInterval)
                }
                productCrossedPrice.paintFlags =
                    productCrossedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                with(holder.binding.productDiscountPercentage) {
                    visibility = View.GONE
                }
                productCrossedPrice.text = ""
            }

            // Example: a discounted product with no priceInterval shows specialPrice here and
            // price struck through above; when priceInterval is set, it is shown whether or not
            // there is a discount.
            if (product.priceInterval == null) {
                productPrice.setCurrency(
                    if (product.hasDiscount()) product.specialPrice else product.price
                )
            } else {
                productPrice.setCurrency( (product.priceInterval))
            }

            // A new listener is created on every bind, so each one captures that bind's product.
            val productClickListener =
                ProductClickListener(holder, product, position)

            holder.binding.lastViewedItem.setOnClickListener(productClickListener)

            with(holder.binding.addToCartButton) {
                // An out-of-stock product gets a disabled button and no new listener; a recycled
                // button may still hold an older listener, but a disabled view gets no clicks.
                isEnabled = !holder.isOutOfStock(product)
                setText(
                    if (holder.isOutOfStock(product))
                        R.string.product_outof_stock
                    else
                        R.string.buy_now
                )
                if (!holder.isOutOfStock(product)) {
                    setOnClickListener(AddToCartClickListener(holder, product, position))
                }
            }


            /* Manage product sizes selection */
            if (product.hasMultiSimpleVariations()) {
                // The size section is shown only for products with several simple variations, and
                // tapping it hands the holder and product to ActionClickListener.
                with(holder.binding.sizeSection) {
                    visibility = View.VISIBLE
                    // handle click on the product sizes section
                    setOnClickListener(
                            ActionClickListener(
                                    holder,
                                    1,
                                    product
                            )
                    )
                }

                // The dropdown shows the chosen simple's variationValue, or the generic variation
                // label until one is chosen.
                if (product.hasSelectedSimpleVariation()) {
                    holder.binding.root.findViewById<AppCompatTextView>(R.id.dropdown_textview)
                            .text = product.selectedSimple?.variationValue

                } else {
                    holder.binding.root.findViewById<AppCompatTextView>(R.id.dropdown_textview)
                            .text = holder.itemView.context.getString(R.string.variation)
                }
            } else {
                with(holder.binding.sizeSection) { visibility = View.GONE }
            }
        }
    }

    override fun getItemCount(): Int = products.size

    /**
     * Assigning a new list does not notify the RecyclerView; the caller must do that after setting
     * it.
     */
    var products: List<ProductMultiple> = emptyList()
}
