package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.products.variation.VariationAction
import com.mobile.products.variation.VariationDialogFragment

/**
 * kind 2: the variation sheet's primary button goes to the cart, through the cross-sell offer
 * when there is one.
 */
class ResetAllFiltersClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 2) {
            (fragment as VariationDialogFragment).viewModel.setVariationListener(VariationAction.CrossSellClicked)
        }
    }
}
