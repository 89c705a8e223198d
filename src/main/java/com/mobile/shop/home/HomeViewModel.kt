/*
 * Holds the home screen's state: it loads the CMS page into homeState, pages recommendation
 * products into recommendationState, forwards tracking events to AppTracker and passes game state
 * changes to the gamification repository. handleAction is the single entry point for HomeEvent;
 * refresh and retry go through handleFetchHome, and OnFirstLoad requests the next recommendation
 * page. A successful home load stores the page's tracking dimensions, which trackPageView later
 * sends. skipTracking is shared between the home load and resume tracking and decides whether
 * those page views are sent.
 */
package com.mobile.shop.home

import android.util.SparseArray
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.gamification.GameState
import com.mobile.jdomain.repository.tallevik.gamification.GamificationContentRepository
import com.mobile.jdomain.repository.gamification.GamificationRepository
import com.mobile.jdomain.repository.recommendation.RecommendationRepositoryImpl
import com.mobile.jdomain.repository.validateprods.ValidateProdsRepository
import com.mobile.jdomain.usecases.home.FetchHomeUseCase
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.mappers.mapTrackingPageDimensions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.ui.state.LoadingState
import app.productlist.ListItem
import tracking.TrackingHelper
import app.recent.tracking.VelraZoHolder

class HomeViewModel(
        coroutineContext: CoroutineDispatcher,
        gamificationRepository: GamificationRepository,
        private val gamificationContentRepository: GamificationContentRepository,
        private val fetchHomeUseCase: FetchHomeUseCase,
        private val recommendationInfiniteScrollUseCase: VelraZoHolder,
        private val validateProdsRepository: ValidateProdsRepository,
        private val appTracker: AppTracker,
        private val iTracker: TrackingHelper,
) : ViewModel(), LoadingState {
    /**
     * Dispatcher used only for the home fetch; the recommendation and gamification coroutines run
     * on viewModelScope's default.
     */
    private val coroutineContext: CoroutineContext = coroutineContext

    private val homeState = MediatorLiveData<HomeState>()
    val homeStateLiveData = homeState
    private val recommendationState = MediatorLiveData<HomeState>()
    val recommendationStateLiveData = recommendationState
    /**
     * Carries one-shot effects for the recommendation list; a loading response posts NoEffect
     * here.
     */
    private val recommendationEvents = SingleEventLiveData<HomeEffect>()
    val recommendationEventsLiveData = recommendationEvents

    /**
     * Number of the last recommendation page requested, 0 before any; it is incremented just
     * before each request, so the first request asks for page 1.
     */
    private var recommendationPage = 0
    private var skipTracking = false
    private var hasInfiniteScroll = false
    /**
     * Starts at 1 so the first OnFirstLoad passes the page check, then is replaced by the server's
     * total after each successful page.
     */
    private var totalRecommendationPages = 1

    private var trackingPageDimensions: List<TrackingPageDimensions>? = emptyList()

    /**
     * The repository given to the constructor is held here and read through value by the
     * gamification calls below.
     */
    private val gamificationRepositoryLiveData: MutableLiveData<GamificationRepository?> =
            MutableLiveData<GamificationRepository?>().apply { value = gamificationRepository }

    /**
     * Runs the matching repository action and returns the state unchanged: ReadyToStart launches
     * the suspend click handler in viewModelScope, GameOver resets the game config at once, and
     * other states do nothing.
     */
    var gamificationState: (GameState) -> GameState =
            { gameState ->
                when (gameState) {
                    is GameState.ReadyToStart -> {
                        viewModelScope.launch { gamificationRepositoryLiveData.value?.processGamificationClick() }
                    }
                    is GameState.Playing -> {}
                    is GameState.GameOver -> {
                        gamificationRepositoryLiveData.value?.resetGameConfig()
                    }
                    else -> {}
                }

                gameState
            }

    /**
     * Gives false when no repository is held, while canUserPlay below gives null in that case.
     */
    suspend fun getCanUserPlay(): Boolean {
        return gamificationRepositoryLiveData.value?.canUserPlay() ?: false
    }

    suspend fun canUserPlay() = gamificationRepositoryLiveData.value?.canUserPlay()

    /** The target of the shop's current game, empty before its configuration is loaded. */
    fun gameTarget() = gamificationRepositoryLiveData.value?.gameConfig?.target.orEmpty()

    /**
     * Does nothing; retries arrive as HomeEvent.OnRetry through handleAction instead.
     */
    override fun retry() {}

    @VisibleForTesting
    fun handleFetchHome(isFromError: Boolean) {
        // A plain refresh is skipped once the home is in SuccessState, while a retry (isFromError)
        // always fetches again.
        if (homeState.value !is HomeState.SuccessState || isFromError){
            // Products are validated before the home is fetched, and every emission of the fetch
            // flow is handled in order.
            viewModelScope.launch(coroutineContext) {
                validateProdsRepository.execute()

                fetchHomeUseCase().collect { response ->
                    if (response.isLoading()) {
                        // postValue is used because the collection may run off the main thread on
                        // the injected dispatcher.
                        homeState.postValue(HomeState.LoadingState)
                    }
                    if (response.isError()) {
                        // An error without a code posts nothing, so the previous state stays
                        // visible.
                        response.code?.let { code ->
                            homeState.postValue(HomeState.ErrorState(code))
                        }
                    }
                    if (response.isSuccess()) {

                        // tracking page info
                        response.data?.pageFormat?.trackingInfo?.let {
                            trackingPageDimensions = it
                            // The page view is sent here, before skipTracking is reset below, so
                            // it uses the skip value left by the last resume event.
                            trackPageView()
                        }

                        skipTracking = false

                        val cms = response.data?.cms
                        // True when any CMS item has the type "reco_infinite_scroll": lastOrNull
                        // returns a matching item or null, and only a match has that type.
                        hasInfiniteScroll =
                                cms?.lastOrNull {
                                    it.type == "reco_infinite_scroll"
                                }?.type == "reco_infinite_scroll"

                        val cmsBackgroundColor =
                                response.data
                                        ?.pageFormat
                                        ?.cmsBackgroundColor

                        // A retry posts RefreshSuccessState and a refresh posts SuccessState, both
                        // with the same CMS list, tracking dimensions and background colour.
                        homeState.postValue(
                                if (isFromError)
                                        HomeState.RefreshSuccessState(
                                                cms,
                                                trackingPageDimensions,
                                                cmsBackgroundColor
                                        )
                                else{
                                        HomeState.SuccessState(
                                                cms,
                                                trackingPageDimensions,
                                                cmsBackgroundColor
                                        )
                                }

                        )
                    }
                }
            }
        }
    }

    fun handleAction(action: HomeEvent) {
        when (action) {
            is HomeEvent.OnRefresh -> {
                handleFetchHome(false)
            }
            is HomeEvent.OnRetry -> {
                handleFetchHome(true)
            }
            is HomeEvent.TrackingEvent2.OnClickTrack -> {
                appTracker.promotionClick(action.trackingObject)
            }
            is HomeEvent.TrackingEvent2.OnImpressionTrack -> {
                appTracker.promotionImpression(action.trackingObject)
            }
            is HomeEvent.TrackingEvent2.OnProductImpressionTrack -> {
                // Builds a copy of the sparse array under the same keys, filling each product's
                // missing creative with its image URL and setting indexForTracking from its
                // tracking position, for example "3" to 3 and a missing or non-numeric value to
                // -1.
                val map = SparseArray<ProductRegular>()
                action.productsList?.let {
                    for (i in 0 until it.size()) {
                        val key = it.keyAt(i)

                        (it.valueAt(i)).let { productRegular ->
                            if (productRegular.tracking.creative == null) {
                                productRegular.tracking.creative = productRegular.imageUrl
                            }
                            productRegular.indexForTracking =
                                    productRegular.tracking.position?.toIntOrNull() ?: -1
                            map.put(key, productRegular)
                        }
                    }
                }
                // The list name comes from the entry at index 0, which in a SparseArray is the
                // lowest key; an empty or null input sends nothing.
                if (map.size() != 0) {
                    appTracker.productImpression(
                            map.get(map.keyAt(0)).tracking.name ?: "",
                            null,
                            map
                    )
                }
            }
            is HomeEvent.TrackingEvent2.OnProductClickTrack -> {

                val product = action.productRegular

                val customScreen = action.screenName

                val position = action.position

                // Same index rule as impressions: the tracking position parsed as an int, or -1.
                product.indexForTracking = product.tracking.position?.toIntOrNull() ?: -1

                // Clicks are tracked only while the home is in SuccessState; with no screen name
                // and a known position the position-based productClick is used, otherwise
                // calteLioClick with the screen name or an empty string.
                if (homeState.value is HomeState.SuccessState) {
                    if (customScreen == null && position != null) {
                        appTracker.productClick(
                                position,
                                product,
                                (product.tracking.name ?: ""),
                                null
                        )
                    } else {
                        appTracker.calteLioClick(
                                product,
                                customScreen ?: "",
                        )
                    }
                }
            }

            is HomeEvent.TrackingEvent2.OnResumeTracking -> {
                // When isDeepLinkBesideHome is true, this and later page views are suppressed
                // until a successful home load resets the flag.
                skipTracking = action.isDeepLinkBesideHome
                trackPageView()
            }

            is HomeEvent.OnFirstLoad -> {
                // Stops requesting once the page count reaches the server's total, for example
                // totalPages 3 allows pages 1, 2 and 3 and then nothing more.
                if (recommendationPage < totalRecommendationPages) {

                    // The repository is cast to RecommendationRepositoryImpl to reach
                    // getRecommendation, and the page number is raised inside the coroutine before
                    // the request.
                    viewModelScope.launch {
                        (recommendationInfiniteScrollUseCase.repository as RecommendationRepositoryImpl).getRecommendation(++recommendationPage)
                                .collect { response ->
                                    if (response.isLoading()) {
                                        recommendationEvents.postValue(
                                                HomeEffect.NoEffect
                                        )
                            }

                            if (response.isSuccess()) {
                                response.data?.pagination?.totalPages?.let {
                                    // The server's page total replaces the limit checked before
                                    // each request.
                                    totalRecommendationPages = it.toInt()
                                }

                                val products =
                                        response.data?.let {

                                            val products = arrayListOf<ListItem>()

                                            // An odd product count is made even by dropping the
                                            // last product, for example 7 becomes 6; when products
                                            // is null the check is true but the removal is
                                            // skipped.
                                            if (it.products?.size
                                                            ?.and(1) != 0
                                            ) {
                                                it.products?.removeLast()
                                            }
                                            // The title row is added only for the first page and
                                            // only when products remain after trimming.
                                            if (recommendationPage == 1 &&
                                                            (it.products?.size ?: 0 > 0)
                                            ) {
                                                products.add(ListItem.TitleViewHolder(title = it.title))
                                            }
                                            it.products?.forEach {
                                                products.add(ListItem.ProductViewHolder(product = it))
                                            }
                                            products
                                        }

                                // When an earlier page already produced a non-empty list, the new
                                // items are appended to a copy of it, for example 7 items from
                                // page 1 (title plus 6 products) and 6 from page 2 give 13;
                                // otherwise the new page alone is posted.
                                if ((recommendationState.value is HomeState.RecommendationSuccessState) &&
                                                ((recommendationState.value as HomeState.RecommendationSuccessState)
                                                        .recommendationsViewHolderWidgets
                                                        ?.isNotEmpty()
                                                        ?: false)
                                ) {
                                    val old =
                                            (recommendationState.value as HomeState.RecommendationSuccessState)
                                                    .recommendationsViewHolderWidgets
                                                    ?.toMutableList()

                                    products?.forEach { old?.add(it) }

                                    recommendationState.postValue(
                                            HomeState.RecommendationSuccessState(old)
                                    )
                                } else {
                                    recommendationState.postValue(
                                            HomeState.RecommendationSuccessState(products)
                                    )
                                }
                            }
                            // An error with a code replaces the recommendation list with
                            // ErrorState, so the next successful page starts a new list instead of
                            // appending.
                            if (response.isError()) {
                                response.code?.let { code ->
                                    recommendationState.postValue(HomeState.ErrorState(code))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    fun trackPageView() {

        // Sends the page view to both trackers only when dimensions are present and non-empty and
        // tracking is not being skipped.
        if (!trackingPageDimensions.isNullOrEmpty() && !skipTracking) {
            appTracker.trackCurrentPage(trackingPageDimensions ?: emptyList())
            iTracker.trackEvent(trackingPageDimensions.mapTrackingPageDimensions())
        }
    }
}
