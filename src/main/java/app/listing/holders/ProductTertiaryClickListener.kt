/*
 * Sends a tap with its bound product to the holder listener's onRemoveClicked; a null holder or
 * listener drops it.
 */
package app.listing.holders

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

class ProductTertiaryClickListener(
    private val holder: ProductMultipleViewHolder?,
    private val product: ProductMultiple
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder?.listener?.onRemoveClicked(product)
    }

}
