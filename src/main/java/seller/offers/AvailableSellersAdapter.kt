/*
 * Feeds a RecyclerView with one row per seller offer and shows skeleton rows while data loads.
 * While loading is true the list reports three placeholder rows and every bind only shows the
 * skeleton. Once loading is false the row count follows offers, and each non-null offer is written
 * into its row field by field before the skeleton is hidden. Taps on the add-to-cart button,
 * seller header and variation row reach the constructor's SellerOfferListener through the holder's
 * SellerActionHolder. Changing loading or offers triggers no refresh here, so callers notify the
 * adapter themselves.
 */
package seller.offers

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DataUtils
import app.analytics.StringUtils
import app.databinding.AvailableSellerViewHolderItemBinding
import com.mobile.newFramework.objects.product.pojo.ProductOffer
import com.zando.android.app.R
import components.ComponentProvider

class AvailableSellersAdapter(private val listener: SellerOfferListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts true, so the list shows placeholders until a caller sets it false and supplies
     * offers.
     */
    var loading = true
    /**
     * Entries may be null; a null entry is bound as a skeleton row rather than skipped.
     */
    var offers = ArrayList<ProductOffer?>()

    /**
     * Three fixed placeholder rows while loading; for example, offers holding 5 items still gives
     * 3 rows until loading becomes false.
     */
    override fun getItemCount() = if (loading) 3 else offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AvailableSellerViewHolder(
            AvailableSellerViewHolderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    /*** Function called for rendering component.*/
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AvailableSellerViewHolder

        // Placeholder rows land here during loading and get only the skeleton, with no offer data
        // bound.
        if (loading || offers.isEmpty()) {
            holder.setLoading(true)
            return
        }

        val offer = offers[position]
        offer ?: run {
            holder.setLoading(true)
            return
        }

        with(holder) {
            with(binding) {
                val seller = offer.seller
                sellerNameTextView.text = seller.name
                // A default seller gets the plain item background instead of the selectable
                // ripple, and its score views and page arrow are hidden.
                val isDefault = seller.isDefault
                var itemBackground = android.R.attr.selectableItemBackground
                if (isDefault) {
                    itemBackground = android.R.attr.itemBackground
                }
                val context = root.context
                val outValue = TypedValue()
                // Resolves the chosen theme attribute to a drawable resource id, so the header
                // background follows the current theme.
                context.theme.resolveAttribute(itemBackground, outValue, true)
                containerAvailableSellerProductHeader.setBackgroundResource(outValue.resourceId)

                sellerScoreLabelTextView.isVisible = !isDefault
                sellerScoreRatingTextView.isVisible = !isDefault
                sellerPageArrow.isVisible = !isDefault
                containerAvailableSellerProductHeader.isClickable = !isDefault
                if (!seller.isDefault) {
                    sellerScoreLabelTextView.isVisible = true
                    sellerScoreRatingTextView.isVisible = true
                    sellerPageArrow.isVisible = true
                    containerAvailableSellerProductHeader.isClickable = true
                    // With no score text both score views are hidden, so a reused row never shows
                    // the previous seller's score.
                    if (seller.score?.score.isNullOrEmpty()) {
                        sellerScoreLabelTextView.isVisible = false
                        sellerScoreRatingTextView.isVisible = false
                    } else {
                        // The label is the localized score string plus a colon and a space; the
                        // score value goes in its own view.
                        val sb = SpannableStringBuilder()
                            .append(root.context.resources.getString(R.string.score)).append(": ")
                        sellerScoreLabelTextView.text = sb
                        sellerScoreRatingTextView.text = seller.score?.score
                        sellerScoreLabelTextView.isVisible = true
                        sellerScoreRatingTextView.isVisible = true
                    }
                }
                if (offer.productMultiple?.priceInterval != null) {
                    tvAvailableSellerProductPrice.setCurrency(offer.productMultiple.priceInterval)
                } else {
                    // Without a price interval, the final price is formatted by the component
                    // obtained from ComponentProvider with the application context.
                    val formattedPrice = offer.finalPrice
                    val applicationContext = tvAvailableSellerProductPrice.context.applicationContext
                    tvAvailableSellerProductPrice.text =
                        ComponentProvider.get(applicationContext, ComponentProvider::class.java)
                            .getComponent().format(formattedPrice)
                }
                // The delivery icon and title appear only when the offer reports a delivery time,
                // with the standard-delivery icon beside it.
                if (offer.hasDeliveryTime()) {
                    itemDeliveryInfo.root.isVisible = true
                    itemDeliveryInfo.imageView.isVisible = true
                    itemDeliveryInfo.imageView.setImageResource(R.drawable.ic_standard_delivery)
                    itemDeliveryInfo.titleView.isVisible = true
                    itemDeliveryInfo.titleView.text = offer.deliveryTime
                } else {
                    itemDeliveryInfo.imageView.isVisible = false
                    itemDeliveryInfo.titleView.isVisible = false
                }
                // Listeners are replaced on every bind so that a reused row acts on the offer it
                // now shows.
                btAvailableSellerProductAddToCart.setOnClickListener(
                    OfferClickListener(
                        actions,
                        offer,
                        adapterPosition
                    )
                )
                // Action code 0 makes MultiActionClickListener treat its target as a
                // SellerActionHolder and report this offer's seller.
                containerAvailableSellerProductHeader.setOnClickListener(
                    MultiActionClickListener(
                        0,
                        actions,
                        offer
                    )
                )
                val simples = offer.productMultiple?.simples
                // The variation row appears only when the offer has simples; its text starts as
                // the variation name.
                if (DataUtils.isCollectionNotEmpty(simples)) {
                    itemAvailableSellerVariation.pdvProductSizeText.text = offer.productMultiple?.variationName
                    itemAvailableSellerVariation.root.isVisible = true
                    // With several simples the row is tappable, and an existing selection replaces
                    // the name; for example, selectedSimplePosition 2 shows
                    // simples[2].variationValue.
                    if ((simples?.size ?: 0) > 1) {
                        if (offer.productMultiple?.hasSelectedSimpleVariation() == true) {
                            itemAvailableSellerVariation.pdvProductSizeText.text =
                                offer.productMultiple?.simples?.get(offer.productMultiple?.selectedSimplePosition
                                    ?: 0)?.variationValue
                        }
                        itemAvailableSellerVariation.root.setOnClickListener(
                            VariationClickListener(
                                actions,
                                offer,
                                adapterPosition
                            )
                        )
                    } else {
                        // A single simple needs no choice: the tap handler is removed, its value
                        // is shown or the row is hidden when blank, and the model records it as
                        // selected.
                        itemAvailableSellerVariation.root.setOnClickListener(null)
                        val variation = offer.productMultiple?.simples?.get(0)?.variationValue
                        if (StringUtils.isNotNullOrEmpty(variation)) {
                            itemAvailableSellerVariation.pdvProductSizeText.text = variation
                        } else {
                            itemAvailableSellerVariation.root.isVisible = false
                        }
                        offer.productMultiple?.selectedSimplePosition = 0
                    }
                } else {
                    itemAvailableSellerVariation.root.isVisible = false
                }
                // The badge is hidden only when the product is known to be neither shop-first nor shop-global.
                if (offer.productMultiple?.isShopFirst == false && offer.productMultiple?.isShopGlobal == false) {
                    itemGlobalExpressInfo.root.isVisible = false
                } else {
                    // Shop-first wins when both flags are true; a null flag beside a false one
                    // still shows the badge, so isShopFirst null with isShopGlobal false gets the
                    // global icons.
                    if (offer.productMultiple?.isShopFirst == true) {
                        itemGlobalExpressInfo.shippingImageView.setImageResource(R.drawable.ic_express)
                        itemGlobalExpressInfo.logoImageView.setImageResource(R.drawable.ic_galtetia_first)
                    } else {
                        itemGlobalExpressInfo.shippingImageView.setImageResource(R.drawable.svg_plane_global_white)
                        itemGlobalExpressInfo.logoImageView.setImageResource(R.drawable.ic_galtetia_global)
                    }
                    itemGlobalExpressInfo.root.isVisible = true
                }
                // The warranty icon and text are set only for sellers with a warranty; otherwise
                // the whole block is hidden.
                val sellerHasWarranty = offer.seller.hasWarranty()
                itemWarrantyInfo.root.isVisible = sellerHasWarranty
                if (sellerHasWarranty) {
                    itemWarrantyInfo.imageView.setImageResource(R.drawable.ic_warranty_svg)
                    itemWarrantyInfo.titleView.text = offer.seller?.warranty
                }
                setLoading(false)
            }
        }
    }
}
