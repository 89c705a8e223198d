package com.mobile.shop.support

import androidx.lifecycle.MutableLiveData

/** Loads Retrofit HTTP cache size. */
internal suspend fun MutableLiveData<Long>.loadRetrofitCacheSize(viewModel: SupportViewModel) {
    // postValue lets this run off the main thread; observers see it later.
    postValue(viewModel.httpCacheStore.getCacheSize())
}
