/*
 * Serves product recommendations (anonymous, per user, per SKU, and a paged home list), each in
 * two forms: a suspend function returning an Either, and a callback function that runs the same
 * use case on an IO coroutine and hands the result to the callback on the main dispatcher. init
 * stores the ServerCountry config, opens the database, builds the ApiFactory, applies the server
 * configs and creates the repository. Every request first calls validateInit, so init must have
 * run before any lookup. Suspend forms turn ApiResult.Success into Right and ApiResult.Error into
 * Left, while the home page goes through the database and a missing page becomes a Left or an
 * empty page.
 */
package com.galtetia.shrekapi

import android.content.Context

import androidx.annotation.VisibleForTesting

import arrow.core.Either
import arrow.core.Either.Left
import arrow.core.Either.Right

import com.galtetia.internal.domain.GetAnonymousRecommendationsUseCase
import com.galtetia.internal.domain.GetRecommendationsBySkuUseCase
import com.galtetia.internal.domain.GetUserRecommendationsUseCase
import com.galtetia.internal.domain.HomeAnonymousRecomendationsUseCase
import com.galtetia.internal.domain.SetServerConfigsUseCase
import com.galtetia.internal.local.ShrekDB
import com.galtetia.internal.local.mapper.MapperToProductsPage
import com.galtetia.internal.remote.data.ApiResult
import com.galtetia.internal.remote.data.RecommendedRepository
import com.galtetia.internal.remote.model.RecommendationResponse
import com.galtetia.internal.remote.model.RecommendedRequestStrategy
import com.galtetia.internal.service.ApiFactory
import com.galtetia.internal.service.ServerCountry
import com.zando.android.app.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ShrekSdk : IShrekSdk {

    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var repository : RecommendedRepository
    /**
     * Stays null until init, and validateInit treats null here as "init not called".
     */
    private var shrekDb: ShrekDB? = null

    private lateinit var shopConfigs: ServerCountry

    /**
     * Rebuilt on every init call; a test may replace it afterwards.
     */
    @VisibleForTesting
    lateinit var apiFactory: ApiFactory

    /**
     * Reads shopConfigs first, so before init this throws UninitializedPropertyAccessException
     * rather than one of the IllegalArgumentExceptions below; after init it requires a database, a
     * non-empty hash and a non-empty url.
     */
    private fun validateInit() {
        shopConfigs.isDebug

        if (shrekDb == null) {
            throw IllegalArgumentException("init(context) must not be null!")
        }

        if (shopConfigs.hash.isEmpty()) {
            throw IllegalArgumentException("init(hashAuth) must not be empty!")
        }

        if (shopConfigs.url.isEmpty()) {
            throw IllegalArgumentException("init(shopKey) must not be empty!")
        }
    }

    /***** ---------------------- Generic get Recommended SKUs ------------------ */

    /**
     * Get anonymous recommended skus
     * @param requestCount number of skus to request
     */
    override suspend fun getAnonymousRecommendedSkus(requestCount: Int): Either<Exception, RecommendationResponse> {
        validateInit()
        // A new use case is built on every call, with the shop key taken from the stored config.
        return when (val result = GetAnonymousRecommendationsUseCase(repository).invoke(shopConfigs.shopKey, requestCount)) {
            is ApiResult.Success -> Right(result.data)
            is ApiResult.Error -> Left(result.exception)
        }
    }

    override fun getAnonymousRecommendedSkus(callback: OnRecommendationResult, requestCount: Int) {
        validateInit()
        // The Deferred is discarded, so the caller gets the result only through the callback, and
        // that result is the raw ApiResult rather than an Either.
        CoroutineScope(Dispatchers.IO).async {
            val result = GetAnonymousRecommendationsUseCase(repository).invoke(shopConfigs.shopKey, requestCount)
            CoroutineScope(Dispatchers.Main).launch { callback.onRecommendationResult(result) }
        }
    }

    /***** ------------------- Home recommended products page ---------------------------- */

    override suspend fun getHomeRecomendedPage(page: Int): Either<Exception, MapperToProductsPage> {
        validateInit()
        shopConfigs.isDebug

        // Null when shrekDb is null or when call yields null; either case becomes the error branch
        // below.
        val productsPage = shrekDb?.let {
            HomeAnonymousRecomendationsUseCase(repository, it).call(shopConfigs.shopKey, page)
        }

        if (shopConfigs.isDebug) { "shrekDb: $shrekDb" }

        // A non-null page is wrapped in Right; null falls through to a Left with a fixed "No
        // product found" message.
        return productsPage?.let{
            shopConfigs.isDebug
            Right(productsPage)
        } ?: run {
            shopConfigs.isDebug
            Left(Exception("Error: No product found"))
        }
    }

    override fun getHomeRecomendedPage(page: Int, callback: OnPersonalizedPaginatedResult) {
        validateInit()
        shopConfigs.isDebug
        CoroutineScope(Dispatchers.IO).async {

            // runBlocking holds the IO thread until the use case finishes, so productsPage is
            // complete before it is posted to Main.
            val productsPage = runBlocking {
                shrekDb?.let { db ->
                    HomeAnonymousRecomendationsUseCase(repository, db).call(shopConfigs.shopKey, page)
                }
            }

            if (shopConfigs.isDebug) { "shrekDb: $shrekDb" }

            CoroutineScope(Dispatchers.Main).launch {
                // No error is passed to this callback: a missing page is reported as
                // MapperToProductsPage(-1, -1, emptyList()), so callers must check those values to
                // tell failure from a real page.
                if (productsPage == null) {
                    shopConfigs.isDebug
                    callback.onRecomendProdsResult(MapperToProductsPage(-1, -1, emptyList())
                    )
                } else {
                    shopConfigs.isDebug
                    callback.onRecomendProdsResult(productsPage)
                }
            }
        }
    }

    /***** ---------------------- User recommended SKUs -------------------------- */
    override suspend fun getRecommendedSkus(userId: String, abTest: String, requestCount: Int): Either<Exception, RecommendationResponse> {
        validateInit()
        // Arguments go in as shopKey, userId, abTest, requestCount.
        return when (val result = GetUserRecommendationsUseCase(repository).call(
            shopConfigs.shopKey, userId, abTest, requestCount)) {
            is ApiResult.Success -> Right(result.data)
            is ApiResult.Error -> Left(result.exception)
        }
    }

    override fun getRecommendedSkus(userId: String, callback: OnRecommendationResult, abTest: String, requestCount: Int) {
        validateInit()
        CoroutineScope(Dispatchers.IO).async {
            val result = runBlocking { GetUserRecommendationsUseCase(repository).call(shopConfigs.shopKey, userId, abTest, requestCount) }
            CoroutineScope(Dispatchers.Main).launch { callback.onRecommendationResult(result) }
        }
    }

    /***** --------------------- Get recommended SKUs by SKU -------------------------------- **/
    override suspend fun getRecommendedSkusBySku(sku: String, abTest: String, requestCount: Int, recommendedRequestStrategy: RecommendedRequestStrategy ): Either<Exception, RecommendationResponse> {
        validateInit()
        // Here requestCount is passed before abTest, the reverse of this method's own parameter
        // order.
        return when (val result = GetRecommendationsBySkuUseCase(repository).call(shopConfigs.shopKey, sku, requestCount, abTest, recommendedRequestStrategy)) {
            is ApiResult.Success -> Right(result.data)
            is ApiResult.Error -> Left(result.exception)
        }
    }

    override fun getRecommendedSkusBySku(sku: String, callback: OnRecommendationResult, abTest: String, requestCount: Int, recommendedRequestStrategy: RecommendedRequestStrategy ) {
        validateInit()
        CoroutineScope(Dispatchers.IO).async {
            // Same blocking pattern as the home page callback: the IO thread waits for the result
            // before the callback is scheduled on Main.
            val result = runBlocking {
                GetRecommendationsBySkuUseCase(repository).call(shopConfigs.shopKey, sku, requestCount, abTest, recommendedRequestStrategy) }
            CoroutineScope(Dispatchers.Main).launch { callback.onRecommendationResult(result) }
        }
    }

    /**
     * SDK initiation functions
     */
    fun init(hash : String, shopKey: ServerCountry, context: Context, isDebug : Boolean = false, logging : Boolean = false) {
        // The caller's ServerCountry object is kept by reference and mutated on the next lines, so
        // the caller sees the new isDebug, hash and serverUrl too.
        shopConfigs = shopKey
        shopConfigs.isDebug = isDebug
        shopConfigs.hash = hash
        // The server URL comes from the app's string resources, not from the shopKey argument.
        shopConfigs.serverUrl = context.getString(R.string.shrek_server_url)
        shrekDb = ShrekDB.getInstance(context)
        // apiFactory must exist before the next two lines, which both read it.
        apiFactory = ApiFactory(logging)
        SetServerConfigsUseCase(apiFactory).call(shopConfigs)
        repository = RecommendedRepository(apiFactory.shrekService)

        // Cache invalidation is fire-and-forget: init returns before it finishes, so a request
        // made right after init may run before the cache time is invalidated.
        CoroutineScope(Dispatchers.IO).async {
            shrekDb?.cacheDAO()?.invalidateCacheTime()
        }
    }
}
