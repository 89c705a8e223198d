/*
 * Keeps the current gamification campaign in local storage, updated by listener events and read
 * back on demand. Each event launches a coroutine on the injected dispatcher that replaces or
 * clears the stored content, so callers return before the write completes. Reads switch to the
 * same dispatcher and return what the DAO yields, which may be null.
 */
package com.mobile.jdomain.repository.tallevik.gamification

import valsadex.GamificationDTO
import com.mobile.newFramework.objects.configs.Gamification
import app.dao.GamificationDao
import app.gamification.GamificationListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GamificationContentRepository(
    private val gamificationContentDAO: GamificationDao,
    private val dispatcher: CoroutineDispatcher
) : GamificationListener, CoroutineScope by CoroutineScope(dispatcher) {

    override fun onGamification(gamificationContent: Gamification) {
        launch {
            val gameOne = gamificationContent.gameOne
            // Without a game the stored content is cleared.
            if (gameOne == null) gamificationContentDAO.deleteAll()
            else {
                // A null target or playAfter is stored as an empty string, and a null campaignTime
                // is stored as 0.
                gamificationContentDAO.insert(
                    GamificationDTO(
                        gameOne.target.orEmpty(),
                        gameOne.playAfter.orEmpty(),
                        gameOne.campaignTime ?: 0L
                    )
                )
            }
        }
    }

    override fun onDismiss() {
        // This clears the content just as an event without gameOne does.
        launch {
            gamificationContentDAO.deleteAll()
        }
    }

    suspend fun getGamificationContent(): GamificationDTO? = withContext(dispatcher) {
        gamificationContentDAO.getGamification()
    }

    companion object {
        private var instance: GamificationContentRepository? = null

        // Lazily creates the shared repository with double-checked locking.
        fun getInstance(gamificationContentDAO: GamificationDao): GamificationContentRepository {
            // Only the first call's DAO is used, and later calls get that same instance back.
            return instance ?: synchronized(this) {
                instance ?: GamificationContentRepository(gamificationContentDAO, Dispatchers.IO).also { instance = it }
            }
        }
    }
}
