/*
 * Keeps a local table of about entries in step with load callbacks. Each callback launches DAO
 * work on the repository's own scope, built from the given dispatcher, and returns at once without
 * waiting for that work. Reads switch to the same dispatcher and suspend until the DAO answers.
 */
package com.mobile.jdomain.repository.tallevik.mobileaboutcms

import about.listeners.AboutCmsListener
import app.dao.MobileAboutCmsDao
import valsadex.MobileAboutCmsDTO
import com.mobile.newFramework.objects.configs.MobileAboutCms
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MobileAboutCmsRepository(
    val mobileAboutCmsDAO: MobileAboutCmsDao,
    val dispatcher: CoroutineDispatcher
) : AboutCmsListener, CoroutineScope {

    val scope = CoroutineScope(dispatcher)

    /**
     * On a failed load the stored entries are dropped, so later reads return an empty list.
     */
    override fun onFailure() {
        launch {
            mobileAboutCmsDAO.deleteAll()
        }
    }

    // Replaces the stored entries with the given list.
    override fun onLoaded(mobileAboutCmsList: List<MobileAboutCms>) {
        launch {
            // Deleting first means entries missing from the new list do not survive, and an empty
            // list leaves the table empty.
            mobileAboutCmsDAO.deleteAll()
            val array = mobileAboutCmsList.map { about ->
                MobileAboutCmsDTO(about.label, about.target)
            }.toTypedArray()
            mobileAboutCmsDAO.insertAll(array)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    suspend fun getMobileAboutCmsList(): List<MobileAboutCmsDTO> = withContext(dispatcher) {
        // A null from the DAO becomes an empty list, so callers need no null check.
        mobileAboutCmsDAO.getAll() ?: listOf()
    }

    companion object {
        private var instance: MobileAboutCmsRepository? = null

        /**
         * The first call builds the instance with Dispatchers.IO. Every later call returns that
         * instance and ignores the DAO passed in.
         */
        fun getInstance(mobileAboutCmsDAO: MobileAboutCmsDao) = instance ?: synchronized(this) {
            instance ?: MobileAboutCmsRepository(mobileAboutCmsDAO, Dispatchers.IO).also { instance = it }
        }
    }
}
