/*
 * Lists the user interactions that MainCategoriesViewModel.onAction handles: a fetch request, a
 * title click by list position, and two navigation clicks.
 */
package com.mobile.shop.categories.maincategories

import com.mobile.newFramework.objects.category.Category

sealed class MainCategoriesAction {
    object FetchMainCategoriesClick : MainCategoriesAction()
    data class MainCategoryTitleClick(val position: Int) : MainCategoriesAction()
    data class CategoryNavigationClick(val target: String, val mainCategory: String) : MainCategoriesAction()
    data class SubItemWithChildrenClick(val category: Category) : MainCategoriesAction()

}
