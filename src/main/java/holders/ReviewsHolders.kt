package holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonLayoutBinding
import app.databinding.DoubleLinearBinding
import app.databinding.LinearTextBinding
import app.databinding.RateItemBinding
import app.databinding.ReviewItemBinding2
import app.databinding.ReviewRatingBinding

/** The ratings block of the product's reviews page: average, total and one row per star count. */
class RatingSectionHolder(val binding: ReviewRatingBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The per-star rows, keyed by their star count. */
    val rateItemBindings: Map<String, RateItemBinding> = mapOf(
        "5" to binding.rowFive, "4" to binding.rowFour, "3" to binding.rowThree,
        "2" to binding.rowTwo, "1" to binding.rowOne
    )
}

/** One review comment. */
class ReviewItemHolder(val binding: ReviewItemBinding2) : RecyclerView.ViewHolder(binding.root)

/** Shown when the product has no review comments. */
class NoReviewsHolder(val binding: DoubleLinearBinding) : RecyclerView.ViewHolder(binding.root)

/** The "more reviews" button under the first comments. */
class MoreReviewsHolder(val binding: ButtonLayoutBinding) : RecyclerView.ViewHolder(binding.root)

/** A section title with its count, e.g. "Ratings (12)". */
class ReviewsSectionHolder(val binding: LinearTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindTitle(count: Int, title: String) {
        binding.titleText.text = "$title ($count)"
    }
}
