/*
 * Click listener that reports the product's main badge identifier, or null when the badge catalog
 * or main badge is absent, along with the given target.
 */
package app.product.details

import android.view.View
import com.mobile.newFramework.objects.product.pojo.ProductRegular

class MainBadgeClickListener(
    private val owner: ProductDetailViewHolder,
    private val product: ProductRegular,
    private val target: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onBadgeClicked(product.badgeCatalog?.mainBadge?.identifier, target)
    }

}
