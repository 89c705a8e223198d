/*
 * Binds a product's rating and review section in a RecyclerView row through ProductDetailsListener
 * callbacks. showLoading switches between a loading header and the content container.
 * showProductDetails then picks one of three layouts: a review list with a rating summary, the
 * summary with a no-reviews footer, or only a no-ratings footer. Reviews are hidden when the SKU
 * is listed in an inactive test entry for the current country, and a click on the summary passes
 * the product to the ProductReviewsCallback.
 */
package reviews

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductDetailBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import com.mobile.components.recycler.ItemDividerDecoration
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.mobile.products.details.adapter.PdvReviewCommentsAdapter
import com.mobile.tracking.abtest.AbReviewsProvider
import com.zando.android.app.R
import hexcodec.ViewUtils

class ProductReviewsViewHolder(
        private val binding: ProductDetailBinding,
        listeners: ProductListeners
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    /**
     * ProductListeners must also implement ProductReviewsCallback, because it is assigned here
     * without a cast.
     */
    val listener: ProductReviewsCallback = listeners
    private var loading: Boolean = true

    init {
        binding.itemsList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(binding.root.context)
            addItemDecoration(ItemDividerDecoration(binding.root.context, R.drawable._gen_divider_horizontal))
        }

        ViewUtils.setup(binding.root)
    }

    /**
     * Shows either the loading header or the content container, never both.
     */
    override fun showLoading(loading: Boolean) {
        this.loading = loading
        binding.headerBinding.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.firstContainer.visibility = if (loading.not()) View.VISIBLE else View.GONE

    }

    override fun showProductPreview(productPreview: ProductPreview) {
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        // Arriving details end loading, so the content container is shown just as it is after
        // showLoading(false).
        loading = false
        binding.headerBinding.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.firstContainer.visibility = if (loading.not()) View.VISIBLE else View.GONE
        val totalRatingFiltered = productComplete.totalRatings
        val totalReviewsFiltered = productComplete.totalReviews

        // A single-element array used as a mutable flag; true means reviews may be shown.
        val isAbListSku = BooleanArray(1)
        isAbListSku[0] = true

        val allowShowReviews: Boolean

        // Both counts must be positive; for example, 12 ratings with 0 reviews skips this block
        // and later gets the summary-only layout.
        if (totalRatingFiltered > 0 && totalReviewsFiltered > 0) {

            val sku = productComplete.sku
            val abTestDTO = AbReviewsProvider.getInstance().abTestDTO

            // With no test list loaded, the flag stays true and reviews are allowed.
            if (abTestDTO?.abList != null) {
                val abTestListSkusDTOS = abTestDTO.abList.orEmpty()
                for (abTestListSkusDTO in abTestListSkusDTOS) {
                    // Reviews are hidden for SKUs listed in an inactive test of the current country
                    if (abTestListSkusDTO.country == ShopSelector.getInstance().getUpperCountryCode()) {
                        if (!abTestListSkusDTO.isActive) {
                            if (abTestListSkusDTO.skus?.contains(sku) == true) {
                                isAbListSku[0] = false
                                // One match is enough to hide reviews, so the scan stops here.
                                break
                            }
                        }
                    }
                }
            }

            allowShowReviews = isAbListSku[0]

        } else {
            allowShowReviews = false
        }

        if (allowShowReviews) {
            binding.secondContainer.visibility = View.VISIBLE
            binding.itemsList.visibility = View.VISIBLE
            binding.thirdContainer.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            bindRatingSummary(productComplete)
            // With no review comments the adapter is set to null, which leaves the list empty.
            val adapter = if (productComplete.reviews?.reviewComments != null) {
                PdvReviewCommentsAdapter(productComplete.reviews.reviewComments!!)
            } else {
                null
            }

            binding.itemsList.adapter = adapter
        } else if (totalRatingFiltered > 0) {
            // Reached when there are ratings but reviews are zero or hidden for this SKU, so the
            // footer says there are no reviews yet.
            binding.secondContainer.visibility = View.VISIBLE
            binding.itemsList.visibility = View.GONE
            binding.thirdContainer.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.footerView.text =   binding.root.context.resources.getString(R.string.pdv_no_reviews_yet)
            bindRatingSummary(productComplete)
        } else {
            // No ratings: the summary and divider are hidden, and only the no-ratings footer
            // remains.
            binding.secondContainer.visibility = View.GONE
            binding.itemsList.visibility = View.GONE
            binding.thirdContainer.visibility = View.VISIBLE
            binding.divider.visibility = View.GONE
            binding.footerView.text =   binding.root.context.resources.getString(R.string.pdv_no_ratings)
        }
    }

    /**
     * Sets the subtitle to the bold average followed by "/5"; for example, avgRating 4.3 gives "
     * 4.3/5 " with " 4.3" in bold. The title is set to the pluralized ratings count in
     * parentheses.
     */
    fun bindRatingSummary(complete: ProductComplete) {
        val spannableStringBuilder = SpannableStringBuilder()
        // The span start is read before the append in the third argument runs, so the span covers
        // exactly the appended average.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            spannableStringBuilder.length,
            spannableStringBuilder.append(
                " "
                        + complete.avgRating.toString()
            ).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append("/5 ")
        binding.subtitleView.text = spannableStringBuilder
        // The count is passed twice: once to pick the plural form and once as the format argument.
        binding.titleView.text = (
                "("
                        + binding.root.context.resources.getQuantityString(
                    R.plurals.numberOfRatings,
                    complete.totalRatings,
                    complete.totalRatings
                )
                        + ")"
                )
        // Each bind replaces the click listener, so a click always forwards the most recently
        // bound product.
        binding.secondContainer.setOnClickListener {
            listener.onProductLoaded(complete)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
