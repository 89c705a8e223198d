/*
 * Forwards a tap on the variation row to the seller listener, passing the offer captured at bind
 * time.
 */
package seller.offers

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductOffer

class VariationClickListener(
    private val holder: SellerActionHolder,
    private val offer: ProductOffer,
    position: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.onVariationClick(offer)
    }
}
