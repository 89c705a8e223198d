/*
 * A click on a bundle row asks the holder's listener to show that product's details, using the
 * position captured at bind time.
 */
package app.productbundle

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductComplete

internal class BundleClickListener(
    private val holder: ProductViewHolder,
    private val productComplete: ProductComplete,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.listener?.onProductDetailsRequested(productComplete, position)
    }

}
