package app.inbox.flow

import kotlinx.coroutines.flow.Flow

interface StringFlowSource {
    /**
     * Both URLs may be null, and the returned Flow's element type is left unspecified.
     */
    suspend fun query(brandUrl: String?, catalogUrl: String?): Flow<*>
    suspend fun load(): Flow<*>
}
