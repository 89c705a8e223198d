/*
 * Displays wishlist products in a RecyclerView. A ListAdapter diffs each submitted list of
 * ProductMultiple with WishListDiffCallback. onCreateViewHolder inflates the item layout and
 * builds a ProductInfoBinding by hand, and onBindViewHolder fills that binding from one product.
 * The translations property is read on each bind, so rows bound before it is set show null labels
 * until they are rebound. Click listeners are created anew on each bind from the holder and item,
 * while the shared eventHandler is given to each holder when it is created.
 */
package wishlist2

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ImageProgressBinding
import app.binding.ProductInfoBinding
import app.listing.holders.ProductMultipleViewHolder
import app.listing.holders.ProductRemoveClickListener
import app.listing.holders.ProductSelectClickListener
import app.listing.holders.ProductTertiaryClickListener
import address.response.WishlistTranslations
import com.google.android.flexbox.FlexboxLayout
import com.mobile.components.customfontviews.DiscountBadgeTextView
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.zando.android.app.R
import com.zando.android.app.jalrotor.R.id

/**
 * Takes one WishListEventHandler, which is passed to every ProductMultipleViewHolder this adapter
 * creates.
 */
class WishListAdapter(private val eventHandler: WishListEventHandler) :
    ListAdapter<ProductMultiple, RecyclerView.ViewHolder>(WishListDiffCallback()) {

    /**
     * Holds the remove, out-of-stock and buy-now labels, which are read on every bind; while this
     * is null, those texts are set to null.
     */
    var translations: WishlistTranslations? = null

    /**
     * Inflates the item layout without attaching it to parent, then looks up each child the
     * binding needs. If any lookup fails, this throws a NullPointerException naming the missing
     * resource instead of returning a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.zando.android.app.jalrotor.R.layout.wishlist_item, parent, false)
        // Looks up every required child view; yields the id of the first one that is missing
        val missingId = run missing@{
            val addToCartButton = ViewBindings.findChildViewById<TextView>(view, id.add_to_cart_button)
                ?: return@missing id.add_to_cart_button
            // The barrier, discount block and several containers are only checked for presence;
            // their results are not kept in the binding.
            ViewBindings.findChildViewById<Barrier>(view, id.barrier)
                ?: return@missing id.barrier
            val buttonDelete = ViewBindings.findChildViewById<LinearLayoutCompat>(view, id.button_delete)
                ?: return@missing id.button_delete
            val skeleton = ViewBindings.findChildViewById<View>(view, id.catalog_product_item_skeleton)
                ?: return@missing id.catalog_product_item_skeleton
            ViewBindings.findChildViewById<FlexboxLayout>(view, id.discount_block)
                ?: return@missing id.discount_block
            val productImage = ViewBindings.findChildViewById<View>(view, id.ic_product_image)
                ?: return@missing id.ic_product_image
            // The image and progress views are looked up inside the included product image view
            // rather than the root, so a miss here throws at once with the inner id instead of
            // going through missingId.
            val imageView = ViewBindings.findChildViewById<ImageView>(productImage, id.iv_image)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + productImage.resources.getResourceName(id.iv_image)
                )
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(productImage, id.pb_loading_progress)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        productImage.resources.getResourceName(id.pb_loading_progress)
                )
            // The cast requires the included view's root to be a FrameLayout; any other root type
            // throws ClassCastException.
            val imageBinding = ImageProgressBinding(productImage as FrameLayout, imageView, progressBar)
            ViewBindings.findChildViewById<ConstraintLayout>(view, id.mlp_content)
                ?: return@missing id.mlp_content
            val crossedPrice = ViewBindings.findChildViewById<TextView>(view, id.product_crossed_price)
                ?: return@missing id.product_crossed_price
            val discountPercentage =
                ViewBindings.findChildViewById<DiscountBadgeTextView>(view, id.product_discount_percentage)
                    ?: return@missing id.product_discount_percentage
            ViewBindings.findChildViewById<ConstraintLayout>(view, id.product_image_container)
                ?: return@missing id.product_image_container
            val productName = ViewBindings.findChildViewById<TextView>(view, id.product_name)
                ?: return@missing id.product_name
            val productPrice = ViewBindings.findChildViewById<TextView>(view, id.product_price)
                ?: return@missing id.product_price
            val removeItem =
                ViewBindings.findChildViewById<AppCompatTextView>(view, id.tv_cart_product_remove_item)
                    ?: return@missing id.tv_cart_product_remove_item
            ViewBindings.findChildViewById<ConstraintLayout>(view, id.wishlist_item)
                ?: return@missing id.wishlist_item
            val productItem = ViewBindings.findChildViewById<ConstraintLayout>(view, id.wishlist_product_item)
                ?: return@missing id.wishlist_product_item
            // The arguments are positional, so their order must match the ProductInfoBinding
            // constructor even if the lookups above are reordered.
            val binding = ProductInfoBinding(
                view as ConstraintLayout,
                addToCartButton,
                buttonDelete,
                skeleton,
                imageBinding,
                crossedPrice,
                discountPercentage,
                productName,
                productPrice,
                removeItem,
                productItem
            )
            // This returns from onCreateViewHolder itself, not just from the lambda, so the throw
            // below runs only when a lookup produced an id.
            return ProductMultipleViewHolder(binding, eventHandler)
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Fills one row. When the item is null, it returns at once; when the sku is null, it returns
     * right after setting the remove text. Either way the rest of a recycled row keeps its earlier
     * content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder creates no other holder type.
        val viewHolder = holder as ProductMultipleViewHolder

        val item: ProductMultiple? = getItem(position)

        if (item == null) {
            return
        }

        val translation = translations

        // This is set before the sku check, so rows without a sku still get the label.
        viewHolder.binding.removeProductMultiple.setText(translation?.remove)

        if (item.sku == null) {
            return
        }

        // Creates the shared loader with double-checked locking: the lock is taken only while the
        // instance is null, and the inner check stops two threads from both creating one.
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }

        if (MiroImageLoader.instance != null) {
            val imgLoader = MiroImageLoader.ImageLoadRequest(item.imageUrl)
            // placeholderColor is set through the request class rather than this request object,
            // so it is shared across requests.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            imgLoader.loadWithPlaceholder(
                viewHolder.binding.includedPrice.imageView,
                viewHolder.binding.includedPrice.progressBar
            )
        }

        // Shows combinedName when it has text and otherwise falls back to name; for example, an
        // empty combinedName with a name set shows the name.
        viewHolder.binding.ratingProductMultiple.text =
            if (item.combinedName.isNullOrEmpty()) {
                item.name
            } else {
                item.combinedName
            }

        val reviewProductMultiple = viewHolder.binding.reviewProductMultiple
        val originalPrice = viewHolder.binding.originalPriceProductMultiple
        val discount = viewHolder.binding.discountProductMultiple

        // Visibility is reset on every bind, so a recycled row does not keep the previous
        // product's discount state.
        discount.visibility = if (item.hasDiscount()) VISIBLE else GONE
        originalPrice.visibility = if (item.hasDiscount()) VISIBLE else GONE
        reviewProductMultiple.visibility = VISIBLE

        if (item.hasDiscount()) {
            discount.visibility = VISIBLE
            discount.setFormattedText(
                R.string.ph_discount_percentage,
                item.maxSavingPercentage
            )
            discount.isEnabled = true

            // With no old price range, the struck-through price shows item.price; otherwise it
            // shows the old range.
            if (item.oldPriceInterval == null) {
                originalPrice.visibility = VISIBLE
                originalPrice.setCurrency(item.price)
            } else {
                originalPrice.setCurrency(item.oldPriceInterval)
            }

            // The strike-through flag is OR-ed in, so any paint flags already set stay set.
            originalPrice.paintFlags = originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // The main price shows the price range when there is one; otherwise it shows the special
        // price for discounted items and the plain price for the rest.
        if (item.priceInterval == null) {
            reviewProductMultiple.setCurrency(
                if (item.hasDiscount()) item.specialPrice else item.price
            )
        } else {
            reviewProductMultiple.setCurrency(item.priceInterval)
        }

        // When all simples are out of stock and the price is exactly 0.0, all three price views
        // are hidden, overriding the visibility set above.
        if (viewHolder.allSimplesOutOfStock(item) && item.price == 0.0) {
            reviewProductMultiple.visibility = GONE
            originalPrice.visibility = GONE
            discount.visibility = GONE
        }

        viewHolder.binding.badgeMultiple.setOnClickListener(
            ProductSelectClickListener(viewHolder, item)
        )

        // allSimplesOutOfStock sets the enabled state, the label and the elevation together: out
        // of stock gives a disabled button with the outOfStock label and 0dp elevation, otherwise
        // an enabled buyNow button at 4dp.
        viewHolder.binding.addToCartButton.isEnabled = !viewHolder.allSimplesOutOfStock(item)
        viewHolder.binding.addToCartButton.text = if (viewHolder.allSimplesOutOfStock(item)) {
            translation?.outOfStock
        } else {
            translation?.buyNow
        }

        viewHolder.binding.addToCartButton.apply {
            elevation = if (viewHolder.allSimplesOutOfStock(item)) {
                resources.getDimension(R.dimen.dimen_0dp)
            } else {
                // The listener is attached only in the in-stock branch, as a side effect before
                // the 4dp value is returned.
                setOnClickListener(ProductRemoveClickListener(viewHolder, item))
                resources.getDimension(R.dimen.dimen_4dp)
            }
        }

        viewHolder.binding.pricesMultipleProduct.setOnClickListener(
            ProductTertiaryClickListener(viewHolder, item)
        )
    }
}
