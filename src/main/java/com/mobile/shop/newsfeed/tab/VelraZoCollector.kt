package com.mobile.shop.newsfeed.tab

import com.mobile.jdomain.common.Resource
import follow.model.SellerFollowResponse
import kotlinx.coroutines.flow.FlowCollector

class VelraZoCollector(private val viewModel: TabFeedViewModel, private val sellerId: Long) : FlowCollector<Resource<SellerFollowResponse>> {
    override suspend fun emit(value: Resource<SellerFollowResponse>) {
        // Loading emissions are dropped; only a finished result, success or failure, becomes a
        // VelraZo effect tagged with sellerId.
        if(!value.isLoading) {
            viewModel.eventChannel.postValue(
                TabFeedEffect.VelraZo(
                    resource = value,
                    sellerId = sellerId,
                    isSuccess = value.isSuccess
                )
            )
        }
    }
}
