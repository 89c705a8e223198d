/*
 * Turns CatalogAction calls into catalog requests, list layout indexes, tracking calls and
 * wishlist or cart work, and exposes the results through LiveData fields and a shared flow. Most
 * actions post a CatalogRequest to _queryParams, and catalog launches a fetch for each one. Fetch
 * results feed catalogState and catalogEvent. On the first page, catalogEvent either asks for
 * sponsored products or triggers Back, which loads an interstitial placement back into
 * catalogState. Several actions edit _queryParams.value.queryValues in place before reposting it,
 * and catalogPageStructure holds the shared page, sort and index state that those actions read and
 * reset.
 */
package com.mobile.products.catalog

import android.annotation.SuppressLint
import android.content.ContentValues
import android.net.Uri
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import advertising.AdvertisingHolder
import productcache.ProductSimpleCache
import app.catalog3.CatalogPageStructure
import app.catalog3.CatalogViewContract
import com.mobile.ads.AdsProvider
import com.mobile.authenticator.Authenticator
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase
import com.mobile.jdomain.usecases.catalog.ListStyleUseCase
import com.mobile.jdomain.usecases.home.lastViewUseCases.fetchusecase.FetchLastViewedUseCase
import com.mobile.jdomain.usecases.sponsorproducts.ImpressionTracker
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import com.mobile.newFramework.pojo.IntConstants
import com.mobile.products.details.ProductPreview
import com.mobile.products.velrazo.VelraZoContract
import com.mobile.products.velrazo.VelraZoProvider
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.constants.TrackingIndexes
import app.config.entity.PlacementDTO
import app.livedata.SingleEventLiveData
import app.usecases.DecreaseQuantityCartUseCase
import app.usecases.IncreaseQuantityCartUseCase
import app.repository.wrappers.RepositoryWrapper
import app.catalog.CatalogRequest
import app.catalog.CatalogSponsorRequester
import app.sponsored2.SponsoredProductsHolder
import app.valtavio.ValtaVioTracker
import app.ui.state.DataState
import app.analytics.StringSetStore
import app.widget.viewholder.WidgetViewHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Most CatalogViewContract members return this class's own LiveData and flow fields. Work on
 * dispatcher covers sponsored products, list style, cart quantities and ValtaVio tracking.
 * Interstitial and last-viewed loading and the wishlist call run on Dispatchers.IO.
 */
