/*
 * Supplies the cards of a horizontal promotion carousel from a list of widget content items,
 * showing at most ten of them. Each holder is built by looking up the item layout's child views
 * and wrapping them in a binding. Each bind then does several things in turn: it loads the item
 * image through a shared image loader that is created on first use, and sets the margin, elevation
 * and texts. It then reports a promotion impression and attaches a click action when the item has
 * a target. The elevated flag comes from the carousel holder and decides whether cards draw their
 * own shadow.
 */
package app.promo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.ClickActionListener
import app.databinding.PromoCarouselItemBinding
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R
import seltaria.ui.SeltaRiaViewCallback

/**
 * Adapter for the PromoCarousel, it handles all the binding of the items with the data
 * as well as setting a custom start margin for the first item in sequence.
 *
 * @param widgetContent List of [WidgetContent] to be used in carousel.
 * @param callback [SeltaRiaViewCallback] instance handler.
 * @param showOptional [Boolean] variable to show or hide the optional [TextView]
 * @param elevated [Boolean] variable telling whether the carousel itself is elevated, in which case the cards are flat
 */
class PromoCarouselAdapter
/**
 * Constructor.
 *
 * @param widgetContent Widget content.
 * @param callback      callback handler.
 */
(private val widgetContent: ArrayList<WidgetContent>, val callback: SeltaRiaViewCallback?,
                          private val showOptional: Boolean, private val elevated: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Inflates the item layout without attaching it and checks the expected children in a fixed
    // order, building the binding only when all are present; the card container is checked but not
    // kept in the binding.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.promo_carousel_item, parent, false)
        // Binds the required children, reporting the first one that is missing.
        var missingId = R.id.promo_carousel_product_image
        val promoCarouselProductImage = ViewBindings.findChildViewById<ImageView>(view, R.id.promo_carousel_product_image)
        if (promoCarouselProductImage != null) {
            missingId = R.id.promo_carousel_product_image_container
            if (ViewBindings.findChildViewById<CardView>(view, R.id.promo_carousel_product_image_container) != null) {
                missingId = R.id.promo_carousel_product_optional
                val promoCarouselProductOptional = ViewBindings.findChildViewById<TextView>(view, R.id.promo_carousel_product_optional)
                if (promoCarouselProductOptional != null) {
                    missingId = R.id.promo_carousel_product_subtitle
                    val promoCarouselProductSubtitle = ViewBindings.findChildViewById<TextView>(view,
                            R.id.promo_carousel_product_subtitle)
                    if (promoCarouselProductSubtitle != null) {
                        missingId = R.id.promo_carousel_product_title
                        val promoCarouselProductTitle = ViewBindings.findChildViewById<TextView>(view,
                                R.id.promo_carousel_product_title)
                        if (promoCarouselProductTitle != null) {
                            val binding = PromoCarouselItemBinding(view as ConstraintLayout, promoCarouselProductImage,
                                    promoCarouselProductOptional, promoCarouselProductSubtitle, promoCarouselProductTitle)
                            return PromoCarouselItemHolder(binding)
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId holds the last id tried, so a layout without a
        // subtitle reports the subtitle id, while one without an image reports the image id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // The cast assumes every holder came from onCreateViewHolder and fails for any other holder
    // type.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val theViewHolder = viewHolder as PromoCarouselItemHolder
        val item = widgetContent[position]
        // Creates the shared loader on first use, checking again inside the class lock so that two
        // threads entering together make only one instance.
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }

        if (MiroImageLoader.instance != null) {
            val request = MiroImageLoader.ImageLoadRequest(item.image)
            request.bindView(theViewHolder.binding.root)
            // The placeholder is set on the request class rather than on this request, so it
            // applies to every load that reads it.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.load(theViewHolder.binding.promoCarouselProductImage)
        }

        // Giving the first item a start margin, the others none.
        if (theViewHolder.position == 0) {
            // Only the item at position 0 gets the 8dp start margin.
            val layoutParams = theViewHolder.binding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginStart = theViewHolder.binding.root.context.resources.getDimension(R.dimen.dimen_8dp).toInt()
            theViewHolder.binding.root.layoutParams = layoutParams
        } else {
            // Holders are recycled, so the margin must be reset to zero, or a holder that once
            // showed the first item would keep its inset at another position.
            val layoutParams = theViewHolder.binding.root.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginStart = 0;
            theViewHolder.binding.root.layoutParams = layoutParams
        }

        // An elevated carousel already draws its own shadow, so cards are flat (0) inside it and
        // raised to 4 otherwise.
        if (elevated) {
            theViewHolder.binding.root.elevation = 0.0f
        } else {
            theViewHolder.binding.root.elevation = 4.0f
        }

        theViewHolder.let {
            it.binding.promoCarouselProductTitle.text = item.title
            it.binding.promoCarouselProductSubtitle.text = item.subTitle
            it.binding.promoCarouselProductOptional.visibility = if (showOptional) View.VISIBLE else View.GONE

            // When the item has no text, the optional label keeps whatever text it held from its
            // previous bind.
            item.text?.let { text ->
                it.binding.promoCarouselProductOptional.text = text
            }

            // A blank creative is filled with the image on the item's own tracking object, so the
            // change persists for later binds; an impression is sent on every bind, including when
            // the same item scrolls back into view.
            item.tracking?.let { tracking ->
                if (tracking.creative.isNullOrBlank()) {
                    tracking.creative = item.image
                }
                AppTracker.getInstance().promotionImpression(tracking)
            }

            // Clears any listener left by a previous item, so items without a target do not keep
            // that item's click action.
            theViewHolder.binding.root.setOnClickListener(null)
            item.target?.let { target ->
                theViewHolder.binding.root.setOnClickListener(
                    ClickActionListener(item, this@PromoCarouselAdapter, 1, target))
            }
        }
    }

    // Caps the count at ten; for example, 14 items show the first ten, and 3 items show three.
    override fun getItemCount(): Int {
        return if (widgetContent.size <= 10) {
            widgetContent.size
        } else {
            10;
        }
    }

    /**
     * Specific viewHolder class for the items.
     */
    class PromoCarouselItemHolder(val binding: PromoCarouselItemBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val TYPE_ITEM = 0
        }
    }
}
