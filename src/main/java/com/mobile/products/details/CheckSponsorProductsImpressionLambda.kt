/*
 * Sends impression tracking for the sponsored carousel at a recycler position, passing its visible
 * products to the view model as one action.
 */
package com.mobile.products.details

import sponsored.carousel.SponsoredCarouselHolder

internal class CheckSponsorProductsImpressionLambda(private val fragment: PdvFragment) : Function1<Int, Unit> {

    override operator fun invoke(position: Int) {
        // A position with no bound view holder gives null, which the safe cast skips.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(position).also {
            val sponsoredCarouselHolder = (it as? SponsoredCarouselHolder)
            sponsoredCarouselHolder?.getVisibleProducts()?.let { products ->
                fragment.viewModel.handleAction(
                    ProductDetailsAction.ProductTrackingEvent.OnSponsoredProductImpressionTrack(
                        products
                    )
                )
            }
        }
    }
}
