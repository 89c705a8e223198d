package app.productdetails

import com.mobile.products.details.ProductDetailsEvent

/**
 * Event carrying the recently viewed products to show. A subclass of the sealed
 * ProductDetailsEvent must live in its package, so the class is nested there and named here.
 */
typealias LastViewedPopulated = ProductDetailsEvent.LastViewedPopulated
