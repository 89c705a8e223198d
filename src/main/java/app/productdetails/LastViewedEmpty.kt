package app.productdetails

import com.mobile.products.details.ProductDetailsEvent

/**
 * Event for a product details screen with no recently viewed products.
 */
object LastViewedEmpty : ProductDetailsEvent()
