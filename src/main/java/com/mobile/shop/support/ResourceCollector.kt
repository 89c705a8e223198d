/*
 * Posts each flow emission to the view model's external links LiveData as a Resource of
 * ExternalLinksSection.
 */
package com.mobile.shop.support

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.links.ExternalLinksSection
import kotlinx.coroutines.flow.FlowCollector

/** Collector posting resolved resource events. */
internal class ResourceCollector(
    private val viewModel: SupportViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // postValue allows collecting off the main thread, and posts that arrive close together
        // may merge into the latest one.
        viewModel.mutableExternalLinks.postValue(value as Resource<ExternalLinksSection>)
    }
}
