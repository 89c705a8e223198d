/*
 * Click handler whose behaviour is fixed by an integer chosen at construction. It casts the held
 * fragment to the type that behaviour needs.
 */
package app.catalog3

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.products.catalog.ProdsCatalogFragment
import com.mobile.products.variation.VariationAction
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.shop.ShopActivity

// Type 0 restarts the shop from the catalog screen; any other type is the variation dialog
class FragmentClickListener(
    val fragment: Fragment,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // This cast throws ClassCastException if type 0 is paired with any fragment other
                // than ProdsCatalogFragment.
                val prodsCatalogFragment = fragment as ProdsCatalogFragment
                val activity = prodsCatalogFragment.activity
                if (activity != null) {
                    val intent = Intent(activity, ShopActivity::class.java)
                    activity.startActivity(intent)
                }
                // ShopActivity is started before finishAffinity closes this task's affine
                // activities. When no activity is attached, both steps are skipped.
                activity?.finishAffinity()
            }
            else -> {
                // A mismatched fragment here throws. Otherwise its view model is asked for a
                // cross-sell refresh.
                val prodsCatalogFragment = fragment as VariationDialogFragment
                prodsCatalogFragment.viewModel.setVariationListener(VariationAction.CrossSellRefresh)
            }
        }
    }
}
