/*
 * Keeps the filter screen's state. A ContentValues of request parameters posted to filterValues
 * starts a fetch through the use case, and each resource it yields is turned into a FilterState
 * for the UI. Edits from setFilterAction change the current ContentValues in place and post it
 * again, which fetches again. The first successful load takes a snapshot of the selected values,
 * and the Default event compares against that snapshot to track changes. The currency symbol is
 * loaded before the first fetch and copied onto range filters.
 */
package com.mobile.filtersmodule

import android.content.ContentValues
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.filters.CatalogFiltersPageModel
import app.ui.state.DataState
import app.filters.FilterRepository
import app.livedata.SingleEventLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.tallevik.currency.CurrencyInfoRepository
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions
import com.mobile.newFramework.objects.filtersmodule.types.SelectedFilterRange
import com.mobile.tracking.gtm.AppTracker
import filters.CategoryFilter
import filters.MultiOptionFilter
import filters.RangeFilter
import usecases.FetchFiltersUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class FiltersViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val filtersUseCase: FetchFiltersUseCase,
    private val currencyInfoRepository: CurrencyInfoRepository,
    private val appTracker: AppTracker
) : ViewModel(), FilterRepository, DataState {
    private var selectedValues = ""
    /**
     * Starts as an empty model and is replaced on every successful response; getFilterOptions and
     * EditPriceFilter read from it.
     */
    private var filters = CatalogFiltersPageModel(null, null, null)
    private val previousValues = HashMap<String, String?>()
    /**
     * Makes the automatic snapshot happen only on the first successful response; later snapshots
     * come only from the Default event.
     */
    private var firstLoad = true
    private var currencyCode = ""
    /**
     * Holds the current request parameters; while its value is null no fetch has been requested
     * yet.
     */
    private val filterValues = SingleEventLiveData<ContentValues?>()
    private val filtersResource =
        MediatorLiveData<Resource<CatalogFiltersPageModel>>().apply {
            // Null parameters are ignored, and each non-null value launches its own fetch
            // coroutine on the injected dispatcher.
            addSource(filterValues) { values ->
                values?.let {
                    viewModelScope.launch(dispatcher) {
                        // The symbol is requested only while currencyCode is still empty, so
                        // normally just once for the life of the ViewModel.
                        if (currencyCode.isEmpty()) {
                            currencyCode = currencyInfoRepository.getCurrencySymbol()
                        }
                        // Uses postValue because collection runs on the dispatcher, which may not
                        // be the main thread.
                        filtersUseCase.resourceFlowSource.fetch(it).collect { resource -> postValue(resource) }
                    }
                }
            }
        }



    private val filterEvents = MediatorLiveData<FilterState>().apply {
        addSource(filtersResource) { response ->
            when {
                // Loading maps to Idle, error code 10 maps to EmptyScreen with the last good
                // filters, and any other error maps to Loading.
                response.isLoading -> {
                    postValue(FilterState.Idle)
                }

                response.isError -> {
                    when (response.code) {
                        10 -> postValue(FilterState.EmptyScreen(filters))
                        else -> postValue(FilterState.Loading)
                    }
                }

                response.isSuccess -> {
                    response.data?.run {
                        // Range filters receive the currency code in value2 before the model is
                        // published.
                        filters?.filterIsInstance<RangeFilter>()?.iterator()?.forEach { filter ->
                            filter.apply { value2 = currencyCode }
                        }
                        this@FiltersViewModel.filters = this
                        if (firstLoad) {
                            snapshotValues(this)
                            firstLoad = false
                        }
                        postValue(FilterState.FilterData(this))
                    }
                }
            }
        }
    }




    /**
     * Matches the first filter whose label equals id and drops null options; a missing filter or
     * another filter type gives an empty list.
     */
    override fun getFilterOptions(id: String): List<FilterOptions> =
        filters.filters?.find { it.label == id }
            .let { filterItem ->
                when (filterItem) {
                    is MultiOptionFilter -> filterItem.options.orEmpty().filterNotNull()
                    is CategoryFilter -> filterItem.options.orEmpty().filterNotNull()
                    else -> listOf()
                }
            }

    override fun setFilterAction(action: FilterEvent) {
        when (action) {
            is FilterEvent.FetchFilters -> {
                // Ignored once parameters exist, so repeated fetch requests do not reset the
                // user's edits.
                if (filterValues.value == null) {
                    filterValues.postValue(action.values)
                }
            }
            is FilterEvent.SyncFilters -> {
                val key = action.id
                val value = action.value
                // If no fetch has happened yet this is null, nothing is changed, and the posted
                // null is ignored by the fetch source.
                val filterCV = filterValues.value
                filterCV?.remove(key)
                // An empty value only removes the key, which clears that filter.
                if (value.isNotEmpty()) filterCV?.put(key, value)
                filterValues.postValue(filterCV)
            }
            is FilterEvent.ResetSingleFilter -> {
                val key = action.id
                val filterCV = filterValues.value
                filterCV?.remove(key)
                filterValues.postValue(filterCV)
            }
            is FilterEvent.EditSingleFilter -> {
                val key = action.id
                val value = action.value
                val isToRemove = action.isToRemove
                val filterCV = filterValues.value
                filterCV?.remove(key)
                if (!isToRemove) filterCV?.put(key, value)
                filterValues.postValue(filterCV)
            }
            is FilterEvent.EditPriceFilter -> {
                val id = action.id
                val minValue = action.minValue
                val maxValue = action.maxValue
                // Expects at least one RangeFilter whenever filters is non-null, and always edits
                // the first one.
                val rangeFilter = filters.filters?.filterIsInstance<RangeFilter>()?.get(0)
                rangeFilter?.selectedRange = SelectedFilterRange(minValue.toFloat(), maxValue.toFloat())
                val filterCV = filterValues.value
                filterCV?.remove(id)
                // For example, min 10 and max 50 are stored as "10-50".
                filterCV?.put(id, "$minValue-$maxValue")
                filterValues.postValue(filterCV)
            }
            is FilterEvent.ResetAllFilters -> {
                // The given initial values become the new parameters, with the paging keys removed
                // first.
                action.initValues.apply {
                    remove("maxitems")
                    remove("page")
                    filterValues.postValue(this)
                }
            }
            is FilterEvent.ParameterlessEvent.Default -> {
                val differences = hashMapOf<String, String?>()
                val data = filtersResource.value?.data
                data?.filters?.forEach{filter ->
                    val filterValue = filter.getSelectedValue()
                    val filterId = filter.label
                    // Only non-empty values that are new or changed since the last snapshot count
                    if(filterValue != null &&
                        filterValue.isNotEmpty() &&
                        (previousValues.containsKey(filterId) && previousValues[filterId] != filterValue ||
                        !previousValues.containsKey(filterId)))
                        differences[filterId.toString()] = filterValue

                }
                // For example, a snapshot of {brand: "a"} and current values brand "b" and color
                // "red" track "[brand, color]", and then the snapshot is replaced.
                if (differences.isNotEmpty()) {
                    appTracker.trackGenericGaltetiaEvent("Filters", "Changed", differences.keys.toString())
                    data?.let { snapshotValues(it) }
                }

            }
        }
    }
    override fun retry() {
        // Posting the same parameters again triggers a fresh fetch.
        filterValues.postValue(filterValues.value)
    }

    override fun getFilterValue(id: String): String =
        filtersResource.value?.data?.filters?.find { it.label == id }?.getValue().orEmpty()

    override fun getFilterEvents() = filterEvents

    override fun saveFilters(key: String, options: ArrayList<FilterOptions?>) {
        selectedValues = ""

        // The separator comes from the last filter with this label and applies only when that
        // filter is a MultiOptionFilter; for example, values "x" and "y" with separator "," give
        // "x,y".
        val selectedFilter = filtersResource.value?.data?.filters?.findLast { it.label == key}
        val separator = (selectedFilter as? MultiOptionFilter)?.filterSeparator
        options.forEach {
            selectedValues = if (selectedValues.isEmpty())
                it?.value.orEmpty()
            else
                "$selectedValues$separator${it?.value}"
        }
        // Goes straight to the UI state without changing filterValues, so no fetch is triggered.
        filterEvents.postValue(FilterState.RefreshFilterData(key, selectedValues))
    }

    // Remembers each filter's current value so later changes can be detected
    fun snapshotValues(filtersModel: CatalogFiltersPageModel){
        // Cleared first so filters missing from the new model don't keep old values.
        previousValues.clear()
        filtersModel.filters?.forEach {filter ->
            previousValues[filter.label.toString()] = filter.getSelectedValue()
        }
    }

    /**
     * Returns the same ContentValues instance that the edit events change in place.
     */
    override fun toContentValues() = filterValues.value
}
