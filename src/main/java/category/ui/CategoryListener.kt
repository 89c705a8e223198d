/*
 * Callbacks through which category rows hand clicks to their host.
 */
package category.ui

import com.mobile.newFramework.objects.category.Category

interface CategoryListener {
    fun openCategory(targetLink: String?, name: String?)
    fun onCategoryClick(category: Category)
}
