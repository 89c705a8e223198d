/*
 * Holds one pending review row's binding and listener, and switches the row between its loaded
 * content and its shimmer placeholder.
 */
package pendingreview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderDetailsBinding

class PendingReviewViewHolder(val binding: OrderDetailsBinding, val listener: PendingReviewListener) :
        RecyclerView.ViewHolder(binding.rootLayout) {


    fun showSkeleton(show: Boolean) {
        // The two visibilities are always set opposite, so after each call exactly one of the
        // content and the shimmer is shown.
        binding.contentContainer.visibility = if (show)  View.GONE else View.VISIBLE
        binding.placeholderBinding.shimmerLayout.visibility =
            if (!show) View.GONE else View.VISIBLE
    }

    companion object {
        val defaultValue = 0
    }
}
