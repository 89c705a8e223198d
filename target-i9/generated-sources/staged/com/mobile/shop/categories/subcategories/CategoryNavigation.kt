package com.mobile.shop.categories.subcategories

/**
 * One-off navigation events posted to SubCategoriesViewModel's navigation LiveData.
 */
sealed class CategoryNavigation {
    data class GoToCategory(val target: String, val mainCategory: String) : CategoryNavigation()
}
