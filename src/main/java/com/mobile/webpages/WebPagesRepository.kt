/*
 * Serves static pages from a remote data source, either through a suspend call or as LiveData.
 * Both LiveData methods run the request inside a nested liveData builder. The result is wrapped by
 * toResource, converted with Resource.fromDomain, and re-emitted through emitSource.
 */
package com.mobile.webpages

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.mobile.jdomain.common.performRequestData
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.remote.datasource.remote.staticPage.StaticPageRemoteDataSource
import com.mobile.repository.Resource
import webpages.StaticPageSource
import staticpages.StaticPageApi

class WebPagesRepository
constructor(staticPageRemoteDataSource: StaticPageRemoteDataSource) : StaticPageSource {



    val remoteDataSource: StaticPageApi = staticPageRemoteDataSource

    // Only this suspend variant goes through performRequestData, not toResource.
    override suspend fun fetchStaticPage(endpoint: String) = performRequestData {
        remoteDataSource.getStaticPage(endpoint)
    }

    override fun loadStaticPage(endpoint: String): LiveData<Resource<StaticPage>> = liveData {

        emitSource(liveData {
            // Calls getStaticPageWithoutPrefix, unlike the other two methods, which call
            // getStaticPage.
            val resource = toResource { remoteDataSource.getStaticPageWithoutPrefix(endpoint) }
            emit(Resource.fromDomain(resource))
        })
    }

    override fun fetchStaticPageLiveData(endpoint: String): LiveData<Resource<StaticPage>> = liveData{
        emitSource(liveData {
            val resource = toResource { remoteDataSource.getStaticPage(endpoint) }
            emit(Resource.fromDomain(resource))
        })
    }
}
