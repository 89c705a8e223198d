/*
 * Function object that wraps each favorite flag in an IsFavoriteProduct event and posts it to the
 * given MediatorLiveData.
 */
package com.mobile.products.details

import androidx.lifecycle.MediatorLiveData

internal class IsFavoriteProductObserver(private val data: MediatorLiveData<ProductDetailsEvent>) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean){
        data.postValue(ProductDetailsEvent.IsFavoriteProduct(isFavorite))
    }
}
