/*
 * Dispatches a click by an integer action code and casts target and data to the types that code
 * expects. Code 0 reports the offer's seller to a SellerActionHolder's listener. Code 1 asks a
 * ProductDetailViewHolder's listener, if set, to show the product. Any other code lets a
 * WidgetHeaderRenderer's scheduler handle the header's target. A target or data of the wrong type
 * throws ClassCastException on click.
 */
package seller.offers

import android.view.View
import pdv.simples.ProductDetailViewHolder
import app.widget.header.WidgetHeader
import app.widget.header.WidgetHeaderRenderer
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductOffer

class MultiActionClickListener(
    private val action: Int,
    private val target: Any,
    private val data: Any,
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                with(target as SellerActionHolder) {
                    val offer = data as ProductOffer
                    this.listener.onSellerClick(offer.seller)
                }
            }

            1 -> {
                with(target as ProductDetailViewHolder) {
                    val productComplete = data as ProductComplete
                    listener?.showProduct(productComplete)
                }
            }

            else -> {
                with(target as WidgetHeader) {
                    (data as WidgetHeaderRenderer).scheduler?.handleUrl(this.target)
                }
            }
        }
    }
}
