/*
 * Builds the home page catalog as a flow by combining the CMS home result with the user's recent
 * searches, and then combining that output with the last-viewed products. On each emission of a
 * successful result, a new ProductsCatalog is rebuilt from its fields. In it, the "last_searched"
 * and "last_viewed" widgets are either refilled with local items, left alone or dropped.
 * Non-success results pass through both stages unchanged. Any exception thrown inside the chain
 * ends the flow with a single error Resource from the final catch.
 */
package com.mobile.jdomain.usecases.home

import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.home.HomeRepositoryImpl
import com.mobile.newFramework.objects.product.Brand
import com.mobile.newFramework.objects.product.pojo.PriceRange
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.tracking.TrackingObject
import app.items.ItemRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import lastviewed.LastViewedProductsSource
import lastviewed.LastViewedProductsSourceImpl
import homecontract.HomeRepository
import app.services.ServiceDelegate

class FetchHomeUseCase(homeRepository: HomeRepositoryImpl, private val fetchLastSearchesUseCase: ServiceDelegate, fastLastViewedHomeUseCase: LastViewedProductsSourceImpl) {

    val homeRepository: HomeRepository = homeRepository
    private val fastLastViewedHomeUseCase: LastViewedProductsSource = fastLastViewedHomeUseCase

    /**
     * Because combine emits only after every source has emitted at least once, nothing reaches the
     * collector until the CMS, recent searches and last-viewed sources have each produced a value.
     */
    suspend operator fun invoke(): Flow<Resource<ProductsCatalog>> {

        val fCms = homeRepository.getHome()
        // The cast runs when invoke is called, before any flow is collected, so a failure here is
        // thrown to the caller rather than turned into an error Resource by the catch below.
        val fRecentlySearches = (fetchLastSearchesUseCase.source as ItemRepository).observeItems()

        val homeFlow = combine(fCms, fRecentlySearches) { cmsResult, lastSearches ->
            var dataResult = cmsResult

            if (cmsResult.isSuccess()) {
                val backgroundColor = dataResult.data?.backgroundColor

                //notify that cms has a background color
                val cms = dataResult.data?.cms?.map {
                    it.copy().apply {
                        // Every widget gets the same flag: true whenever the page format carries a
                        // CMS background colour, regardless of the widget itself.
                        isPageColoured = dataResult.data?.pageFormat?.cmsBackgroundColor != null
                    }
                }?.toMutableList()


                // copy the page format into the new catalog
                val pageFormat = dataResult.data?.pageFormat?.copy()
                val seller = dataResult.data?.seller
                val catalogPage = dataResult.data?.catalogPage
                dataResult = Resource.success(
                    ProductsCatalog(backgroundColor, cms, pageFormat, seller, catalogPage)
                )

                // clear tracking info of the original page format
                cmsResult.data?.pageFormat?.clearTrackingInfo()

                // find the last searched widget
                val fCmsLastSearched =
                    dataResult.data?.cms?.find { it.type == "last_searched" }

                // There are three outcomes. With four or more searches, the products are rebuilt
                // from the first four. With fewer than four, the widget is removed unless the CMS
                // already gave it exactly four products. For example, two searches and a CMS
                // widget of four products leave the widget as the CMS sent it.
                fCmsLastSearched?.let { widget ->
                    if (lastSearches.size >= 4) {
                        // We have enough last search items, we will replace old products items
                        // to the new one
                        val lastSearchedProducts = ArrayList<ProductMultiple>()
                        // Null entries are skipped but still use up an index. For example, [a,
                        // null, b, c] yields three products with tracking positions 1, 3 and 4.
                        lastSearches.take(4).forEachIndexed { index, item ->
                            if (item != null) {
                                val tracking = widget.tracking?.name ?: ""
                                lastSearchedProducts.add(ProductMultiple().apply {
                                    sku = item.sku
                                    name = item.name
                                    brand = Brand().apply { name = item.brand }
                                    item.price?.let { price = it.toDouble() }
                                    item.specialPrice?.let { specialPrice = it.toDouble() }
                                    // A priceRange string that is not valid JSON makes Gson throw,
                                    // which ends the flow through the catch at the end.
                                    item.priceRange?.let { priceRange = Gson().fromJson(it, PriceRange::class.java) }
                                    item.discount?.let { maxSavingPercentage = it.toInt() }
                                    item.imageUrl?.let { imageUrl = it }
                                    item.combinedName?.let { combinedName = it }
                                    item.query?.let { target = it }
                                    this.tracking = TrackingObject(tracking, tracking, (index + 1).toString())
                                })
                            }
                        }
                        widget.products = lastSearchedProducts
                        // The target reuses the first product's query. If every item was null, the
                        // list is empty and the string interpolates "null".
                        widget.target = "catalogquery::${lastSearchedProducts.getOrNull(0)?.target}"
                        widget.subTitle = lastSearchedProducts.getOrNull(0)?.target
                        widget.headerBackground = "#FFFFFF"
                    } else if (((widget.products?.size ?: 0) != 4) && lastSearches.size < 4) {
                        // We should remove the cms block if we don't have enough products
                        (dataResult.data?.cms as? MutableList)?.remove(widget)
                    }
                }
            }
            dataResult
        }

        // This second stage treats the output of the search stage as its CMS result, so the
        // last-searched changes are carried into this copy.
        return combine(homeFlow, fastLastViewedHomeUseCase.getLastViewedProducts()) { cmsResult, lastViewedItems ->
            var dataResult = cmsResult
            if (cmsResult.isSuccess()) {
                val backgroundColor = dataResult.data?.backgroundColor

                val cms = dataResult.data?.cms?.map {
                    it.copy()
                }?.toMutableList()

                // copy the page format into the new catalog
                val pageFormat = dataResult.data?.pageFormat?.copy()
                val seller = dataResult.data?.seller
                val catalogPage = dataResult.data?.catalogPage
                dataResult = Resource.success(
                    ProductsCatalog(backgroundColor, cms, pageFormat, seller, catalogPage)
                )

                // clear tracking info of the original page format
                cmsResult.data?.pageFormat?.clearTrackingInfo()

                // find the last viewed widget
                val fCmsLastViewed = dataResult.data?.cms?.find { it.type == "last_viewed" }

                fCmsLastViewed?.let { widget ->
                    if (!lastViewedItems.isNullOrEmpty() && lastViewedItems.size >= 2) {

                        // We have enough last viewed items, we will replace old products items
                        // to the new one

                        var lastViewedProducts = ArrayList<ProductMultiple>()
                        when (lastViewedItems.size) {
                            2, 3 -> {
                                lastViewedProducts =
                                    ArrayList(lastViewedItems.take(2))
                            }
                            else -> {
                                lastViewedProducts =
                                    ArrayList(lastViewedItems.take(4))
                            }
                        }

                        lastViewedProducts.forEach {
                            // take copies only the list, so this writes the widget's tracking name
                            // into both the name and id of the ProductMultiple objects returned by
                            // the last-viewed source.
                            it.tracking.name = widget.tracking?.name
                            it.tracking.id = widget.tracking?.name
                        }

                        val subtitle = lastViewedProducts.getOrNull(0)?.target
                        widget.products = lastViewedProducts
                        // The target is derived from the widget type, giving "last_viewed::page"
                        // for the widget matched above.
                        widget.target = "${widget.type}::page"
                        widget.subTitle = subtitle
                        widget.headerBackground = "#FFFFFF"
                    } else {
                        // Not enough last viewed items, we will remove the widget
                        (dataResult.data?.cms as? MutableList)?.remove(widget)
                    }
                }
            }
            dataResult
        }.catch {
            emit(
                Resource.errorWithData(
                    it.localizedMessage ?: "",
                    1,
                    null,
                    emptyMap(),
                    emptyMap()
                )
            )
        }
    }
}
