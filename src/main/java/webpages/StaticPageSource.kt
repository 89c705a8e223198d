/*
 * Contract for getting a static page by id, either as a suspending Flow of untyped values or as
 * LiveData that wraps the page in a Resource.
 */
package webpages

import androidx.lifecycle.LiveData
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource
import kotlinx.coroutines.flow.Flow

interface StaticPageSource {
    suspend fun fetchStaticPage(pageId: String): Flow<Any?>
    fun loadStaticPage(pageId: String): LiveData<Resource<StaticPage>>
    fun fetchStaticPageLiveData(pageId: String): LiveData<Resource<StaticPage>>
}
