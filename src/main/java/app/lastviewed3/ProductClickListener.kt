/*
 * Forwards a tap on a last-viewed row to the holder's handler; nothing happens when the handler is
 * null.
 */
package app.lastviewed3

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

class ProductClickListener(
    val holder: LastViewedViewHolder,
    val product: ProductMultiple,
    position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.eventHandler?.onProductClicked(product)
    }
}
