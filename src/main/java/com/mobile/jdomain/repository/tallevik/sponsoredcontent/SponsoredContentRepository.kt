/*
 * Stores sponsored-content settings delivered through listener callbacks and reads them back for
 * callers. The callbacks return at once and do their database work in coroutines launched on the
 * injected dispatcher. The suspend getters switch to that same dispatcher and replace missing
 * values with defaults.
 */
package com.mobile.jdomain.repository.tallevik.sponsoredcontent

import app.dao.SponsoredContentDao
import valsadex.SponsoredContentDTO
import com.mobile.newFramework.objects.configs.SponsoredContent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sponsored.SponsoredContentListener

class SponsoredContentRepository constructor(
    private val sponsoredContentDAO: SponsoredContentDao,
    private val dispatcher: CoroutineDispatcher
) : SponsoredContentListener, CoroutineScope {

    private val scope = CoroutineScope(dispatcher)

    companion object {
        private var instance: SponsoredContentRepository? = null

        // Double-checked lazy singleton on Dispatchers.IO. Once an instance exists, the DAO passed
        // to later calls is ignored.
        fun getInstance(sponsoredContentDAO: SponsoredContentDao): SponsoredContentRepository =
            instance ?: synchronized(this) {
                instance ?: SponsoredContentRepository(
                    sponsoredContentDAO = sponsoredContentDAO,
                    dispatcher = Dispatchers.IO
                ).apply {
                    // Publishing inside apply stores the new object before it is returned, so the
                    // inner null check in any waiting caller sees it.
                    instance = this
                }
            }
    }

    /**
     * A failed load clears every stored row, so the getters fall back to their defaults
     * afterwards.
     */
    override fun onSponsoredContentFailed() {
        launch {
            sponsoredContentDAO.deleteAll()
        }
    }

    override fun onSponsoredContentLoaded(sponsoredContent: SponsoredContent?) {
        // A null payload counts as a failure and clears stored settings instead of inserting
        // anything.
        if (sponsoredContent == null) return onSponsoredContentFailed()
        launch {
            sponsoredContentDAO.insert(
                sponsoredContent = SponsoredContentDTO(
                    sponsoredHash = sponsoredContent.sponsoredHash ?: "",
                    isCatalogEnabled = sponsoredContent.isCatalogEnable,
                    isPdpEnabled = sponsoredContent.isPdpEnable,
                    isSearchEnabled = sponsoredContent.isSearchEnable,
                    firstPosition = sponsoredContent.firstPosition,
                    recurrence = sponsoredContent.recurrence,
                    isEnableCatalogFirstRow = sponsoredContent.isEnableCatalogFirstRow
                )
            )
        }
    }

    suspend fun getSponsoredContent(): SponsoredContentDTO = withContext(dispatcher) {
        // With no stored row, a DTO of the defaults is returned, never null.
        sponsoredContentDAO.getSponsoredContent() ?: SponsoredContentDTO()
    }

    suspend fun getSponsoredHash(): String = withContext(dispatcher) {
        sponsoredContentDAO.getSponsoredHash() ?: ""
    }

    suspend fun isPdpEnabled(): Boolean = withContext(dispatcher) {
        sponsoredContentDAO.isPdpEnabled() ?: false
    }

    /**
     * Because the scope is built from the dispatcher, every launch in the callbacks runs on that
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
