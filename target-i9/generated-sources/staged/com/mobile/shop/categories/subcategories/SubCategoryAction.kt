package com.mobile.shop.categories.subcategories

/**
 * Inputs from the sub-category screen, handled by SubCategoriesViewModel.handleAction.
 */
sealed class SubCategoryAction {
    data class InitPage(val target: String) : SubCategoryAction()
    data class SubCategoryLabelClick(val target: String, val mainCategory:String) : SubCategoryAction()
}
