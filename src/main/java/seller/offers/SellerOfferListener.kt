/*
 * Callbacks for the three seller offer row actions: seller header, variation row and add to cart.
 */
package seller.offers

import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.product.pojo.ProductOffer

interface SellerOfferListener {
    fun onSellerClick(seller: Seller)
    fun onVariationClick(offer: ProductOffer)
    fun onAddToCart(offer: ProductOffer)
}
