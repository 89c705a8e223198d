/*
 * Applies a sponsored-products result to the catalog already held in model.currentCatalog. Once
 * the catalog has sponsored content and the result is no longer loading, a non-empty success is
 * tracked and inserted, and an empty list or an error removes sponsored entries. The updated
 * catalog is then re-posted to data as a CatalogScreen. Any error is also sent to the crash
 * reporter, whether or not a catalog is loaded.
 */
package com.mobile.products.catalog

import androidx.lifecycle.MediatorLiveData
import app.analytics.CrashReporter
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.tracking.gtm.constants.TrackingIndexes

/**
 * This Observer is responsible for inserting sponsored products into the loaded catalog.
 *
 * When no sponsored products are returned or the request fails,
 * it filters out any sponsored content that's still present.
 *
 * */
internal class SponsoredProductsObserver(
    private val data: MediatorLiveData<CatalogPageState>,
    private val model: ProdsCatalogViewModel,
) : (Resource<SponsoredList>) -> Unit {
    override fun invoke(resource: Resource<SponsoredList>) {
        val sponsoredProductsResource = Resource.copy(resource)

        // Without a loaded catalog there is nothing to update, and only the error report below can
        // run.
        model.currentCatalog?.let { catalogPage ->

            if (model.catalog.value?.sponsoredContent != null && !sponsoredProductsResource.isLoading) {
                // add or remove sponsored (ads) to catalog
                if (sponsoredProductsResource.data
                        ?.sponsoredProducts.isNullOrEmpty()
                ) {
                    // A null or empty list strips sponsored entries, whether or not the request
                    // succeeded.
                    CatalogSponsorProductsLogic.filterOutSponsored(catalog = catalogPage)
                } else {
                    if (sponsoredProductsResource.isSuccess) {
                        sponsoredProductsResource.data?.let { list ->
                            val count = list.totalProducts
                            // The event label joins tracking values 1 and 2 of the page's tracking
                            // info with an underscore, and its value is the list's totalProducts
                            // count.
                            model.appTracker.run {
                                val pageTrackingValue =
                                    model.currentCatalog?.pageFormat?.trackingInfo

                                trackGenericGaltetiaEvent(
                                    "Sponsored Products",
                                    "Shown",
                                    "${TrackingIndexes.getTrackingValue(pageTrackingValue, 1)}" +
                                        "_${TrackingIndexes.getTrackingValue(
                                            pageTrackingValue,
                                            2,
                                        )}",
                                    "$count",
                                )
                            }
                        }

                        with(model) {
                            catalogSponsorProductsLogic.run {
                                // Insertion uses the model's sponsorValues as requester, the same
                                // requester the catalog observer passes when it re-inserts after a
                                // scroll.
                                insertSponsoredProducts(
                                    catalog = catalogPage,
                                    sponsoredProducts = sponsoredProductsResource.data?.sponsoredProducts,
                                    requester = sponsorValues,
                                )
                            }
                        }
                    } else if (sponsoredProductsResource.isError) {
                        CatalogSponsorProductsLogic.filterOutSponsored(catalog = catalogPage)
                    }
                }

                with(model) {
                    // The catalog is re-posted after any add or remove, with the final true
                    // argument set only by this observer. A non-success, non-error result with a
                    // non-empty list re-posts the catalog unchanged.
                    currentCatalog = catalogPage

                    data.postValue(
                        CatalogPageState.CatalogScreen(
                            currentCatalog!!,
                            _queryParams.value?.isSort,
                            _queryParams.value?.isFilter,
                            trackedTags.value?.isNullOrEmpty() == false,
                            true,
                        ),
                    )

                    // A catalog whose valtaVio is null also triggers the Back action after the
                    // post.
                    if (catalogPage.valtaVio == null) {
                        onAction(CatalogAction.Back)
                    }
                }
            }
        }
        // The report combines the response code, error messages and the requester's query values
        // into one Throwable message.
        if (sponsoredProductsResource.isError) {
            CrashReporter.recordException(
                throwable =
                    Throwable(
                        "Error: (${sponsoredProductsResource.code}) " +
                            "--- Message: (${sponsoredProductsResource.errorMessages}) " +
                            "--- Headers: (${model.sponsorValues?.queryValues}) " +
                            "--- Request: (/mobapi/v2.22/catalog/sponsoredproducts/{path})",
                    ),
            )
        }
    }
}
