/*
 * Forwards a click to one of four handlers chosen by kind, casting target and payload to the types
 * that case expects. Both objects are fixed at construction, so every click reuses the same pair.
 */
package app.actions

import android.view.View
import app.delivery.DeliveryInfoViewHolder
import app.viewholders.ReviewViewHolder
import app.wishlist2.WishlistProductViewHolder
import com.mobile.cartmodule.shoppingcart.CartFragment
import com.mobile.domain.model.productsmodule.delivery.DeliveryOption
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment

class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as CartFragment
                // The payload must be a Pair whose first element is a WidgetSection. A missing
                // call-to-order or phone passes an empty string rather than skipping the call.
                val callToOrder = (payload as Pair<*, *>).first as WidgetSection
                val phoneNumber = callToOrder.cartCallToOrder?.phone ?: ""
                fragment.openProductUrl(phoneNumber)
            }

            1 -> {
                val option = target as DeliveryOption
                val holder = payload as DeliveryInfoViewHolder
                // Nothing happens when the option has no overlay or the holder has no listener.
                option.overlay?.let {
                    holder.listener?.showDeliveryOverlay(it)
                }
            }

            2 -> {
                val holder = target as ReviewViewHolder
                val review = payload as ProductReviewComment
                // A review without a regular product is ignored.
                review.productRegular?.let { holder.handler.onProductClick(it) }
            }

            else -> {
                // Every kind other than 0, 1 and 2 lands here, so an unknown kind paired with
                // other types throws a ClassCastException.
                val holder = target as WishlistProductViewHolder
                val item = payload as WidgetProduct
                holder.listener?.onProductClicked(item)
            }
        }
    }
}
