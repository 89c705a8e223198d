/*
 * Implements the store as thin suspend pass-throughs to a timestamp DAO. getInstance creates one
 * shared instance that runs its coroutine scope on Dispatchers.IO.
 */
package newsfeed

import app.feed.db.NewsFeedTimestampDao
import app.tabs.TabEntity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class NewsFeedStoreImpl(
    private val newsFeedTimestampDAO: NewsFeedTimestampDao,
    private val defaultDispatcher: CoroutineDispatcher
) : NewsFeedStore,
    CoroutineScope by CoroutineScope(defaultDispatcher) {

    companion object {
        /**
         * Volatile so that a thread which skips the lock still sees a fully assigned instance.
         */
        @Volatile private var instance: NewsFeedStore? = null

        /**
         * Uses double-checked locking: the outer null check avoids the lock after the first call,
         * and the inner check stops two racing threads from both constructing. The DAO argument is
         * only used on the first call; later calls return the existing instance.
         */
        fun getInstance(newsFeedTimestampDAO: NewsFeedTimestampDao): NewsFeedStore {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance =
                            NewsFeedStoreImpl(
                                newsFeedTimestampDAO = newsFeedTimestampDAO,
                                Dispatchers.IO
                            )
                    }
                }
            }
            return instance!!
        }
    }

    override suspend fun clear() {
        newsFeedTimestampDAO.deleteAllTimestamps()
    }

    /**
     * Passes entryId as the first argument to updateTimestamp.
     */
    override suspend fun saveTimestamp(entryId: Long, category: String) {
        newsFeedTimestampDAO.updateTimestamp(entryId, category)
    }

    /**
     * Wraps the pair in a new TabEntity and inserts it, while saveTimestamp updates an existing
     * entry.
     */
    override suspend fun saveEntry(timestamp: Long, category: String) {
        newsFeedTimestampDAO.insertTimestamp(TabEntity(timestamp, category))
    }

    /**
     * Returns null when the DAO finds no entry for the category.
     */
    override suspend fun getTimestamp(category: String): Long? {
        return newsFeedTimestampDAO.getTimestamp(category)?.timestamp
    }
}
