package com.mobile.jcheckout.ordersuccess

import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.details.ProductPreview

/**
 * Transforms the [ProductRegular] into a [ProductPreview] and emits a [AdsDataSource.GoToPdv] event.
 */
internal suspend fun OrderSuccessViewModel.handleClickOpenPdv(product: ProductRegular) {
    // The event carries a preview built by ProductPreview.fromProductRegular, not the product itself.
    events.postValue(AdsDataSource.GoToPdv(product = ProductPreview.fromProductRegular(product)))
}
