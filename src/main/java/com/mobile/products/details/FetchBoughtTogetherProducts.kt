/*
 * Feeds every emitted environment config to a bought-together collector bound to this view model.
 */
package com.mobile.products.details

suspend fun PdvViewModel.fetchBoughtTogetherProducts() =
    fetchEnvironmentConfigs()
        .collect(BoughtTogetherCollector(this))
