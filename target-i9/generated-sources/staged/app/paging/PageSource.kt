package app.paging

import kotlinx.coroutines.flow.Flow

interface PageSource {
    /**
     * The seed may be null, and the element type of the returned flow is left open.
     */
    suspend fun load(page: Int, seed: String?): Flow<*>
}
