/*
 * Turns UI actions into screen state and one-off navigation events. A fetch action collects the
 * repository's main-category flow on the injected dispatcher and posts Loading, ErrorState or
 * SuccessState to state. A success also stores the list in categories and asks for the first
 * category's children. Title clicks index into that stored list, so they rely on a prior
 * successful fetch; the other clicks are forwarded as events.
 */
package com.mobile.shop.categories.maincategories

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.repository.wrappers.RepositoryWrapper
import categories.CategoryRepository
import com.mobile.newFramework.objects.category.Category
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainCategoriesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchMainCategories: RepositoryWrapper) : ViewModel() {

    /**
     * Last successfully fetched list, read by MainCategoryTitleClick; it stays empty until a fetch
     * succeeds, so a title click before then throws on indexing.
     */
    var categories: List<Category> = emptyList()

    private val mutableState =  MediatorLiveData<MainCategoriesState>()

    val state : MediatorLiveData<MainCategoriesState> = mutableState

    private val mutableEvents = SingleEventLiveData<MainCategoriesEvent>()

    val events : SingleEventLiveData<MainCategoriesEvent> = mutableEvents

    fun onAction(action : MainCategoriesAction){
        when(action){
            is MainCategoriesAction.FetchMainCategoriesClick ->{
                // postValue is used, not setValue, because collection runs on the injected
                // dispatcher, possibly off the main thread.
                viewModelScope.launch (dispatcher){
                  (fetchMainCategories.repository as CategoryRepository)
                      .getMainCategories().collect{
                          // The flags are checked independently, so a result with several set
                          // posts each matching state.
                          if(it.isLoading){
                              mutableState.postValue(MainCategoriesState.Loading)
                          }
                          if(it.isError){
                              // An error without a code shows the generic error screen (code 1).
                              mutableState.postValue(MainCategoriesState.ErrorState(it.code?.toInt() ?: 1))
                          }
                          if(it.isSuccess){
                              // Null data counts as an empty list: SuccessState is still posted,
                              // but no children event follows.
                              categories = it.data?.categoriesList ?: emptyList()
                              mutableState.postValue(MainCategoriesState.SuccessState(categories = categories))
                              // An empty response has no first category to show
                              categories.firstOrNull()?.let { first ->
                                  mutableEvents.postValue(MainCategoriesEvent.DisplayMainCategoryChildren(first))
                              }
                          }
                      }
            }
          }
           is MainCategoriesAction.MainCategoryTitleClick ->
                mutableEvents.postValue(MainCategoriesEvent.DisplayMainCategoryChildren(categories[action.position]))
            is MainCategoriesAction.CategoryNavigationClick ->
                mutableEvents.postValue(MainCategoriesEvent.GoToCategory(action.target,action.mainCategory))
            is MainCategoriesAction.SubItemWithChildrenClick ->
                mutableEvents.postValue(MainCategoriesEvent.GoToSubCategory(action.category))
        }
    }
}
