/*
 * Click handler for a product tile: it asks the owning holder's navigator, when present, to open
 * the product, then reports the click to the tracker under the screen name.
 */
package app.caltelio

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.tracking.gtm.AppTracker

class ProductClickListener(
    private val owner: ProductItemViewHolder,
    private val product: ProductMultiple,
    private val screenName: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.navigator?.onProductAction(null, product, screenName)
        with(AppTracker.getInstance()) {
            calteLioClick(product, screenName)
        }
    }
}
