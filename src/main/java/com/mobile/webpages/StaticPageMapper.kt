/*
 * Function object that maps an endpoint to the repository's loadStaticPage LiveData, which
 * requests the page through getStaticPageWithoutPrefix.
 */
package com.mobile.webpages

import androidx.lifecycle.LiveData
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource

class StaticPageMapper(private val viewModel: WebPageViewModel) : (String) -> LiveData<Resource<StaticPage>> {

    override fun invoke(endpoint: String): LiveData<Resource<StaticPage>> {
        return viewModel.repository.loadStaticPage(endpoint)
    }

}
