/*
 * Effects sent as one-time events to the screen: open a product page, a target or go back, signal
 * a failure, or report an error carrying a resource.
 */
package com.mobile.jcheckout.ordersuccess

import com.mobile.jdomain.common.Resource
import com.mobile.products.details.ProductPreview

sealed class AdsDataSource {
    data class GoToPdv(val product: ProductPreview) : AdsDataSource()
    object GoBack : AdsDataSource()

    data class GoToTarget(val target: String) : AdsDataSource()
    object FailureEffect : AdsDataSource()
    /**
     * Subclasses must supply a Resource of any type, which is exposed as resource.
     */
    abstract class ResourceEvent(val resource: Resource<*>) : AdsDataSource()

    data class EventError(val res: Resource<*>) : ResourceEvent(resource = res)
}
