/*
 * Shows one product review in a RecyclerView row, or an empty state. showNoReviews and bind each
 * show one content group and hide the other, so whichever is called last decides what the row
 * shows. bind also loads the product image through the shared MiroImageLoader and attaches a
 * ClickHandler carrying the review.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.ClickHandler
import app.databinding.ReviewItemBinding
import app.sellers.ProductClickListener
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.zando.android.app.R
import hexcodec.ViewUtils

class ReviewViewHolder(val binding: ReviewItemBinding, val handler: ProductClickListener) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        ViewUtils.setup(binding.root)
    }

    fun showNoReviews() {
        binding.sellerProfileProductReviewsTitle.visibility = View.VISIBLE
        binding.reviewWithNoContent.visibility = View.VISIBLE
        binding.reviewWithContent.visibility = View.GONE
    }

    fun bind(review: ProductReviewComment, productNameVisible: Boolean) {
        binding.sellerProfileProductReviewsTitle.visibility =
            if (productNameVisible) View.VISIBLE else View.GONE
        binding.reviewWithNoContent.visibility = View.GONE
        binding.reviewWithContent.visibility = View.VISIBLE
        binding.ratingBar.rating = review.rate.toFloat()
        val productRegular = review.productRegular
        // Cleared first so a review without productRegular keeps no name from the review
        // previously bound to this holder.
        binding.productName.text = ""
        productRegular?.let { pr ->
            binding.productName.text = pr.name
        }
        binding.date.text = review.date
        binding.title.text = review.title
        binding.comment.text = review.comment
        binding.byName.text =
            itemView.context.resources.getString(R.string.ph_by, review.name)
        binding.rlVerifiedPurchase.visibility =
            if (review.verifiedPurchase) View.VISIBLE else View.GONE
        val imageProduct = review.productRegular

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
            val request = MiroImageLoader.ImageLoadRequest(imageProduct?.imageUrl)
            request.circleCrop = true
            request.bindView(binding.ivSellerReviewProduct)
            // Set through the ImageLoadRequest type rather than this request, so the value is
            // shared across requests.
            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
            request.load(binding.ivSellerReviewProduct)
        }

        // Replaced on each bind so a click carries the review now shown.
        binding.reviewWithContent.setOnClickListener(ClickHandler(2, this, review))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
