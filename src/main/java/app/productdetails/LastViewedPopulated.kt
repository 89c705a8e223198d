package app.productdetails

import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.details.ProductDetailsEvent

/**
 * Event carrying the recently viewed products to show.
 */
data class LastViewedPopulated(val recentlyViewProducts: List<ProductRegular>) :
    ProductDetailsEvent()
