/*
 * Feeds price-rule rows to an AutoUpdatableListView: it holds the current list, inflates each row
 * from the checkout total price rule layout through data binding, and binds one PriceRules to each
 * row.
 */
package app.checkout4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PriceRulesBinding
import com.mobile.newFramework.objects.cart.PriceRules
import com.mobile.utils.ui.AutoUpdatableListView
import com.zando.android.app.R

class PriceRulesAdapter : AutoUpdatableListView.Adapter<PriceRules, ViewDataBinding>() {

    @JvmField
    var items: List<PriceRules> = ArrayList()

    override fun getData() = items

    override fun setData(data: List<PriceRules>) {
        items = data
    }

    /**
     * Rules with the same label count as the same item, so two rules sharing a label are matched
     * as one entry.
     */
    override fun isSameItem(o1: PriceRules, o2: PriceRules): Boolean {
        return o1.label == o2.label
    }

    override fun createBinding(parent: ViewGroup): ViewDataBinding =
        DataBindingUtil.inflate<PriceRulesBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_checkout_total_price_rule,
            parent,
            false
        )


    /**
     * The cast assumes the binding came from createBinding, and any other binding type throws
     * ClassCastException.
     */
    override fun createView(binding: ViewDataBinding, item: PriceRules): View {
        (binding as PriceRulesBinding).priceRules = item
        return binding.root
    }
}