class ProdsCatalogViewModel(
    val dispatcher: CoroutineDispatcher,
    val fetchCatalogUseCase: FetchCatalogUseCase,
    val fetchLastViewedUseCase: FetchLastViewedUseCase,
    val velraZoProvider: VelraZoProvider,
    val gamificationRepository: GamificationRepository,
    val fetchCatalogStyleUseCase: ListStyleUseCase,
    val fetchSponsoredProductsUseCase: SponsoredProductsHolder,
    val catalogSponsorProductsLogic: CatalogSponsorProductsLogic,
    val fetchAdvertisingUseCase: AdvertisingHolder,
    val authenticator: Authenticator,
    val toggleFavoriteUseCase: RepositoryWrapper,
    val decreaseQuantityCartUseCase: DecreaseQuantityCartUseCase,
    val increaseQuantityCartUseCase: IncreaseQuantityCartUseCase,
    val trackSponsorProductsClickUseCase: IncreaseQuantityCartUseCase,
    val trackSponsoredProductsImpressionUseCase: ImpressionTracker,
    val appTracker: AppTracker,
    val trackValtaVioUseCase: ValtaVioTracker
) : ViewModel(), CatalogViewContract, DataState {

    /**
     * Pagination, the Cancel restore, product positions and cart sync all read this catalog. While
     * it is null, FetchCatalog starts a new request; once it is set, FetchCatalog is ignored.
     */
    var currentCatalog: ProductsCatalog? = null
    /**
     * Returns the gamification repository's remaining time in milliseconds.
     */
    override fun getLoadTimestamp(): Long =
        gamificationRepository.getRemainingTimeMillis()
    /**
     * Rebuilt on each accepted FetchCatalog. It is given tracking params after each successful
     * page, and Refresh resets its queryValues from initialQueryContentMap. Its
     * "searched_term_for_tracking" value goes into product click and impression tracking.
     */
    var sponsorValues: CatalogSponsorRequester? = null


    // variables
    var adImpressionSent = false
    /**
     * Holds the most recent wishlist toggle coroutine; each new toggle overwrites it.
     */
    var favoritingJob: Job? = null
    /**
     * Holds a toggle as (was favorite, position, product) when authentication is needed. Resume
     * replays it once and clears it.
     */
    private var pendingFavorite: Triple<Boolean, Int, ProductMultiple>? = null
    /**
     * Set when a next-page request is posted. While it is true, Retry actions request nothing.
     */
    var isLoading: Boolean = false
    var previousCatalog: ProductsCatalog? = null
    /**
     * Holds the catalogValues of the last accepted FetchCatalog. GoToFilter carries it next to the
     * live query values.
     */
    var queryContentMap: ContentValues? = null
    /**
     * Filled only while empty, so it keeps the first sponsorValues a FetchCatalog brought. Later
     * fetches don't overwrite it.
     */
    val initialQueryContentMap = ContentValues()
    /**
     * Shared page state: current and max page, sort, list or grid style, and the widget and floor
     * index lists that SetupProductsCatalog and Pause rebuild.
     */
    val catalogPageStructure: CatalogPageStructure = CatalogPageStructure()
    /**
     * Replaced from the page format's tracking info after every non-loading fetch result. A result
     * without data leaves null, which trackViewType treats as an empty list.
     */
    var trackingPageDimensions: List<TrackingPageDimensions>? = listOf()

    /**
     * The getters hand out the same objects that onAction posts to, so contract observers see
     * every update.
     */
    override fun getProductsCatalog(): ProductsCatalog? = currentCatalog
    override fun getPageStructure(): CatalogPageStructure = catalogPageStructure
    override fun getCatalogFetchState() = catalog
    override fun getCatalogResult() = catalogState
    override fun getCatalogFlow() = action
    override fun getUiState() = uiState
    override fun getEvents() = flow
    override fun getActions() = actions
    override fun observeFollowEvents() = isCalnoLorLiveEvents


    // 1-way livedatas
    val _flow = MutableSharedFlow<ProductAction2>()
    /**
     * Exposes _flow itself. With the default replay of zero, events emitted while nothing collects
     * are dropped.
     */
    val flow: MutableSharedFlow<ProductAction2> get() = _flow
    /**
     * Its value is the last request and also the working query. Retry, sort, Initialize and
     * Refresh edit value.queryValues in place, then post a request built on that same
     * ContentValues.
     */
    val _queryParams = SingleEventLiveData<CatalogRequest>()
    /**
     * Each posted request is copied with copy(), and the copy is passed to catalogFetchCoroutine
     * in viewModelScope. This LiveData is passed as the place that receives the content states.
     */
    val catalog = SingleEventLiveData<FetchCatalogUseCase.FetchCatalogState.Content>().apply {
        addSource(_queryParams) {
            val request = it.copy()
            viewModelScope.launch {
                catalogFetchCoroutine(this@ProdsCatalogViewModel, request, this@apply)
            }
        }
    }
    /**
     * Carries Reset, and the Idle and Dismiss pair posted around a list style change.
     */
    val _action = SingleEventLiveData<ProductAction2>()
    val action: SingleEventLiveData<ProductAction2> get() = _action
    /**
     * Posted only from catalogEvent, for a successful first page whose sponsor values report
     * isSponsored.
     */
    val _getSponsoredProducts = SingleEventLiveData<CatalogSponsorRequester>()

    /**
     * For each requester, the sponsored repository's saveCountry result is treated as a flow of
     * sponsored-list resources. SponsoredProductsCollector collects that flow on dispatcher and
     * fills this LiveData.
     */
    val sponsoredProducts = MediatorLiveData<Resource<SponsoredList>>().apply {
        addSource(_getSponsoredProducts) {
            viewModelScope.launch(dispatcher) {
                @Suppress("UNCHECKED_CAST")
                val sponsored = fetchSponsoredProductsUseCase.repository.saveCountry(it) as Flow<Resource<SponsoredList>>
                sponsored.collect(SponsoredProductsCollector(this@ProdsCatalogViewModel, this@apply))
            }
        }
    }
    /**
     * Filled by the Dismiss action. LastViewedCallback merges it into catalogState.
     */
    val _lastViewedResource = MutableLiveData<List<ProductRegular>>()
    val _uiState = MutableLiveData(false)
    @get:JvmName("uiStateLiveData")
    val uiState: MutableLiveData<Boolean> get() = _uiState
    /**
     * Filled by the Back action. catalogState ignores null values, and Cancel passes the current
     * value into RestoreCatalog.
     */
    val _interstitial = MutableLiveData<PlacementDTO>()
    /**
     * Read by AdvertisingSectionCallback for catalogState, and passed into RestoreCatalog on
     * Cancel.
     */
    val trackedTags = MutableLiveData<List<String>>()
    /**
     * Holds the latest favorite toggle as (was favorite, position, product). Logged-out attempts
     * and started toggles both post here, and the auth event for error code 231 carries its value.
     */
    val addedToCartIndex = SingleEventLiveData<Triple<Boolean, Int, ProductMultiple>>()

    //2-way livedata
    val catalogState = MediatorLiveData<CatalogPageState>().apply {
        // catalogState merges fetch results, sponsored products, tracked tags and last viewed
        // products. Interstitials only load their ad's format ids here.
        addSource(catalog, CatalogContentObserver(this, this@ProdsCatalogViewModel))
        // Sponsored results reach catalogState through SponsoredProductsObserver, after
        // catalogEvent has asked for them on page 1.
        addSource(sponsoredProducts, SponsoredProductsObserver(this, this@ProdsCatalogViewModel))
        // A null placement is ignored. Otherwise only the ad unit and id are used to load the
        // ad's native format ids, on the IO dispatcher.
        addSource(_interstitial) { dto ->
            dto?.let {
                val interstitialToUpdate = PlacementDTO(dto.adUnit).apply { id = dto.id }
                viewModelScope.launch(Dispatchers.IO) {
                    loadCatalogAds(this@ProdsCatalogViewModel, interstitialToUpdate)
                }
            }
        }
        addSource(trackedTags, AdvertisingSectionCallback(this, this@ProdsCatalogViewModel))
        addSource(_lastViewedResource, LastViewedCallback(this@ProdsCatalogViewModel, this))
    }


    /**
     * Merges fetch results and follow toggle results into one-shot product actions. dispatch,
     * Refresh, ToggleFavoriteProduct and OnValtaVioClick also post straight to it.
     */
    @SuppressLint("VisibleForTests")
    val catalogEvent = SingleEventLiveData<ProductAction2>().apply {
        addSource(catalog) {
            val clone = it.copy()
            // Loading results are skipped. Success or error results replace the tracking
            // dimensions and send a page view with the current list or grid style.
            if (!clone.resource.isLoading()) {
                trackingPageDimensions = clone.resource.data?.pageFormat?.trackingInfo
                trackViewType()
            }
            // Only a successful result that has a catalogPage sets sponsor tracking params: advId,
            // sponsored content, active filters and category.
            if (clone.resource.isSuccess() && clone.resource.data?.catalogPage != null) {
                val catalogLive = clone.resource.data?.catalogPage!!
                sponsorValues?.populateTrackingParams(
                    clone.advId,
                    clone.sponsoredContent,
                    catalogLive.activeFilters,
                    catalogLive.getCategory()
                )
                // Acts on page 1 only. A sponsored page requests sponsored products. A page that
                // is not sponsored and has no valtaVio in catalog.value runs Back, which loads the
                // interstitial placement. Later pages trigger neither.
                if (sponsorValues?.isSponsored() == true && catalogPageStructure.currentPage == 1) {
                    _getSponsoredProducts.postValue(sponsorValues)
                } else {
                    if (catalogPageStructure.currentPage == 1 && catalog.value?.resource?.data?.valtaVio == null) {
                        onAction(CatalogAction.Back)
                    }
                }
            }
        }

        // Follow toggle results from velraZoProvider are mapped into this same stream.
        addSource(velraZoProvider.toggleResults, CatalogEventMapper(this))
    }
    /**
     * Returns the catalogEvent object itself, not a separate LiveData.
     */
    @get:JvmName("actionsLiveData")
    val actions: SingleEventLiveData<ProductAction2>
        get() = catalogEvent

    /**
     * For example, page 2 of 3 gives true and page 3 of 3 gives false.
     */
    override fun hasMorePages(): Boolean = catalogPageStructure.currentPage < catalogPageStructure.maxPages

    /**
     * The liveData builder re-emits velraZoProvider.followEvents while this LiveData is observed.
     */
    val isCalnoLorLiveEvents: LiveData<VelraZoContract.VelraZoOutput.FollowEvent> = liveData {
        emitSource(velraZoProvider.followEvents)
    }

    /**
     * Toggle forwards the seller and follow flag. Retry asks for the follow state of the seller in
     * the last catalog data, which may be null. Idle reposts the current followState value through
     * the provider's mutable state, so observers are notified again with the same value.
     */
    override fun dispatch(userInteraction: VelraZoContract.Intent2) {
        when (userInteraction) {
            is VelraZoContract.Intent2.ToggleVelraZo -> velraZoProvider.toggleVelraZo(
                userInteraction.sellerId,
                userInteraction.isFollowed,
            ) {
                // When velraZoProvider runs this callback, catalogEvent gets
                // AuthenticationRequired with code 555.
                catalogEvent.postValue(ProductAction2.AuthenticationRequired(555))
            }

            is VelraZoContract.Intent2.Retry -> {
                velraZoProvider.requestFollow(catalog.value?.resource?.data?.seller)
            }
            is VelraZoContract.Intent2.Idle -> {
                (velraZoProvider.mutableFollowState as MutableLiveData<Any?>)
                    .postValue(velraZoProvider.followState.value)
            }
        }
    }

    /**
     * Reposts the current request, so catalog runs the same fetch again with the same query
     * values.
     */
    override fun retry() {
        _queryParams.postValue(_queryParams.value)
    }

    /**
     * A fixed list of one divider followed by ten product item holders for positions 0 to 9; Pause
     * indexes it.
     */
    override fun getFloorWidgets(): List<WidgetViewHolder> = listOf(
        WidgetViewHolder.DividerViewHolder,
        WidgetViewHolder.CatalogProductItemViewHolder(null, 0),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 1),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 2),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 3),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 4),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 5),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 6),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 7),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 8),
        WidgetViewHolder.CatalogProductItemViewHolder(null, 9),
    )

    /**
     * Needs all three conditions: an active game, a running countdown and the GAMIFICATION teaser
     * type.
     */
    override fun isTeaserGroupVisible(gamificationType: TeaserGroupType) = with(gamificationRepository) {
        gameConfig?.isGameActive == true && isCountdownActive() && gamificationType == TeaserGroupType.GAMIFICATION
    }


    /**
     * The branches are tested in order, and the first match runs. Unmatched actions fall to else
     * and do nothing.
     */
    override fun onAction(action: CatalogAction) {
        when {
            action is CatalogAction.FetchCatalog -> {
                if (currentCatalog == null) {
                    if (initialQueryContentMap.size() == 0) {
                        initialQueryContentMap.putAll(action.sponsorValues)
                    }
                    // Clearing the flag lets the next ScrollToTop send the ValtaVio impression
                    // again for the new catalog.
                    adImpressionSent = false
                    sponsorValues = CatalogSponsorRequester(action.sponsorValues, null)
                    action.sort?.let { initializeSort ->
                        catalogPageStructure.sortCatalog = initializeSort
                    }

                    // Without a hash, a set sort is written into action.catalogValues. With a hash, sort
                    // is dropped from both, because the hash already defines the listing.
                    if (!action.catalogValues.containsKey("hash")) {
                        // A non-empty sort path is written under "sort". A null or empty path adds
                        // nothing.
                        catalogPageStructure.sortCatalog?.path?.takeIf { it.isNotEmpty() }?.let { sortPath ->
                            action.catalogValues.put("sort", sortPath)
                        }
                    } else {
                        action.catalogValues.remove("sort")
                        _queryParams.value?.queryValues?.remove("sort")
                    }
                    // Keeps these values for GoToFilter. The request starts at action.firstPage
                    // with action.maxPageValues.
                    queryContentMap = action.catalogValues
                    _queryParams.postValue(CatalogRequest(action.firstPage, action.maxPageValues, action.catalogValues))
                }
            }
            action == CatalogAction.Retry -> {
                // For example, page 1 of 3, not loading, with products shown: page 2 is requested.
                // On page 3 of 3, while loading, or with an empty page, nothing happens.
                if (catalogPageStructure.currentPage + 1 <= catalogPageStructure.maxPages && !isLoading && currentCatalog?.catalogPage?.products?.isNotEmpty() == true) {
                    // Runs before the page bump, so a hash query is turned into explicit filter
                    // keys before page 2 is written into the same queryValues.
                    applyHashFilters()
                    catalogPageStructure.currentPage++
                    _queryParams.value?.queryValues?.put(
                        "page",
                        catalogPageStructure.currentPage
                    )
                    // Blocks further next-page requests from this branch while this one is
                    // pending.
                    isLoading = true
                    _queryParams.postValue(
                        CatalogRequest(
                            catalogPageStructure.currentPage,
                            catalogPageStructure.maxPages,
                            _queryParams.value?.queryValues ?: ContentValues(),
                        ),
                    )
                }
            }
            action is CatalogAction.Reset -> {
                _action.postValue(ProductAction2.Reset)
            }
            // The stored placement is posted to _interstitial, which makes catalogState load its
            // ad.
            action == CatalogAction.Back -> viewModelScope.launch(Dispatchers.IO) {
                // Loads the placement stored under "catalog_origin" on the IO dispatcher. A null
                // result is posted too, and catalogState ignores it.
                val data = fetchAdvertisingUseCase.advertisingRepository.loadProductInfo("catalog_origin") as PlacementDTO?
                withContext(Dispatchers.Main) {
                    _interstitial.postValue(data)
                }
            }
            action == CatalogAction.Dismiss -> viewModelScope.launch(Dispatchers.IO) {
                // The repository is cast to LastViewedRepository before the read. The list is then
                // posted to _lastViewedResource for LastViewedCallback.
                val viewed = (fetchLastViewedUseCase.lastViewedRepository as LastViewedRepository).getLastViewed()
                _lastViewedResource.postValue(viewed)
            }

            action is CatalogAction.Refresh -> {
                // Sends filter-bar tracking first. Hash filters are then expanded, the sponsor
                // query values are reset, and GoToFilter is posted.
                appTracker.filterBarFilterClick()
                applyHashFilters()
                sponsorValues?.let { trackingParams ->
                    val initial = initialQueryContentMap
                    trackingParams.queryValues.apply {
                        // Clearing before putAll drops every key added since the first fetch and
                        // restores the initial sponsor values exactly.
                        clear()
                        putAll(initial)
                    }
                }
                catalogEvent.postValue(
                    ProductAction2.GoToFilter(_queryParams.value?.queryValues, queryContentMap)
                )
            }

            action == CatalogAction.Initialize -> {
                // Re-runs the current query as page 1 and keeps its maxNumberOfPages. Without an
                // earlier request, only the ad flag is reset.
                adImpressionSent = false
                _queryParams.value?.let { query ->
                    if (query.queryValues.containsKey("page")) {
                        query.queryValues.remove("page")
                    }
                    _queryParams.postValue(CatalogRequest(1, query.maxNumberOfPages, query.queryValues))
                }
            }

            action is CatalogAction.UpdateCatalogSortingOrder -> {
                appTracker
                    .filterBarSortClick(action.catalogSort.path)
                catalogPageStructure.sortCatalog = action.catalogSort
                // A new sort restarts paging at page 1, and maxPages is 1 until a response sets it
                // again.
                catalogPageStructure.currentPage = 1
                catalogPageStructure.maxPages = 1

                // A "mlp-" hash keeps only its first path segment; for example, "mlp-x/color/red"
                // becomes "mlp-x". A missing hash turns into the text "null", which doesn't match.
                if (_queryParams.value?.queryValues?.get("hash").toString().contains("mlp-")) {
                    val firstHash = _queryParams.value?.queryValues?.get("hash").toString().split("/").first()
                    _queryParams.value?.queryValues?.put("hash", firstHash)
                }

                // applyHashFilters may remove hash and sort here. The new sort and page 1 are
                // written after it, so they always end up in the query.
                applyHashFilters()
                _queryParams.value?.queryValues?.put("sort", action.catalogSort.path)
                _queryParams.value?.queryValues?.put("page", catalogPageStructure.currentPage)
                _queryParams.postValue(
                    CatalogRequest(
                        catalogPageStructure.currentPage,
                        catalogPageStructure.maxPages,
                        _queryParams.value?.queryValues ?: ContentValues(),
                        isSort = true,
                    ),
                )
            }

            action is CatalogAction.UpdateCatalogWithFilters -> {
                // Builds a fresh query instead of editing the old one. The previous sort is kept,
                // maxitems gets its default, and action.contentValues can overwrite both. The
                // request keeps the current page and max pages and is marked as a filter request.
                val catalogSort = (_queryParams.value?.queryValues?.get("sort") as? String)
                AdsProvider.instance.release()
                val values = ContentValues()
                if (catalogSort != null) {
                    values.put("sort", catalogSort)
                }
                if (!values.containsKey("maxitems")) {
                    values.put("maxitems", IntConstants.MAX_ITEMS_PER_PAGE)
                }
                values.putAll(action.contentValues)
                _queryParams.postValue(
                    CatalogRequest(
                        catalogPageStructure.currentPage,
                        catalogPageStructure.maxPages,
                        values,
                        isSort = false,
                        isFilter = true,
                    ),
                )
            }

            // The stored list style is read off the main thread.
            action == CatalogAction.Load -> viewModelScope.launch(dispatcher) {
                // Stores the returned list or grid flag into the shared page structure.
                catalogPageStructure.isListView = fetchCatalogStyleUseCase("action_get", false)
            }

            action is CatalogAction.SetCatalogViewStyle -> {
                // Posts Idle right away and Dismiss only after the style has been stored. This
                // branch leaves catalogPageStructure.isListView unchanged.
                _action.postValue(ProductAction2.Idle)
                viewModelScope.launch(dispatcher) {
                    fetchCatalogStyleUseCase("action_set", action.isListView)
                    _action.postValue(ProductAction2.Dismiss)
                }
            }

            action == CatalogAction.Pause -> {
                // Leaves floorIndexes empty. widgetsIndexes gets consecutive indexes 0, 1, 2… over
                // the floor widgets whose viewType isn't 9; if none match, it stays empty.
                catalogPageStructure.widgetsIndexes = arrayListOf()
                catalogPageStructure.floorIndexes = arrayListOf()

                getFloorWidgets().filter {
                    it.viewType != 9
                }.forEachIndexed { index, _ ->
                    catalogPageStructure.widgetsIndexes.add(index)
                }
            }

            action == CatalogAction.Cancel -> {
                currentCatalog?.let {
                    // Reposts the current catalog with the stored interstitial and tracked tags so
                    // the page can be restored without a fetch. Without a catalog, nothing is
                    // posted.
                    catalogState.postValue(
                        CatalogPageState.RestoreCatalog(it, _interstitial.value, trackedTags.value)
                    )
                }
            }

            // Maps the catalog onto list positions. Example: ad, valtaVio and seller take 0, 1 and
            // 2. With cms [banner, content_products with 3 products, banner], the banner goes at 3
            // and the product widget at 4, with floors 5, 6 and 7. The last banner goes at
            // 2+3+1+1+1 = 8. lastIndex is 8, so footers go at 9.
            action is CatalogAction.SetupProductsCatalog -> {
                val setupCatalog = action.catalog
                catalogPageStructure.widgetsIndexes = arrayListOf()
                catalogPageStructure.floorIndexes = arrayListOf()

                var headerOffset = 0
                if (action.hasAdToShow) {
                    catalogPageStructure.widgetsIndexes.add(0)
                    headerOffset = 1
                }
                var adOffset = 0
                if (setupCatalog.valtaVio != null) {
                    // The valtaVio widget sits right after the ad when there is one, otherwise at
                    // 0.
                    catalogPageStructure.widgetsIndexes.add(if (action.hasAdToShow) 1 else 0)
                    adOffset = 1
                }
                var sellerOffset = 0
                if (setupCatalog.seller != null) {
                    // The seller widget comes after whichever of the ad and valtaVio widgets are
                    // present.
                    catalogPageStructure.widgetsIndexes.add(headerOffset + adOffset)
                    sellerOffset = 1
                }
                // Product rows of earlier widgets push the following widgets down
                var productsOffset = 0
                setupCatalog.cms?.forEachIndexed { index, widget ->
                    val position = index + productsOffset + headerOffset + adOffset + sellerOffset
                    // A widget with a null type gets no index but still uses up a position.
                    if (widget.type != null) {
                        catalogPageStructure.widgetsIndexes.add(position)
                    }
                    if (widget.type == "content_products") {
                        // The product count is capped at maxFloorProducts. With zero products the
                        // range is empty and no floors are added.
                        val size = widget.products?.take(catalogPageStructure.maxFloorProducts)?.size ?: 0
                        for (floor in position..(size - 1 + position)) {
                            catalogPageStructure.floorIndexes.add(floor + 1)
                        }
                        productsOffset += size
                    }
                }

                // Stays -1 when there are no widgets or floors, and then no footer index is added.
                var lastIndex = -1
                if (catalogPageStructure.floorIndexes.isNotEmpty()) {
                    lastIndex = if (catalogPageStructure.widgetsIndexes.last() > catalogPageStructure.floorIndexes.last()) {
                        catalogPageStructure.widgetsIndexes.last()
                    } else {
                        catalogPageStructure.floorIndexes.last()
                    }
                } else if (catalogPageStructure.widgetsIndexes.isNotEmpty()) {
                    lastIndex = catalogPageStructure.widgetsIndexes.last()
                }
                // The footer items and hasFooter checks each add lastIndex + 1, so the same index
                // is added twice when both hold.
                if (lastIndex >= 0 && setupCatalog.footerItems?.isNotEmpty() == true) {
                    catalogPageStructure.widgetsIndexes.add(lastIndex + 1)
                }
                if (lastIndex >= 0 && catalogPageStructure.hasFooter) {
                    catalogPageStructure.widgetsIndexes.add(lastIndex + 1)
                }
            }

            action is CatalogAction.ToggleFavoriteProduct -> {
                // isFavorite is the state before the toggle: true means the product is removed
                // from favorites.
                val product = action.product
                val isFavorite = action.isFavorite
                val position = action.position

                // A logged-out user's toggle is kept in pendingFavorite, so Resume can replay it
                // after authentication.
                if (!authenticator.isLoggedIn()) {
                    val pending = Triple(isFavorite, position, product)
                    pendingFavorite = pending
                    addedToCartIndex.postValue(pending)

                    // Code 22666 marks a favorite toggle that needs login. The pending triple goes
                    // with it.
                    catalogEvent.postValue(ProductAction2.AuthenticationRequired(22666, pending))
                } else {
                    startFavoriteProductJob(Triple(isFavorite, position, product))
                }
            }

            // A toggle kept while logged out is replayed once, on the next Resume.
            action == CatalogAction.Resume -> pendingFavorite?.let {
                pendingFavorite = null
                startFavoriteProductJob(it)
            }

            action is CatalogAction.UpdateSeltaRia -> {
                // Releases the shared ads instance and builds a fresh query from the url. The
                // request keeps the current page and max pages, with neither sort nor filter set.
                AdsProvider.instance.release()
                val module = ContentValues()
                if (!module.containsKey("maxitems")) {
                    module.put("maxitems", IntConstants.MAX_ITEMS_PER_PAGE)
                }
                try {
                    val uri = Uri.parse(action.url)
                    // For a url ending in "/summer?maxitems=12", seltaria becomes "summer" and
                    // maxitems is overwritten with 12.
                    module.put("seltaria", uri.lastPathSegment)
                    // Each query parameter is written after the default, so a repeated name like
                    // maxitems replaces it.
                    uri.queryParameterNames?.forEach { name ->
                        module.put(name, uri.getQueryParameter(name))
                    }
                } catch (e: Exception) {
                    // a malformed url keeps only the default values
                }
                _queryParams.postValue(
                    CatalogRequest(
                        catalogPageStructure.currentPage,
                        catalogPageStructure.maxPages,
                        module,
                        isSort = false,
                        isFilter = false,
                    ),
                )
            }

            // The cart change runs on dispatcher with the simple sku and its product.
            action is CatalogAction.IncreaseQuantityCart -> {
                val sku = action.simpleSku
                val item = action.product

                viewModelScope.launch(dispatcher) {
                    increaseQuantityCart(this@ProdsCatalogViewModel, sku, item)
                }
            }

            action is CatalogAction.DecreaseQuantityCart -> {
                val sku = action.simpleSku
                val item = action.product
                viewModelScope.launch(dispatcher) {
                    decreaseQuantityCart(this@ProdsCatalogViewModel, sku, item)
                }
            }

            action is CatalogAction.CatalogTrackAction.OnImpressionTrack -> {
                // Promotion impressions and clicks are passed to the tracker unchanged.
                appTracker.promotionImpression(action.trackingObject)
            }

            action is CatalogAction.CatalogTrackAction.OnClickTrack -> {
                appTracker.promotionClick(action.trackingObject)
            }

            // Sends the page view again with the current list or grid style.
            action is CatalogAction.CatalogTrackAction.ListingTrack -> trackViewType()

            action is CatalogAction.CatalogTrackAction.OnSponsoredProductClickTrack -> viewModelScope.launch {
                // Sponsored click and impression tracking run in viewModelScope without a
                // dispatcher argument.
                onSponsoredProductClickTrack(action.sponsoredProduct)
            }

            action is CatalogAction.CatalogTrackAction.OnSponsoredProductsImpressionTrack -> viewModelScope.launch {
                onSponsoredProductImpressionTrack(action.sponsoredProducts)
            }

            action is CatalogAction.CatalogTrackAction.OnProductClickTrack -> {
                val productRegular = action.productRegular
                // The tracking index is the product's 1-based position on the current page, or -1
                // when it isn't there.
                productRegular.setIndexForTracking(findProductPosition(productRegular.sku) ?: -1)
                appTracker.catalogProductClick(
                    productRegular,
                    currentCatalog?.pageFormat?.trackingInfo,
                    sponsorValues?.queryValues?.getAsString("searched_term_for_tracking"),
                )
            }

            action is CatalogAction.CatalogTrackAction.OnProductImpressionTrack -> {
                // Each product keeps its original key and gets its page position as its tracking
                // index. The tracker is called only when at least one product is present.
                val indexedProducts = SparseArray<ProductRegular>()
                action.productsList?.forEach { key, value ->
                    value.setIndexForTracking(findProductPosition(value.sku) ?: -1)
                    indexedProducts.put(key, value)
                }
                if (indexedProducts.size() != 0) {
                    appTracker.catalogProductImpression(
                        sponsorValues?.queryValues?.getAsString("searched_term_for_tracking"),
                        indexedProducts,
                        currentCatalog?.pageFormat?.trackingInfo,
                    )
                }
            }

            action is CatalogAction.OnValtaVioClick -> {
                val target = action.target
                val product = action.product
                val eventLabel = action.element
                // Tracking runs in the background while navigation is posted right away. A target
                // takes priority over the product, and with neither the click is only tracked.
                viewModelScope.launch(dispatcher) {
                    onValtaVioClick(eventLabel, product)
                }
                if (target != null) {
                    catalogEvent.postValue(ProductAction2.GoToTarget(target))
                } else if (product != null) {
                    catalogEvent.postValue(ProductAction2.GoToPDV(ProductPreview.fromProductRegular(product)))
                }
            }

            action == CatalogAction.ScrollToTop -> {
                // The impression is sent once per catalog. The flag is reset only by FetchCatalog
                // and Initialize.
                if (!adImpressionSent) {
                    adImpressionSent = true
                    viewModelScope.launch(dispatcher) {
                        onValtaVioImpression()
                    }
                }
            }

            action == CatalogAction.ChangeViewStyle -> {
                // Tracks the style as it is before any change.
                appTracker.filterBarChangeViewClick(if (catalogPageStructure.isListView) "list" else "grid")
            }

            // Only simples found in ProductSimpleCache get a quantity. Other simples keep their current
            // value.
            action == CatalogAction.SyncCartQuantities -> {
                // The first cached simple with the same sku supplies the cart quantity.
                currentCatalog?.catalogPage?.products?.forEach { product ->
                    product?.simples?.forEach { simple ->
                        val cartSimple = ProductSimpleCache.products.firstOrNull { it.sku == simple.sku }
                        if (cartSimple != null) {
                            simple.cart = cartSimple.cart
                        }
                    }
                }
            }

            else-> Unit
        }
    }

    // Position of the product in the current page, starting at 1
    fun findProductPosition(sku: String): Int? {
        // A linear scan where the first match wins; for example, the third product returns 3. Null
        // when there is no catalog or the sku isn't on the page.
        currentCatalog?.catalogPage?.products?.forEachIndexed { index, product ->
            if (sku == product?.sku) {
                return index + 1
            }
        }
        return null
    }

    fun trackViewType() {
        val viewType = TrackingPageDimensions("viewType", if (catalogPageStructure.isListView) "list" else "grid")
        // The viewType dimension is appended after the page's own tracking dimensions.
        appTracker.trackCurrentPage((trackingPageDimensions ?: emptyList()) + listOf(viewType))
    }

    /**
     * Acts only when the query has a hash and the current result has urlParams. Then hash and sort
     * are removed, and the params become explicit keys. For example, "color/red/size/m" gives
     * pairs (color,red), (red,size) and (size,m); the even ones put color=red and size=m.
     */
    fun applyHashFilters() {
        if (_queryParams.value?.queryValues?.containsKey("hash") == true) {
            val hash = catalog.value?.resource?.data?.catalogPage?.activeFilters?.urlParams
            if (hash != null) {
                _queryParams.value?.queryValues?.remove("hash")
                _queryParams.value?.queryValues?.remove("sort")
                val filterParams = catalog.value
                    ?.resource
                    ?.data
                    ?.catalogPage
                    ?.activeFilters
                    ?.urlParams
                if (filterParams != null) {
                    // url params alternate key/value, so only even pairs are filters
                    val pairs = filterParams.split("/").zipWithNext()
                    pairs.filter { pair -> pairs.indexOf(pair) % 2 == 0 }.forEach { pair ->
                        _queryParams.value?.queryValues?.put(pair.first, pair.second)
                    }
                }
                // A sort that came from the url params is kept. Otherwise the page's own sort is
                // written back, which may be null.
                if (_queryParams.value?.queryValues?.containsKey("sort") == false) {
                    _queryParams.value?.queryValues?.put(
                        "sort",
                        catalog.value?.resource?.data?.catalogPage?.sort
                    )
                }
            }
        }
    }

    /**
     * Works optimistically. The stored set and the UI are updated first: a product that was a
     * favorite is removed from StringSetStore, otherwise it is added. The wishlist call then runs
     * on IO, and each emitted resource goes to wishlistToggleResponse.
     */
    fun startFavoriteProductJob(target: Triple<Boolean, Int, ProductMultiple>) {
        if (target.first) StringSetStore.removeString(target.third.sku) else {
            StringSetStore.addString(target.third.sku)
        }
        addedToCartIndex.postValue(Triple(target.first, target.second, target.third))

        viewModelScope.launch {
            _flow.emit(ProductAction2.ToggleFavorite(Triple(target.first, target.second, target.third)))
        }

        favoritingJob = viewModelScope.launch(Dispatchers.IO) {
            toggleFavoriteUseCase.toggleWishlistItem(
                target.third.sku,
                target.third.name,
                target.first,
            ).collect { resource ->
                wishlistToggleResponse(target, resource)
            }
        }
    }

    /**
     * Success tracks the change when tracking info exists and shows a message. Error undoes the
     * optimistic change, then either asks for login or shows a message. Loading or other states
     * are ignored.
     */
    suspend fun wishlistToggleResponse(response: Triple<Boolean, Int, ProductMultiple>, it: Resource<*>) {
        when {
            it.isSuccess() -> {
                if (currentCatalog?.pageFormat?.trackingInfo != null) {
                    if (response.first) {
                        // The removal label joins tracking values 1 and 2 with an underscore,
                        // while an addition uses value 1 alone.
                        appTracker.removeWishList(
                            "${TrackingIndexes.getTrackingValue(currentCatalog?.pageFormat?.trackingInfo, 1)}_${
                                TrackingIndexes.getTrackingValue(currentCatalog?.pageFormat?.trackingInfo, 2)
                            }",
                            response.third.sku,
                        )
                    } else {
                        appTracker.addWishList(
                            TrackingIndexes.getTrackingValue(currentCatalog?.pageFormat?.trackingInfo, 1),
                            response.third.sku,
                        )
                    }
                }
                _flow.emit(
                    ProductAction2.ResourceAction.ShowMessage(
                        Resource.copyWithData(it, it.data),
                    ),
                )
                return
            }

            it.isError() -> {
                if (response.first) {
                    // Reverses what startFavoriteProductJob did to the stored set, and the
                    // ToggleFavorite below flips the UI back.
                    StringSetStore.addString(response.third.sku)
                } else {
                    StringSetStore.removeString(response.third.sku)
                }

                _flow.emit(
                    ProductAction2.ToggleFavorite(
                        Triple(response.first, response.second, response.third),
                    ),
                )

                // Code 231 leads to authentication instead of a message; the toggle is replayed on
                // the Resume that follows.
                if (it.code == 231) {
                    // Stored so the next Resume replays the toggle after login. The auth event
                    // carries the latest addedToCartIndex value.
                    pendingFavorite = response
                    _flow.emit(
                        ProductAction2.AuthenticationRequired(
                            22666,
                            addedToCartIndex.value
                        )
                    )
                } else {
                    _flow.emit(
                        ProductAction2.ResourceAction.ShowMessage(
                            Resource.copyWithData(it, it.data),
                        ),
                    )
                }
                return
            }

            else -> return
        }
    }

}
