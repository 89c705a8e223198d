/*
 * One listener type for ad and carousel events, plus onItemAction taking a string.
 */
package app.orders.success

import app.product.ads.AdEventListener
import productcarousel.ProductCarouselListener

interface OrderSuccessListener : AdEventListener, ProductCarouselListener {
    fun onItemAction(text: String)
}
