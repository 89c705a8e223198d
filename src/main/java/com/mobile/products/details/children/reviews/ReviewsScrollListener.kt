/*
 * Asks the fragment's view model for another reviews page whenever the scroll state changes while
 * the list can't scroll further down.
 */
package com.mobile.products.details.children.reviews

import androidx.recyclerview.widget.RecyclerView

class ReviewsScrollListener(private val fragment: PdvRatingReviewsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // canScrollVertically(1) is false once the bottom is reached; repeated requests are
        // filtered by the view model.
        val tryLoadMore = !recyclerView.canScrollVertically(1)

        if (tryLoadMore) {
            fragment.viewModel.handleAction(ReviewsAction.LoadMoreAction)
        }
    }
}
