package app.productdetails

import com.mobile.products.details.ProductDetailsEvent

/**
 * Event for a product details screen with no recently viewed products. A subclass of the sealed
 * ProductDetailsEvent must live in its package, so the object is nested there and named here.
 */
typealias LastViewedEmpty = ProductDetailsEvent.LastViewedEmpty
