/*
 * States of the subcategory screen: loading, a loaded category list, or an error with a numeric
 * code.
 */
package com.mobile.shop.categories.subcategories

import com.mobile.newFramework.objects.category.Category

sealed class ViewState {
    object LoadingState : ViewState()
    data class SuccessState(val categories: List<Category>) : ViewState()
    data class ErrorState(val errorCode: Int) : ViewState()
}
