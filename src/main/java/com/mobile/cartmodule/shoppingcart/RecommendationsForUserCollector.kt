/*
 * Feeds each state of the recommended-for-you flow into updateRecommendationProducts: a success
 * passes its products, an error passes null, and loading states are ignored.
 */
package com.mobile.cartmodule.shoppingcart

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class RecommendationsForUserCollector(
    private val cartViewModel: CartViewModel
) : FlowCollector<Resource<RecommendationsUserRemoteResponse>> {

    override suspend fun emit(result: Resource<RecommendationsUserRemoteResponse>) {
        if (result.isSuccess()) {
            updateRecommendationProducts(
                cartViewModel.mediatorState,
                result.data?.products,
                "recommended-for-you"
            )
        } else if (result.isError()) {
            // On error the section is still updated, with null products, rather than skipped.
            updateRecommendationProducts(
                cartViewModel.mediatorState,
                null,
                "recommended-for-you"
            )
        }
    }

}
