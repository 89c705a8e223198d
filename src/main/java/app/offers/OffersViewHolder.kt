/*
 * Shows a product's offers summary in a list row, with a loading placeholder until details arrive.
 * showLoading swaps the included placeholder against the content layout. showProductDetails ends
 * loading, then builds the title from a bold offer count and a bold minimum price around a
 * localized phrase, or hides the content when there are no offers. Footer clicks pass the bound
 * product to the callback.
 */
package app.offers

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.zando.android.app.R
import currency.CurrencyFormatter
import app.databinding.ItemContainerBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import hexcodec.configure as flipLayout

/**
 *
 * ViewHolder showing the offers summary of a product ([ProductComplete])
 *
 */
class OffersViewHolder(
    val binding: ItemContainerBinding,
    listener: ProductListeners?,
    val currencyFormatter: CurrencyFormatter
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    /**
     * When null, footer clicks do nothing.
     */
    val listener: ProductCompleteCallback? = listener

    private var loading: Boolean

    init {
        binding.root.flipLayout()

        // Only the flag is set here; the views keep their layout visibility until showLoading or
        // showProductDetails runs.
        loading = true
    }

    override fun showProductDetails(productComplete: ProductComplete) {

        loading = false
        // This runs before the offers check, so in the no-offers case both the placeholder and the
        // content end up hidden.
        showLoading(loading)

        if (productComplete.hasOffers()) {

            val spanBuilder = SpannableStringBuilder()

            val boldSpanStart = StyleSpan(Typeface.BOLD)
            var initPosition = spanBuilder.length
            spanBuilder.append(productComplete.totalOffers.toString())
            // With 3 offers, "3" is bold; the inclusive-exclusive flags keep the appended phrase
            // plain.
            spanBuilder.setSpan(boldSpanStart, initPosition, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            spanBuilder.append(" ")
                .append(itemView.context.resources.getString(R.string.more_sellers_starting_from))
                .append(" ")

            val boldSpanMiddle = StyleSpan(Typeface.BOLD)
            initPosition = spanBuilder.length
            spanBuilder.append(currencyFormatter.format(productComplete.minPriceOffer))
            spanBuilder.setSpan(boldSpanMiddle, initPosition, spanBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.titleView.text = spanBuilder

            // Each bind replaces the listener, so clicks report the most recently shown product.
            binding.footerLayout.setOnClickListener { listener?.onProductComplete(productComplete) }
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    override fun showLoading(loading: Boolean) {

        this.loading = loading

        binding.includedBinding.root.visibility = if (loading) View.VISIBLE else View.GONE

        binding.contentLayout.visibility = if (!loading) View.VISIBLE else View.GONE
    }

    override fun showProductPreview(productPreview: ProductPreview) {
        // not implemented
        return
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
