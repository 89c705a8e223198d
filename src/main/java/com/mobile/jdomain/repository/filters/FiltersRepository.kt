/*
 * Turns the raw filter response from the remote catalog-filters source into a page model of typed
 * filter items, as a flow of resources. Each emitted resource is rebuilt with its status,
 * messages, code, totals and server time copied across unchanged. Only the payload is transformed,
 * with every raw filter mapped to one of five filter classes by its type string. Loading, error
 * and success emissions all pass through the same mapping.
 */
package com.mobile.jdomain.repository.filters

import android.content.ContentValues
import app.catalog.filters.CatalogFilterItem
import app.catalog.filters.CatalogFiltersPageModel
import app.inbox.datasource.ResourceFlowSource
import catalog.filters.CatalogFiltersApi
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.products.catalog.filters.CatalogFiltersRemoteDataSource
import filters.CategoryFilter
import filters.DropDownFilter
import filters.MultiOptionFilter
import filters.RangeFilter
import filters.SingleOptionFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Serves filter pages through the resource-flow source contract, with one fetch call per request
 * whose content values are forwarded untouched.
 */
class FiltersRepository constructor(
    filtersDataSource: CatalogFiltersRemoteDataSource
) : ResourceFlowSource {

    /**
     * The remote source is kept only as the catalog-filters API type, so this repository relies on
     * nothing beyond that type's fetchFilters.
     */
    private val filtersDataSource: CatalogFiltersApi = filtersDataSource

    /**
     * The resource always gets a non-null page model, even when the response data is null. In that
     * case totalProducts and baseUrl are null and the filter list is empty, so callers must check
     * the status rather than the nullness of data.
     */
    override suspend fun fetch(values: ContentValues?): Flow<Resource<CatalogFiltersPageModel>> {
        // performRequestData wraps the fetch and yields resources, and map rewrites each one as it
        // is emitted, so nothing is buffered here.
        return performRequestData { filtersDataSource.fetchFilters(values) }
            .map { resource ->
                Resource(
                    status = resource.status,
                    data = CatalogFiltersPageModel(
                        totalProducts = resource.data?.totalProducts,
                        baseUrl = resource.data?.baseUrl,
                        filters = ArrayList<CatalogFilterItem>().apply {
                            // A null data or null filters list skips the loop entirely, and the
                            // list keeps the server's order for the filters it recognises.
                            resource.data?.filters?.forEach {
                                // "toggle" and "multi" both become a MultiOptionFilter, with the
                                // original type string kept on the object. "rating" and "price"
                                // use the id as their key, and the price filter's multiple flag
                                // takes isSelected. Any other type is dropped silently, so a raw
                                // list of four with one unknown type gives three items.
                                when (it.type) {
                                    "single" -> add(
                                        SingleOptionFilter(
                                            type = it.type,
                                            id = it.id,
                                            name = it.name,
                                            isSelected = it.isSelected,
                                            options = it.option
                                        )
                                    )

                                    "toggle",
                                    "multi" -> add(
                                        MultiOptionFilter(
                                            type = it.type,
                                            id = it.id,
                                            name = it.name,
                                            isSelected = it.isSelected,
                                            options = it.option,
                                            filterSeparator = it.filterSeparetor,
                                            selectedOptionsName = it.selectedOptionsName
                                        )
                                    )

                                    "category" -> add(
                                        CategoryFilter(
                                            type = it.type,
                                            id = it.id,
                                            name = it.name,
                                            isSelected = it.isSelected,
                                            parentCategoryKey = it.parentCategoryKey,
                                            backUrlParameters = it.backUrlParameters,
                                            options = it.option,
                                            selectedOptionsName = it.selectedOptionsName
                                        )
                                    )

                                    "rating" -> add(
                                        DropDownFilter(
                                            key = it.id,
                                            name = it.name,
                                            options = it.option
                                        )
                                    )

                                    "price" -> add(
                                        RangeFilter(
                                            key = it.id,
                                            name = it.name,
                                            multiple = it.isSelected,
                                            range = it.priceRange,
                                            selectedRange = it.selectedRange
                                        )
                                    )

                                    else -> { /* NO-OP */
                                    }
                                }
                            }
                        }
                    ),
                    message = resource.message,
                    code = resource.code,
                    errorMessages = resource.errorMessages,
                    validateMessages = resource.validateMessages,
                    total = resource.total,
                    serverTime = resource.serverTime
                )
            }
    }
}
