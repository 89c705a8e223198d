package com.mobile.jdomain.usecases.sponsorproducts

import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ImpressionTracker(
    private val trackSponsorProductsUseCase: TrackSponsorProductsUseCase,
    coroutineDispatcher: CoroutineDispatcher
) {
    private val mutex = Mutex()
    val trackedProducts = mutableListOf<String>()
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcher)

    fun track(sponsoredProducts: List<ProductSponsored?>): Job = scope.launch {
        // The lock makes the check-then-add on trackedProducts atomic across concurrent track calls.
        // It is held until every request in the batch finishes.
        mutex.withLock {
            // Each impression URL is tracked only once
            val urlsToTrack = sponsoredProducts.mapNotNull {
                it?.sponsoredProductsInfo?.impressionTrackingUrl
            }.filterNot {
                trackedProducts.contains(it)
            }.map {
                // A URL is recorded before its request runs, so it is never sent again, even if
                // that request fails.
                trackedProducts.add(it)
                async {
                    trackSponsorProductsUseCase.trackSponsorProducts(it)
                }
            }
            urlsToTrack.awaitAll()
        }
    }
}
