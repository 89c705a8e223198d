/*
 * Feeds wishlist widget products to a RecyclerView. At construction it keeps at most the first 15
 * products, and it creates one holder type whose binding is assembled by hand from required child
 * views. Binding loads the product image through the shared MiroImageLoader instance and fills the
 * badge, name and price. It also wires add-to-cart and product clicks to the listener that every
 * holder receives.
 */
package app.wishlist2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.databinding.DiscountItemBinding

import com.mobile.components.customfontviews.DiscountBadgeTextView
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.common.WidgetProduct
import com.zando.android.app.R

/**
 * Widget adapter that stores [WidgetProduct] for the recycler view.
 */
class WishlistWidgetAdapter(
        products:List<WidgetProduct>,
        val listener:WishlistWidgetListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the constructor argument is capped. For example, 20 products keep indices 0 to 14, but
     * a later assignment to this var is used as given.
     */
    var products:List<WidgetProduct> = products.take(15)

    override fun getItemCount(): Int = products.size

    /**
     * Every created holder is a WishlistProductViewHolder, which onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wishlist_widget_item, parent, false)
        val layout = view as ConstraintLayout
        // Id of the first required view that is missing from the layout
        var missingId = R.id.dbtv_discount_percentage
        // missingId is updated before each lookup, so the first lookup that returns null leaves
        // its id there. For example, if the badge and image are found but pb_image is not, the
        // exception names pb_image.
        val badgeText = ViewBindings.findChildViewById<DiscountBadgeTextView>(view, R.id.dbtv_discount_percentage)
        if (badgeText != null) {
            missingId = R.id.iv_product_image
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_product_image)
            if (image != null) {
                missingId = R.id.pb_image
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_image)
                if (progress != null) {
                    missingId = R.id.tv_add_to_cart
                    val addToCart = ViewBindings.findChildViewById<TextView>(view, R.id.tv_add_to_cart)
                    if (addToCart != null) {
                        missingId = R.id.tv_product_name
                        val productName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_product_name)
                        if (productName != null) {
                            missingId = R.id.tv_product_price
                            val productPrice = ViewBindings.findChildViewById<TextView>(view, R.id.tv_product_price)
                            if (productPrice != null) {
                                // The price shows the product's price, the title takes the add to cart.
                                val binding = DiscountItemBinding(
                                    layout, badgeText, image, progress, productPrice, productName, addToCart
                                )
                                return WishlistProductViewHolder(binding, listener)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Hard cast: a holder of another class would throw ClassCastException. The position must be
     * below products.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindProduct(holder as WishlistProductViewHolder, products[position])

    private fun bindProduct(holder: WishlistProductViewHolder, product: WidgetProduct) {
        // Init miro image loader if needed.
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }

        // Product Image
        if (MiroImageLoader.instance != null) {
            // product.image feeds the request that is bound to the row root.
            val request = MiroImageLoader.ImageLoadRequest(product.image)
            request.bindView(holder.binding.root)
            // placeholderColor is shared across requests, so it is set before this load starts.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.loadWithPlaceholder(holder.binding.image, holder.binding.progress)
        }

        // Discount Percentage
        holder.binding.badgeText.bindProduct(product, true)

        // Product Title
        holder.binding.priceText.text = product.name

        // Price
        val previousPrice = product.specialPrice
            ?: product.price
        // specialPrice wins over price, so 199 special and 249 regular sets 199.0. If both are
        // null, nothing is written and the view keeps its current value.
        previousPrice?.let {
            // The chosen value is converted to Double before setCurrency formats it.
            holder.binding.oldPriceText.setCurrency(it.toDouble())
        }

        // Add Product to Cart
        holder.binding.titleText.setOnClickListener { holder.listener?.onSkuSelected(product.sku.orEmpty()) }

        // Go to Product Page
        holder.binding.root.setOnClickListener { holder.listener?.onProductClicked(product) }
    }

}
