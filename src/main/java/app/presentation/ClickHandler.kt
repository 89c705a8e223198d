/*
 * One click listener serves several screens. The integer action picks the branch that runs, and
 * target is cast to the type that branch expects. A mismatched action and target pair therefore
 * throws ClassCastException on click.
 */
package app.presentation

import android.view.View

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jpaydelivery.JPayDeliveryFragment
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.products.ProductsActivity
import com.mobile.products.details.PdvFragment
import com.mobile.widget.catalog.CatalogProductItemBlockViewHolder
import ui.productlist.ProductWithActionViewHolder

class ClickHandler(private val target: Any, private val action: Int): View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            // Action 0 starts the account activity for a result with request code 1, using the
            // fragment's host activity.
            0 -> {
                (target as JPayDeliveryFragment)
                val componentActivity: ComponentActivity = target.activity as FragmentActivity
                componentActivity.startActivityForResult(
                    GaltetiaAccountActivity.getInstance(componentActivity), 1)
            }
            // Action 1 leaves ProductsActivity with a back press and then opens the last viewed
            // list. Nothing happens when navigator is null.
            1 -> {
                (target as PdvFragment)
                target.navigator?.let {
                    (it.activity as ProductsActivity).onBackPressed()
                    DeepLinkNavigator.openLastViewedList(it.activity)
                }
            }
            // Action 2 calls onContinueClicked on the holder's listener, if one is set.
            2 -> {
                (target as ProductWithActionViewHolder)
                target.listener?.let {
                    it.onContinueClicked()
                }
            }
            else -> {
                (target as CatalogProductItemBlockViewHolder)
                // Any other action treats target as a catalog item holder and reports its product
                // as added, passing true.
                target.listener?.showProductAdded(target.product, true)
            }
        }
    }
}
