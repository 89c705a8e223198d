/*
 * Builds the expandable cross-sell block under a cart product row and switches the row between a
 * skeleton and its content. bindCrossSell rebuilds the llExpandArea container on each call from a
 * header and an empty content wrapper. Only when the cross-sell is expanded does it also add one
 * row per simple and a closing more-details row. Clicks go to listener objects that carry this
 * holder, so handlers such as WidgetClickListener can reach the nullable callbacks. setLoading
 * works apart from binding and only toggles which of two views is shown.
 */
package app.cart.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogView
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.common.WidgetProduct
import com.zando.android.app.R
import app.databinding.CartProductItemBinding
import app.databinding.ConstraintTextBinding2
import app.databinding.EmptyLayoutBinding
import app.databinding.SimpleItemBinding

class CartCrossSellViewHolder(
   val view : CartProductItemBinding,
   val callbacks : CatalogView?
    ) : RecyclerView.ViewHolder(view.root) {

    companion object {
        /**
         * Type code given to the click listeners; WidgetClickListener treats 0 as its cross-sell
         * add branch.
         */
        const val DEFAULT_FLAG = 0
    }

    fun bindCrossSell(product : WidgetProduct) {
        // A missing cross-sell hides the whole area and skips the rebuild below, so any child
        // views left from a recycled row stay inside the hidden container.
        val visibility = if (product.crossSell == null) View.GONE else View.VISIBLE
        view.llExpandArea.visibility = visibility

        if (product.crossSell != null) {

            // Taps on the cross-sell area stay there instead of opening the product card below.
            view.llExpandArea.isClickable = true

            // Holders are recycled, so the previous product's views are cleared first; otherwise
            // headers and rows would pile up on each bind.
            if (view.llExpandArea.childCount > 0) {
                view.llExpandArea.removeAllViews()
            }

            // Inflating with attachToRoot false gives the view layout params for llExpandArea
            // without attaching it; addView attaches it once the binding is filled in.
            val parentLayout =
                LayoutInflater.from(view.root.context)
                    .inflate(R.layout.cart_cross_sell_parent_item, view.llExpandArea, false) as ConstraintLayout
            val parentBinding = EmptyLayoutBinding.bind(parentLayout)
            parentBinding.tvCartCrossSellTitle.text = product.crossSell?.title ?: ""
            parentLayout.setOnClickListener(ToggleClickListener(DEFAULT_FLAG, product, this@CartCrossSellViewHolder))
            view.llExpandArea.addView(parentLayout)

            val contentLayout = LayoutInflater.from(view.root.context)
                .inflate(R.layout.ll_content_wrapper, view.llExpandArea, false) as LinearLayoutCompat
            // The wrapper goes in right after the header, so simples added to it later sit between
            // the header and the more-details row.
            view.llExpandArea.addView(contentLayout)

            if (product.crossSell?.isExpanded == true) {
                // The header is freshly inflated on each bind, so this 180 degree turn marks the
                // open state without building up across binds.
                parentBinding.ivOpenCrossSell.rotation += 180
                product.crossSell?.simples?.forEachIndexed { index, pro ->
                    val childLayout = LayoutInflater.from(view.root.context)
                        .inflate(R.layout.cart_cross_sell_item, view.llExpandArea, false) as ConstraintLayout
                    val itemBinding = SimpleItemBinding.bind(childLayout)
                    with (itemBinding) {
                        tvCrossSellName.text = pro.name ?: ""
                        // A missing price is shown as 0.0 rather than left blank.
                        tvCrossSellPrice.setCurrency(pro.price ?: 0.0)
                        // lazily create the shared image loader
                        if (MiroImageLoader.instance == null) {
                            // The second null check inside the lock stops two threads from each
                            // creating a loader.
                            synchronized(MiroImageLoader::class.java) {
                                if (MiroImageLoader.instance == null) {
                                    MiroImageLoader.instance = MiroImageLoader()
                                }
                            }
                        }
                        if (MiroImageLoader.instance != null) {
                            val request = MiroImageLoader.ImageLoadRequest(pro.image)
                            request.bindView(ivCrossSellImage)
                            // The placeholder is set on the request class rather than on this
                            // request, so the value carries over to later requests.
                            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                            request.load(ivCrossSellImage)
                        }
                        // The simple goes in as extra; the type 0 branch of WidgetClickListener
                        // casts it to WidgetProduct and shows its SKU.
                        btCrossSellAdd.setOnClickListener(WidgetClickListener(type = DEFAULT_FLAG, payload = this@CartCrossSellViewHolder, extra = pro))
                        contentLayout.addView(childLayout)
                        // Only the first row's top divider loses its margins. With three simples,
                        // for example, rows two and three keep the layout's divider margins.
                        if (index == 0) {
                            val params = (topDivider.layoutParams as ViewGroup.MarginLayoutParams)
                            params.setMargins(0,0,0,0)
                        }
                    }
                }
                // add last item with the more details title and call to action
                val lastItemLayout = LayoutInflater.from(view.root.context)
                    .inflate(R.layout.cart_cross_sell_last_item, view.llExpandArea, false) as ConstraintLayout
                val lastItemBinding = ConstraintTextBinding2.bind(lastItemLayout)
                with(lastItemBinding) {
                    // When moreDetails is null, both texts are set to null, which clears them.
                    tvOverlayTitle.text = product.crossSell?.moreDetails?.text
                    tvOverlayCta.text = product.crossSell?.moreDetails?.cta
                    tvOverlayCta.setOnClickListener(OverlayClickListener(0, product, this@CartCrossSellViewHolder))
                }
                view.llExpandArea.addView(lastItemLayout)
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // Skeleton and content are always opposite. Loading true shows the skeleton and takes the
        // content out of the layout.
        view.icCartProductSkeleton.root.visibility = if(loading) View.VISIBLE else View.GONE
        view.clCartProductContent.visibility = if(loading) View.GONE else View.VISIBLE
    }
}
