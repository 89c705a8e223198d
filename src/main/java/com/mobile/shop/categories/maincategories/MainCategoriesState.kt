/*
 * Fetch status posted to MainCategoriesViewModel.state: loading, the fetched categories, or an
 * error code.
 */
package com.mobile.shop.categories.maincategories

import com.mobile.newFramework.objects.category.Category

sealed class MainCategoriesState {
    object Loading : MainCategoriesState()
    data class SuccessState(val categories: List<Category>) : MainCategoriesState()
    data class ErrorState(val errorCode: Int) : MainCategoriesState()
}
