package app.filter.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.mobile.filtersmodule.subpages.multiFilter.MultiOptionFilterFragment
import com.mobile.shop.categories.subcategories.SubCategoriesFragment

/**
 * kind 0: the save button of a multiple-choice filter keeps the checked options for the filter and
 * goes back to the filter list. kind 2: "all products" of a subcategory page opens the catalog of
 * the category itself, as its rows open theirs.
 */
class ActionClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val filterFragment = fragment as MultiOptionFilterFragment
                filterFragment.viewModel.saveFilters(filterFragment.contentId, filterFragment.adapter.getSelectedOptions())
                filterFragment.activity?.onBackPressed()
            }
            else -> {
                val categoriesFragment = fragment as SubCategoriesFragment
                val category = categoriesFragment.category
                categoriesFragment.onCategorySelected(
                    category.targetLink ?: category.urlKey ?: category.label.orEmpty(),
                    category.label
                )
            }
        }
    }
}
