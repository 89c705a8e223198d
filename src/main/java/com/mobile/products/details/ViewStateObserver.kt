/*
 * Forwards non-null CartWidgetUpdater values with postValue, which is callable off the main
 * thread, and drops nulls.
 */
package com.mobile.products.details

import app.livedata.SingleEventLiveData

internal class ViewStateObserver(
    private val liveData: SingleEventLiveData<CartWidgetUpdater>
): (CartWidgetUpdater?) -> Unit {
    override fun invoke(cartUpdater: CartWidgetUpdater?)
        = if (null != cartUpdater) liveData.postValue(cartUpdater)
    else Unit
}
