/*
 * Posts the given placement to the view model's ad config LiveData.
 */
package com.mobile.products.catalog

import app.config.entity.PlacementDTO

internal suspend fun publishAdConfig(
    viewModel: ProdsCatalogViewModel,
    placement: PlacementDTO,
) {
    viewModel.adConfigLiveData.postValue(placement)
}
