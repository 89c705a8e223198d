/*
 * On click, sets the product's tracking creative to its image URL when none is set, then passes
 * the product and position to the owning view holder's listener, if any.
 */
package app.product.list

import android.view.View

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * Click listener for when the product item is clicked.
 */
class ProductClickListener(
    val product: ProductMultiple,
    val owner: ProductViewHolder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (product.tracking.creative == null) {
            product.tracking.creative = product.imageUrl
        }

        owner.listener?.clicked(
            product,
            null,
            position
        )
    }
}
