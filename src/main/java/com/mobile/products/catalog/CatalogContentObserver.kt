/*
 * Turns each catalog fetch state into page states posted to data. A first-page load resets the
 * screen. A success updates the shared page structure (view mode, sort, filter bar, paging,
 * request index), then either appends a scrolled page to model.currentCatalog or replaces it with
 * the new catalog, padded with sponsored skeleton slots. An error posts an empty, failed or
 * page-error state. The observer reads and writes model fields directly, so currentPage and
 * isSort, as left by earlier responses and by this call, decide whether a page is appended or
 * replaces the catalog.
 */
package com.mobile.products.catalog

import androidx.lifecycle.MediatorLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.utils.catalog.CatalogSort

/**
 * Turns each catalog fetch state into page states on data and keeps model.catalogPageStructure in
 * step with the response. Scroll pages are appended to model.currentCatalog, while first or re-sorted
 * pages replace it.
 */
internal class CatalogContentObserver(
    private val data: MediatorLiveData<CatalogPageState>,
    private val model: ProdsCatalogViewModel,
) : (FetchCatalogUseCase.FetchCatalogState.Content) -> Unit {
    override fun invoke(content: FetchCatalogUseCase.FetchCatalogState.Content) {
        val requestResource = content.copy()

        // Only a fresh first-page load that is not a re-sort triggers the reset; isSort must be
        // explicitly false, so a null query params value skips it. Re-sorts and scroll loads keep
        // the current screen while loading.
        if (requestResource.resource.isLoading && model.catalogPageStructure.currentPage == 1 && model._queryParams.value?.isSort == false
        ) {
            model.onAction(CatalogAction.Load)
            data.postValue(CatalogPageState.Reset)
        }

        if (requestResource.resource.isSuccess) {
            // The redirect is set at once, before any page state below is posted, so observers
            // receive it first and a later post cannot replace it.
            requestResource.resource.data?.redirectEntity?.let { redirect ->
                data.value = CatalogPageState.RedirectRequired(redirect)
            }
        }

        if (requestResource.resource.isSuccess) {
            requestResource.resource.data?.let { catalogData ->

                if (catalogData.catalogPage != null) {

                    // View mode is taken from the layout only on page 1, and only the exact values
                    // "list" and "grid" change it. Any other value, or none, leaves isListView and
                    // the forced flag as they were.
                    if (model.catalogPageStructure.currentPage == 1) {
                        val gridOrList = requestResource.resource.data?.catalogPage?.catalogLayout?.gridOrList
                        when {
                            gridOrList.equals("list") -> {
                                model.catalogPageStructure.isListView = true
                                model.catalogPageStructure.isViewModeForcedFromAPI = true
                            }
                            gridOrList.equals("grid") -> {
                                model.catalogPageStructure.isListView = false
                                model.catalogPageStructure.isViewModeForcedFromAPI = true
                            }
                        }
                    }

                    // If sort applied
                    requestResource.resource.data?.catalogPage?.sort?.let { newSort ->
                        if (model.catalogPageStructure.sortCatalog != CatalogSort.fromSortValue(newSort)) {
                            // Marking isSort makes the check further down take the replace branch,
                            // so a re-sorted response replaces the catalog instead of being
                            // appended to it.
                            model._queryParams.value?.isSort = true

                            model.catalogPageStructure.sortCatalog = CatalogSort.fromSortValue(newSort)
                        }
                    }
                    // The filter bar stays enabled unless the layout explicitly sends false; a
                    // missing layout or flag counts as enabled.
                    model.catalogPageStructure.isFilterBarEnable =
                        requestResource.resource.data?.catalogPage?.catalogLayout?.isFilterBarEnabled != false
                    // currentPage keeps its old value when pageInfo has none, while maxPages falls
                    // back to 1, which makes a response without paging info count as the last
                    // page.
                    model.catalogPageStructure.currentPage =
                        requestResource.resource.data?.catalogPage?.pageInfo?.currentPage
                            ?: model.catalogPageStructure.currentPage
                    model.catalogPageStructure.maxPages =
                        requestResource.resource.data?.catalogPage?.pageInfo?.totalPages ?: 1

                    model.velraZoProvider.updateSeller(requestResource.resource.data?.seller, "sellerPage")

                    /**
                     * Updates the tracking params with the latest catalog data
                     */
                    model.sponsorValues?.populateTrackingParams(requestResource.advId,
                        requestResource.sponsoredContent,
                        requestResource.resource.data?.catalogPage?.activeFilters,
                        requestResource.resource.data?.catalogPage?.getCategory())

                    val remainingItems = requestResource.resource.data?.catalogPage?.products?.size ?: 0

                    // On the last page an odd product count is padded with one empty
                    // ProductMultiple, so 7 products become 8. Earlier pages are never padded
                    // here.
                    if (model.catalogPageStructure.currentPage == model.catalogPageStructure.maxPages && remainingItems % 2 != 0) {
                        requestResource.resource.data?.catalogPage?.products?.add(
                            ProductMultiple(),
                        )
                    }

                    // A page after the first that is not a re-sort is treated as a scroll result
                    // and merged into the existing catalog; everything else goes to the replace
                    // branch.
                    if (model.catalogPageStructure.currentPage != 1 && model._queryParams.value?.isSort != true) {
                        /*
                        Data returned after scroll: only appended to the list
                         */
                        model.isLoading = false
                        // The +8 and -8 cancel, so the index grows by the page's product count, or
                        // by 8 when the list is null. For example, 20 plus 10 products gives 30,
                        // and 20 with no list gives 28.
                        model.catalogPageStructure.indexToStartRequest =
                            model.catalogPageStructure.indexToStartRequest + 8 + (requestResource.resource.data?.catalogPage?.products?.size
                                ?: 8) - 8

                        with(model) {
                            val currentCatalog = this.currentCatalog
                            val pageProducts = requestResource.resource.data?.catalogPage?.products
                            val productsScrolled =
                                requestResource.resource.data?.catalogPage?.products

                            // productsScrolled and pageProducts read the same list; the page is
                            // appended only when it exists and a catalog is already loaded.
                            // Without a current catalog this branch posts nothing.
                            if (productsScrolled != null &&
                                pageProducts != null &&
                                currentCatalog != null
                            ) {
                                currentCatalog.catalogPage?.products?.addAll(
                                    pageProducts,
                                )
                            }

                            if (currentCatalog != null) {
                                // Sponsored products already held by the model are re-inserted
                                // into the merged catalog, so the newly appended products also get
                                // their sponsored slots.
                                catalogSponsorProductsLogic.run {
                                    insertSponsoredProducts(
                                        catalog = currentCatalog,
                                        sponsoredProducts = sponsoredProducts.value?.data?.sponsoredProducts,
                                        requester = sponsorValues)
                                }

                                this.currentCatalog = currentCatalog

                                _uiState.postValue(requestResource.isFMCG)

                                data.postValue(CatalogPageState.CatalogPage(currentCatalog))
                            }
                        }
                    } else {
                        // The raw response is kept as previousCatalog before the skeleton slots
                        // below are added to its product list.
                        model.previousCatalog = requestResource.resource.data

                        // The start index counts every CMS widget plus the products inside each
                        // "content_products" widget. For example, 3 widgets, one holding 5
                        // products, give 8; no CMS list gives 0.
                        val adjustedIndex = requestResource.resource.data?.cms?.run {
                            var totalCmsProductsWithoutBottomLoader = size

                            val containsContentProducts = any {
                                it.type == "content_products"
                            }

                            if (containsContentProducts) {
                                filter { it.type == "content_products" }.forEach { widget ->
                                    totalCmsProductsWithoutBottomLoader += widget.products?.size ?: 0
                                }
                            }
                            totalCmsProductsWithoutBottomLoader
                        } ?: 0

                        // Set if FlashSale is enable
                        requestResource.resource.data?.seltaRiaTabs?.let { tabs ->
                            if (tabs.isNotEmpty()) {
                                model.catalogPageStructure.isSeltaRiaEnabled = true
                            }

                            val defaultTab = tabs.firstOrNull { it.isDefault }
                            defaultTab?.let {
                                // A default tab that is not active marks the flash sale as a
                                // future promotion; without a default tab the flag is unchanged.
                                model.catalogPageStructure.isFlashSaleFuturePromotion = !it.isActive
                            }
                        }

                        val productsViewed = requestResource.resource.data?.catalogPage?.products?.size ?: 8
                        // With adjustedIndex 8 and 20 products the index becomes 20; with no
                        // product list it equals adjustedIndex.
                        model.catalogPageStructure.indexToStartRequest = adjustedIndex + productsViewed - 8

                        requestResource.resource.data?.let { loadedCatalog ->
                            with(model) {
                                val config = sponsorValues
                                // Reserve skeleton slots where the sponsored products will be inserted
                                if (config != null && config.isSponsored()) {
                                    val totalProducts = loadedCatalog.catalogPage?.products
                                    val sponsoredSkeleton = CatalogSponsorProductsLogic.SkeletonSponsorProduct()
                                    // Slots are zero-based, so firstPosition 3 gives index 2. A
                                    // missing or zero firstPosition, or the first-row flag, starts at 0.
                                    var position = if (config.sponsoredContent?.isEnableCatalogFirstRow == true) {
                                        0
                                    } else {
                                        0.coerceAtLeast((config.sponsoredContent?.firstPosition ?: 0) - 1)
                                    }
                                    // A recurrence of 0 or below fails the loop check, so no
                                    // skeleton is inserted at all.
                                    val interval = config.sponsoredContent?.recurrence ?: 1
                                    // The bound is the product count taken before any insertion.
                                    // Slots stop once position passes the original size, even
                                    // though the list grows with each add.
                                    val productsCount = totalProducts?.size ?: 0

                                    while (position < productsCount && interval >= 1) {
                                        if (config.sponsoredContent?.isEnableCatalogFirstRow == true) {
                                            // With the first-row flag the first two skeletons go at 0 and
                                            // 1, then position jumps by firstPosition before
                                            // resuming interval spacing. E.g. firstPosition 4 and
                                            // interval 4 give 0, 1, 5, 10.
                                            if (position == 0) {
                                                totalProducts?.add(position, sponsoredSkeleton)
                                                position++
                                                continue
                                            }
                                            if (position == 1) {
                                                totalProducts?.add(position, sponsoredSkeleton)
                                                position += (config.sponsoredContent?.firstPosition ?: 0).coerceAtLeast(1)
                                                continue
                                            }
                                            totalProducts?.add(position, sponsoredSkeleton)
                                        } else {
                                            // The same skeleton instance fills every slot.
                                            totalProducts?.add(position, sponsoredSkeleton)
                                        }
                                        // Each step skips interval products plus the slot just
                                        // added. For example, firstPosition 3 and recurrence 4
                                        // give slots at 2, 7 and 12.
                                        position += interval + 1
                                    }

                                    loadedCatalog.catalogPage?.products = totalProducts
                                }

                                // On this path the new catalog replaces currentCatalog entirely,
                                // so earlier scrolled pages are dropped.
                                currentCatalog = loadedCatalog
                                _uiState.postValue(requestResource.isFMCG)

                                // The screen state carries the sort and filter flags and whether
                                // any tracked tags exist, the last being false for a null or empty
                                // tag list.
                                data.postValue(
                                    CatalogPageState.CatalogScreen(
                                        loadedCatalog,
                                        _queryParams.value?.isSort,
                                        _queryParams.value?.isFilter,
                                        trackedTags.value?.isNullOrEmpty() == false,
                                    ),
                                )
                            }
                        }
                    }
                } else {
                    // A response without a catalog page shows the empty state when its page format
                    // has a translation. Otherwise the raw data is shown, unless a redirect was
                    // already posted above.
                    if (catalogData.pageFormat?.translation != null) {
                        data.postValue(CatalogPageState.EmptyState(pageFormat = requestResource.resource.data?.pageFormat))
                    } else {
                        if (requestResource.resource.data?.redirectEntity == null &&
                            requestResource.resource.data != null) {
                            data.postValue(
                                CatalogPageState.CatalogScreen(
                                    requestResource.resource.data!!,
                                    model._queryParams.value?.isSort,
                                    model._queryParams.value?.isFilter,
                                    model.trackedTags.value?.isNullOrEmpty() == false,
                                ),
                            )
                        }
                    }
                }
            }
        }

        if (requestResource.resource.isError) {
            val code = requestResource.resource.code
            val internetConnection = requestResource.resource.code

            // On page 1, codes 10 and 1 both lead to the empty state and any other error to
            // LoadFailed. On later pages currentPage is rolled back by one and isLoading cleared,
            // so the current catalog stays and only a page error is posted.
            if (code != null && code == 10 && model.catalogPageStructure.currentPage == 1) {
                data.postValue(CatalogPageState.EmptyState())
            } else if (internetConnection != null && internetConnection == 1 &&
                model.catalogPageStructure.currentPage == 1) {
                data.postValue(CatalogPageState.EmptyState())
            } else {
                if (model.catalogPageStructure.currentPage == 1) {
                    data.postValue(CatalogPageState.LoadFailed)
                } else {
                    model.catalogPageStructure.currentPage--
                    model.isLoading = false
                    data.postValue(CatalogPageState.ErrorCatalogPage(res = Resource.copyWithData(requestResource.resource, requestResource.resource.data)))
                }
            }
        }
    }
}
