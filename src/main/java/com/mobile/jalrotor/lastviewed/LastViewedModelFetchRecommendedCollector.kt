/*
 * Turns each success or error of the recommendations request into a RecommendedProducts event;
 * loading is skipped, and missing data or products give an empty list.
 */
package com.mobile.jalrotor.lastviewed

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.recommendations.RecommendationsUserRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class LastViewedModelFetchRecommendedCollector(
    private val viewModel: LastViewedModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        if (value.isSuccess() || value.isError()) {
            viewModel.events.postValue(LastViewedEvent.RecommendedProducts(
                (value.data as RecommendationsUserRemoteResponse?)?.products ?: emptyList()
            ))
        }

    }

}
