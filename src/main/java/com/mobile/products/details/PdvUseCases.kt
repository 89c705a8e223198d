package com.mobile.products.details

import advertising.AdvertisingHolder
import advertising2.RemoteAdsDataSource
import app.config.entity.PlacementDTO
import app.recent.tracking.RepositoryHolder
import app.repository.wrappers.RepositoryWrapper
import app.services.ServiceDelegate
import app.sponsored2.SponsoredProductsHolder
import app.usecases.IncreaseQuantityCartUseCase
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.jdomain.repository.pdv.delivery.PdvDeliveryRepository
import com.mobile.jdomain.usecases.configs.FetchConfigurationsUseCase
import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase.FetchProductCompleteState.Loaded
import com.mobile.jdomain.usecases.sponsorproducts.ImpressionTracker
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.objects.product.RecommendedProdsValidated
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.objects.productsmodule.delivery.Delivery
import domain.calnolor.usecase.RepositoryContainer
import flows.ReactiveSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import livechat.LiveChatLauncher
import recommendations2.RecommendationsService

/*
 * The use cases the product page runs, called as functions on the shared holders that PdvViewModel
 * is built with (each holder wraps the repository the page's use case needs).
 */

/** The product page's ad placement ("pdv_origin"), as stored with the country configuration. */
suspend operator fun AdvertisingHolder.invoke(): PlacementDTO? =
    advertisingRepository.loadProductInfo("pdv_origin")

/** The advertising section for a placement, with the native format ids stored for it. */
suspend operator fun AdvertisingHolder.invoke(placement: PlacementDTO): ProductDetailsEvent =
    ProductDetailsEvent.ShowAdvertisingSection(placement, advertisingRepository.loadCategoryIds(placement.id))

/** The sponsored products for the product with [sku], asked for with the stored advertising id. */
@Suppress("UNCHECKED_CAST")
suspend operator fun SponsoredProductsHolder.invoke(sku: String): Resource<SponsoredList> {
    val advertisingId = repository.observeSelectedCountry().first()
    return repository.updateLanguage(sku, advertisingId).last() as Resource<SponsoredList>
}

/** Sends the impression urls of the sponsored products shown, each one once. */
operator fun ImpressionTracker.invoke(sponsoredProducts: List<ProductSponsored>) = track(sponsoredProducts)

/**
 * Puts the product on the wishlist, or takes it off when it is there; the product keeps the new
 * state once the server has it.
 */
suspend operator fun RepositoryWrapper.invoke(product: ProductComplete): Resource<*> {
    val isWishListed = product.isWishList
    return toggleWishlistItem(product.sku, product.name, isWishListed).last().also {
        if (it.isSuccess) product.isWishList = !isWishListed
    }
}

/** Records the product as the newest recently viewed one; restricted products are not recorded. */
suspend operator fun RepositoryHolder.invoke(product: ProductComplete) {
    if (!product.isRestricted) (repository as LastViewedRepository).addLastViewed(product)
}

/** Products viewed together with [sku] (the fallback strategy), or a refresh of the empty section. */
suspend operator fun RepositoryContainer.invoke(sku: String): ProductDetailsAction2 {
    val response = (repository as RecommendationsService).getRecommendationsFallback(sku, "pdp")
    val products = response.data?.products
    return if (response.isSuccess && !products.isNullOrEmpty()) {
        ProductDetailsAction2.RecommendationBinding.BindViewedTogetherSection(
            RecommendedProdsValidated(response.data?.title.orEmpty(), products, true)
        )
    } else {
        ProductDetailsAction2.RecommendationBinding.RefreshRecommendations
    }
}

/** Products bought together with [sku] (the personalised strategy), or clears the section. */
suspend operator fun ServiceDelegate.invoke(sku: String): ProductDetailsAction2 {
    val response = (source as RecommendationsService).getRecommendations(sku, "pdp")
    val products = response.data?.products
    return if (response.isSuccess && !products.isNullOrEmpty()) {
        ProductDetailsAction2.RecommendationBinding.BindBoughtTogetherSection(
            RecommendedProdsValidated(response.data?.title.orEmpty(), products, false)
        )
    } else {
        ProductDetailsAction2.RecommendationBinding.ClearRecommendations
    }
}

/** The delivery options and shipping fees of the product with [sku] to the city [cityId]. */
suspend operator fun LiveChatLauncher.invoke(sku: String, cityId: Int): Resource<Delivery> =
    (dependency as PdvDeliveryRepository).observePairs(Pair(sku, cityId)).last()

/*
 * The same calls under the names the routine files use (FetchAdPdv, FetchAdConfiguration,
 * FetchSponsorProductsEvent, the recommendation, delivery and sponsor routines).
 */

/** The country configuration, fetched again on each collection. */
operator fun FetchConfigurationsUseCase.invoke() = fetchConfigurations()

fun FetchConfigurationsUseCase.execute() = fetchConfigurations()

/** The stored placement for [key], such as "pdv_origin". */
suspend fun RemoteAdsDataSource.getPlacement(key: String) = loadProductInfo(key)

/** The native format ids stored for the placement [placementId]. */
suspend fun RemoteAdsDataSource.getAdConfigurations(placementId: Int?) = loadCategoryIds(placementId)

/** The sponsored products for [sku], asked for with the advertising id [adsId]. */
@Suppress("UNCHECKED_CAST")
suspend fun ReactiveSource.getSponsoredProducts(sku: String, adsId: String) =
    updateLanguage(sku, adsId) as Flow<Resource<SponsoredList>>

/** The delivery repository the product page's delivery holder is built with. */
internal val LiveChatLauncher.repository get() = dependency as PdvDeliveryRepository

/** The impression urls already sent. */
val ImpressionTracker.impressions get() = trackedProducts

fun ImpressionTracker.execute(sponsoredProducts: List<ProductSponsored>) = track(sponsoredProducts)

/** Sends a sponsored product's click tracking url. */
suspend fun IncreaseQuantityCartUseCase.execute(url: String?) = invoke(url)

internal val Loaded.resourceData get() = resource
