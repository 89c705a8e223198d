/*
 * A single click listener whose action is chosen by kind; holder and extra are cast to the types
 * that branch expects, so a mismatched pair throws ClassCastException when clicked.
 */
package app.filters.ui

import android.view.View
import app.catalog.filters.CatalogFilterItem
import app.product.details.ProductDetailViewHolder
import com.mobile.filtersmodule.holders.rating.RatingViewHolder
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.PdvFragment

class SwitchingClickListener(val kind:Int, val holder:Any, val extra:Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when(kind){
            // For kind 0, unselects every option in the rating holder's nested option adapter, if
            // that adapter exists, and reports the item's label, or an empty string, as a category
            // selection.
            0 -> {
                val ratingBinding = holder as RatingViewHolder
                val filterItem = extra as CatalogFilterItem
                val adapter = ratingBinding.binding.rvSingleOption.adapter as? FilterOptionsAdapter
                adapter?.options?.forEach {
                    it?.isSelected = false
                }
                adapter?.notifyDataSetChanged()
                ratingBinding.filterEventHandler.onCategorySelected(filterItem.label?: "")
            }
            // For kind 1, asks the PdvFragment to show the given product.
            1 -> {
                val frag = holder as PdvFragment
                val pdvProduct= extra as ProductComplete
                frag.showProduct(pdvProduct)
            }
            else -> {
                val pdvHolder = holder as ProductDetailViewHolder
                val pdvProduct= extra as ProductComplete
                pdvHolder.listener?.onProductPrimaryAction(pdvProduct)
            }
        }
    }

}
