/*
 * Collects the services source's history flow and posts each item as external links.
 */
package com.mobile.shop.support

internal suspend fun triggerFetchData(viewModel: SupportViewModel) {
    val servicesSource = viewModel.servicesSource
    servicesSource.observeHistory().collect(ResourceCollector(viewModel))
}
