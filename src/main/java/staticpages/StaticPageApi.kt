/*
 * Two suspending calls that fetch a static page by slug; the second one's name says it skips a
 * prefix.
 */
package staticpages

import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.newFramework.pojo.BaseResponse

interface StaticPageApi {


    suspend fun getStaticPage(
        slug: String
    ): BaseResponse<StaticPage>

    suspend fun getStaticPageWithoutPrefix(
        slug: String
    ): BaseResponse<StaticPage>

}
