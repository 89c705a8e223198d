/*
 * A RecyclerView ListAdapter renders a list of title rows and product cards. ProductDiffCallback
 * works out which rows changed. getItemViewType turns each ListItem subclass into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the card's margins,
 * name, image, prices and click handler. Every holder it creates gets the same SeltaRiaView as its
 * click listener.
 */
package app.productlist

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.product.list.ProductClickListener
import app.product.list.ProductPlaceholderViewHolder
import app.product.list.ProductViewHolder
import app.widget.header.TimerFinishListener
import com.mobile.miro.MiroImageLoader
import com.mobile.miro.MiroImageLoader.ImageLoadRequest
import com.zando.android.app.R
import com.zando.android.app.databinding.HomeTeaserRecommendedItemBinding
import com.zando.android.app.databinding.HomeTeaserRecommendedTitleBinding
import seltaria.ui.SeltaRiaView
import pricing.DiscountTextHelper

internal class ProductListAdapter(private val clickListener: SeltaRiaView) :
    ListAdapter<ListItem,RecyclerView.ViewHolder>(ProductDiffCallback()), TimerFinishListener {
    /**
     * The returned numbers equal ListItem.TYPE_TITLE and TYPE_PRODUCT. Because ListItem is sealed
     * with only these two subclasses, the -1 branch is never taken.
     */
    override  fun getItemViewType(position: Int): Int {
        val item= getItem(position)
        return when(item){
            is ListItem.TitleViewHolder -> 100
            is ListItem.ProductViewHolder -> 101
            else -> -1
        }

    }

    override fun onFinished() {
        TODO("Not yet implemented")
    }

    /**
     * Binding depends on the holder's class, not on the item. Product holders read item.product
     * and skip everything when it is null, and placeholder holders read only item.title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(holder){
            is ProductViewHolder ->{
                item.product?.run {
                    // The class object serves only as the lock for creating the loader singleton
                    // below.
                    val imageLoader = MiroImageLoader::class.java
                    val binding = holder.binding

                    // LEFT-RIGHT RECOMMENDED ITEM MARGINS
                    val cardLayoutParams: ConstraintLayout.LayoutParams =
                        binding.recommendedContent.layoutParams as ConstraintLayout.LayoutParams
                    // Margins alternate by adapter position, and title rows count toward that
                    // position. For example, position 2 gets 4dp start and 8dp end, while position
                    // 3 gets 8dp start and 4dp end.
                    if ((position and 1) == 0) {
                        cardLayoutParams.setMarginStart(
                            binding.root.context.resources.getDimension(R.dimen.dimen_4dp)
                                .toInt()
                        )
                        cardLayoutParams.setMarginEnd(
                            binding.root.context.resources.getDimension(R.dimen.dimen_8dp)
                                .toInt()
                        )
                    } else {
                        cardLayoutParams.setMarginStart(
                            binding.root.context.resources.getDimension(R.dimen.dimen_8dp)
                                .toInt()
                        )
                        cardLayoutParams.setMarginEnd(
                            binding.root.context.resources.getDimension(R.dimen.dimen_4dp)
                                .toInt()
                        )
                    }
                    // The params are assigned back so the view picks up the changed margins.
                    binding.recommendedContent.layoutParams = cardLayoutParams

                    // This writes back into the product. When sku is null, it is taken from target
                    // with the "productdetail::" text removed, so "productdetail::X1" becomes
                    // "X1".
                    sku = sku ?: target?.replace("productdetail::", "")

                    // The listener is set on every bind, so a recycled view always holds the
                    // current product and position.
                    binding.root.setOnClickListener(ProductClickListener(this,holder,position))

                    // A null or empty combinedName falls back to name, since a null length is
                    // treated as 0.
                    binding.name.text = if((combinedName?.length ?: 0) > 0) combinedName else name
                    // This is double-checked creation: the second null check inside the lock stops
                    // two threads from each creating a loader.
                    if (MiroImageLoader.instance == null) {
                        synchronized(imageLoader) {
                            if (MiroImageLoader.instance == null)
                                MiroImageLoader.instance = MiroImageLoader()
                            Unit
                        }
                    }
                    if (MiroImageLoader.instance != null) {
                        ImageLoadRequest(imageUrl).also {
                            it.bindView(binding.homeTeaserItemImage)
                            // The placeholder is assigned through the class, not the request
                            // instance, before the load starts.
                            ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                            it.loadWithPlaceholder(binding.homeTeaserItemImage, binding.homeTeaserItemProgress)
                        }
                    }
                    binding.productBadge.visibility = View.GONE
                    binding.globalImageView.visibility =if (isShopGlobal) View.VISIBLE else View.GONE

                    // With a discount the main price shows specialPrice, and the original price
                    // moves to the struck-through oldPrice field below.
                    binding.price.setCurrency(if (hasDiscount()) specialPrice else price)


                    if (hasDiscount()) {
                        with(binding.oldPrice) {
                            visibility = View.VISIBLE
                            setCurrency(price)
                            // The OR adds strike-through and keeps the text's other paint flags.
                            paintFlags = getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
                        }

                        DiscountTextHelper.showDiscountPercentage(this, binding.discountPercentage)

                    } else {
                        // Both views are hidden explicitly because a recycled view may still show
                        // the old price and percentage from a discounted product.
                        binding.oldPrice.visibility = View.GONE
                        binding.discountPercentage.visibility = View.GONE
                    }

                }


            }
            is ProductPlaceholderViewHolder ->{
                item.title?.let { title ->
                    holder.binding.infiniteScrollLabel.text = title
                }
            }
        }

    }

    /**
     * View type 100 inflates the title layout. Every other value, including 101, inflates the
     * product card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
          100  ->{
                return ProductPlaceholderViewHolder(
                    HomeTeaserRecommendedTitleBinding.bind(LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.home_teaser_recommended_title,
                            parent,
                            false
                        )), clickListener
                )
            }
            else ->{
                return ProductViewHolder(
                    HomeTeaserRecommendedItemBinding.bind(LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.home_teaser_recommended_item,
                            parent,
                            false
                        )), clickListener
                )
            }
        }

    }
}
