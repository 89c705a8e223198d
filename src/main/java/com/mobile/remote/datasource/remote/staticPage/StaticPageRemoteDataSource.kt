/*
 * Fetches static pages through AigApiInterface, with each request run inside safeApiCall so
 * callers get a BaseResponse of StaticPage.
 */
package com.mobile.remote.datasource.remote.staticPage

import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import staticpages.StaticPageApi

class StaticPageRemoteDataSource(private val aigApiInterface: AigApiInterface) : StaticPageApi {

    override suspend fun getStaticPage(page: String): BaseResponse<StaticPage> = safeApiCall { aigApiInterface.getStaticPage(page) }

    override suspend fun getStaticPageWithoutPrefix(page: String): BaseResponse<StaticPage> = safeApiCall {
        // Prepends a fixed path to the page name, so "about" becomes "/mobapi/v2.22/about" before
        // it reaches the interface.
        aigApiInterface.getStaticPageWithoutPrefix("/mobapi/v2.22/".plus(page))
    }
}
