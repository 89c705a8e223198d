/*
 * Handles a click by actionType and casts the two held objects to the pair each branch expects. 0
 * opens an ExternalLink's target from a GaltetiaServicesFragment, 1 shows a preview of a
 * cross-sell cart product, and 2 either opens a Category or expands it. Any other value retries
 * through an optional listener and hides an ErrorView. Branch 2 swaps the roles, so the Category
 * arrives as parentInstance and the view holder as objectInstance.
 */
package app.ui.click2

import android.view.View
import listeners.AddressListActionListener
import app.cookies.DeepLinkHelper
import app.cart.view.CartCrossSellViewHolder
import app.category.CategoryViewHolder
import com.mobile.account.jumiaservices.GaltetiaServicesFragment
import com.mobile.newFramework.objects.category.Category
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.links.ExternalLinksSection.ExternalLink
import com.mobile.products.details.ProductPreview
import com.mobile.view.error.ErrorView

class ActionClickListener(
    val actionType: Int,
    val parentInstance: Any?,
    val objectInstance: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(actionType) {
            // For GaltetiaServicesFragment
            0 -> {
                (parentInstance as GaltetiaServicesFragment)
                (objectInstance as ExternalLink)
                DeepLinkHelper.openExternalLink(parentInstance.requireActivity(), objectInstance.target)
            }

            // For CartCrossSellViewHolder
            1 -> {
                // Shows the product preview of the cart section's product
                (parentInstance as CartCrossSellViewHolder)
                (objectInstance as WidgetSection)

                // If callbacks is null, the click shows no preview.
                parentInstance.callbacks?.showProductPreview(
                    ProductPreview.fromWidgetProduct(objectInstance.cartProduct)
                )
            }

            // For CategoryViewHolder
            2 -> {
                (parentInstance as Category)
                (objectInstance as CategoryViewHolder)

                // Open the target link if the category has no children
                if (parentInstance.hasChildren == false)
                    // Only an explicit false takes this path. If hasChildren can be null, a null
                    // value falls to onCategoryClick, the same as a category with children.
                    objectInstance.listener.openCategory(parentInstance.targetLink, parentInstance.mainCategory)
                else
                    objectInstance.listener.onCategoryClick(parentInstance)
            }

            // on errorview retry
            else -> {
                (parentInstance as AddressListActionListener?)
                (objectInstance as ErrorView)

                if (parentInstance != null) parentInstance.onRetry()
                // The error view is hidden even when parentInstance is null and no retry ran.
                objectInstance.visibility = View.GONE
            }
        }
    }
}
