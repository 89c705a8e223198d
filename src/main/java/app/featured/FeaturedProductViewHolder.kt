/*
 * Binds one product into a featured-product layout and lets a widget host lay a skeleton footer
 * over the card. bind hides the layout for a null product; otherwise it makes sure the shared
 * MiroImageLoader exists, starts the image load, fills the prices, name and rating, attaches a
 * click listener and shows the layout. updateWidgetAt and isShowing share state through the
 * footer's visibility: the first sets it and the second reads it back.
 */
package app.featured

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeaturedProductBinding
import app.databinding.ProductCardBinding4
import app.slider.handlers.TypedClickListener
import com.mobile.components.customfontviews.DiscountBadgeTextView
import com.mobile.components.customfontviews.TextView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.zando.android.app.R
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView

/**
 * A class responsible for managing the creation, populating and updating items in the widget list
 */
class FeaturedProductViewHolder(val binding: ProductCardBinding4,
                                val listener: SeltaRiaView) : RecyclerView.ViewHolder(binding.root), WidgetView {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The layout that gets filled comes from the view argument, while the image request is bound
     * to this holder's own binding root.
     */
    fun bind(item: ProductMultiple?, view: FeaturedProductBinding) {
        if (null == item) {
            view.root.visibility = View.GONE
            return
        }

        // Lazily create the shared image loader
        if (MiroImageLoader.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a loader.
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            val url = item.imageUrl
            val request = MiroImageLoader.ImageLoadRequest(url)
            request.bindView(binding.root)
            // placeholderColor is set on ImageLoadRequest itself, not on this request, and before
            // loadWithPlaceholder runs.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            val imageLayout = view.featuredProductImageBinding
            request.loadWithPlaceholder(imageLayout.defaultImage, imageLayout.progress)
        }

        // Set pricing text and special price styled text if any
        with(view) {
            val discountView: DiscountBadgeTextView = tvFeaturedProductDiscount
            val promoPriceView: TextView = tvFeaturedProductPricePromo
            val oldPriceView: TextView = tvFeaturedProductPriceOriginal
            // With a discount, the promo field shows specialPrice and price appears struck through
            // beside the badge; without one, the promo field shows price and the other two views
            // are GONE.
            if (item.hasDiscount()) {
                discountView.visibility = View.VISIBLE
                oldPriceView.visibility = View.VISIBLE
                discountView.setText(item)
                discountView.setTextAppearance(R.style.TextMedium_xs_Discount)
                promoPriceView.setCurrency(item.specialPrice)

                oldPriceView.setCurrency(item.price)
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            } else {
                discountView.visibility = View.GONE
                oldPriceView.visibility = View.GONE
                promoPriceView.setCurrency(item.price)
            }
        }

        view.tvFeaturedProductName.text = item.name
        view.rbFeaturedProductRating.rating = item.avgRating.toFloat()

        view.root.setOnClickListener(TypedClickListener(1, this, item))
        // This runs last so that a layout left GONE by an earlier null bind is shown again.
        view.root.visibility = View.VISIBLE
    }

    override fun setWidgetVisible(visible: Boolean) {
    }

    /**
     * The footer follows visible; only visible = true also hides both groups and both action bars,
     * so isShowing then returns true.
     */
    override fun updateWidgetAt(index: Int, visible: Boolean) {
        binding.footer.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            // While the skeleton is shown, hide the header, banner and featured products
            binding.run {
                topGroup.visibility = View.GONE
                bottomGroup.visibility = View.GONE

                topActions.root.visibility = View.GONE
                bottomActions.root.visibility = View.GONE
            }
        }
    }

    override fun hideWidget() {}

    /** Whether the skeleton stands in place of the content. */
    override fun isShowing(): Boolean = binding.footer.root.visibility == View.VISIBLE
}
