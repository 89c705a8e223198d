/*
 * Handles three kinds of click by action code. Code 1 passes the product to the reviews holder's
 * listener, code 0 shows a cross-sell overlay for a cart product, and any other code selects a
 * category.
 */
package app.cart.view

import android.view.View
import reviews.ProductReviewsViewHolder
import category.list.CategoryViewHolder
import com.mobile.newFramework.objects.category.Category
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.product.pojo.ProductComplete

class OverlayClickListener(
    val action: Int,
    val payload: Any?,
    val owner: Any?
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                val viewHolder = payload as ProductReviewsViewHolder
                val entity = owner as ProductComplete
                viewHolder.listener?.onProductLoaded(entity)
            }
            0 -> {
                val productEntity = payload as WidgetProduct
                val cartRemovedProductsViewHolder = owner as CartCrossSellViewHolder

                // The overlay shows only when crossSell, moreDetails and overlay are all present
                // and the holder has callbacks.
                productEntity.crossSell?.moreDetails?.overlay?.let {
                    cartRemovedProductsViewHolder.callbacks?.showOverlay(it)
                }
            }
            else -> {
                val categoryViewHolder = payload as CategoryViewHolder
                val category = owner as Category

                // A null target link is sent as an empty string.
                categoryViewHolder.listener.onCategorySelected(
                    category.targetLink.orEmpty(),
                    category.mainCategory
                )
            }

        }
    }

}
