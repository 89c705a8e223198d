/*
 * Turns subcategory screen actions into screen states and navigation events, both exposed as
 * read-only LiveData. InitPage launches a coroutine on the injected dispatcher that collects the
 * repository's subcategory flow through an inner collector, which maps each Resource to a
 * ViewState. A label click posts a GoToCategory event and leaves the state untouched. All updates
 * use postValue, which may be called off the main thread; observers receive values on the main
 * thread, and rapid successive posts can collapse into the last one.
 */
package com.mobile.shop.categories.subcategories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import categories.CategoryRepository
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.category.CategoriesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import usecase.FetchSubCategoriesUseCase

class SubCategoriesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchSubCategoriesUseCase: FetchSubCategoriesUseCase
) : ViewModel() {

    private val stateLiveData = MediatorLiveData<ViewState>()
    val state: LiveData<ViewState>
        get() = stateLiveData

    private val navigationLiveData = MediatorLiveData<CategoryNavigation>()
    val navigation: LiveData<CategoryNavigation>
        get() = navigationLiveData

    fun handleAction(action: SubCategoryAction) {
        // Each InitPage starts a new collection, and earlier ones keep running in viewModelScope
        // until it is cleared.
        when (action) {
            is SubCategoryAction.InitPage -> viewModelScope.launch(dispatcher) {
                (fetchSubCategoriesUseCase.repository as CategoryRepository)
                    .getSubCategories(action.target)
                    .collect(SubCategoriesCollector())
            }
            is SubCategoryAction.SubCategoryLabelClick -> navigationLiveData.postValue(
                CategoryNavigation.GoToCategory(action.target, action.mainCategory)
            )
        }
    }

    private inner class SubCategoriesCollector : FlowCollector<Resource<CategoriesResponse>> {

        override suspend fun emit(resource: Resource<CategoriesResponse>) {

            // The three checks are independent ifs, so a Resource reporting several flags posts
            // several states in the order loading, error, success.
            if (resource.isLoading()) {
                stateLiveData.postValue(ViewState.LoadingState)
            }

            if (resource.isError()) {
                // A resource with no code posts the general error code 1.
                stateLiveData.postValue(ViewState.ErrorState(resource.code?.toInt() ?: 1))
            }

            if (resource.isSuccess()) {
                val list = resource.data?.categoriesList ?: emptyList()
                stateLiveData.postValue(ViewState.SuccessState(list))
            }
        }
    }
}
