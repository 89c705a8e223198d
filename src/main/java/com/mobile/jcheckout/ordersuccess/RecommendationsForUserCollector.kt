/*
 * Maps each user recommendations emission onto updateRecommendations, with no strategy argument.
 */
package com.mobile.jcheckout.ordersuccess

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the user recommendations of [OrderSuccessViewModel.handleRecommendationsForUser].
 */
internal class RecommendationsForUserCollector(
    private val viewModel: OrderSuccessViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when {
            value.isSuccess() -> {
                (value.data as RecommendationsUserRemoteResponse?)?.products.let {
                    viewModel.updateRecommendations(products = it)
                }
            }
            // Error calls it with defaults only; statuses neither successful nor failed post
            // nothing.
            value.isError() -> {
                viewModel.updateRecommendations()
            }
        }
    }
}
