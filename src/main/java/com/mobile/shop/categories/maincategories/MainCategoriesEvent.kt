/*
 * One-off requests MainCategoriesViewModel posts: show a main category's children, or navigate to
 * a category target or subcategory.
 */
package com.mobile.shop.categories.maincategories

import com.mobile.newFramework.objects.category.Category

sealed class MainCategoriesEvent {
    data class DisplayMainCategoryChildren(val category: Category) : MainCategoriesEvent()
    data class GoToCategory(val target: String, val mainCategory: String) : MainCategoriesEvent()
    data class GoToSubCategory(val category: Category) : MainCategoriesEvent()

}
