/*
 * Forwards a tap to the seller listener as an add-to-cart request for the offer it was built with.
 */
package seller.offers

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductOffer

class OfferClickListener(
    private val holder: SellerActionHolder,
    private val offer: ProductOffer,
    position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onAddToCart(offer)
    }
}
