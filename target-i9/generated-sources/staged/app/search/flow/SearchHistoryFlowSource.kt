package app.search.flow

import kotlinx.coroutines.flow.Flow

interface SearchHistoryFlowSource {
    /**
     * Elements arrive typed as Any?, so collectors must check or cast them.
     */
    suspend fun observeHistory(): Flow<*>
}
