/*
 * Function object that maps an endpoint to the repository's fetchStaticPageLiveData LiveData,
 * which requests the page through getStaticPage.
 */
package com.mobile.webpages

import androidx.lifecycle.LiveData
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource

class InternalWebContentMapper(private val viewModel: WebPageViewModel) : (String) -> LiveData<Resource<StaticPage>> {

    override fun invoke(endpoint: String): LiveData<Resource<StaticPage>> {
        return viewModel.repository.fetchStaticPageLiveData(endpoint)
    }

}
