package com.mobile.shop.support

/** Clears HTTP cache and updates cache size LiveData. */
internal suspend fun clearCacheAndRefreshSize(viewModel: SupportViewModel) {
    viewModel.httpCacheStore.clearCache()
    // Size is read after clearing, so observers receive the post-clear size.
    viewModel.mutableRetrofitCacheSize.postValue(viewModel.httpCacheStore.getCacheSize())
}
