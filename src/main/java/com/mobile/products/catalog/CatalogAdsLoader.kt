/*
 * Loads the category IDs for an ad placement through the advertising repository and posts them as
 * the view model's tracked tags.
 */
package com.mobile.products.catalog

import app.config.entity.PlacementDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadCatalogAds(
    viewModel: ProdsCatalogViewModel,
    placement: PlacementDTO,
) {
    val tags = viewModel.fetchAdvertisingUseCase.advertisingRepository.loadCategoryIds(placement.id)
    withContext(Dispatchers.Main) {
        viewModel.trackedTags.postValue(tags)
    }
}
