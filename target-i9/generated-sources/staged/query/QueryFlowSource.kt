package query

import kotlinx.coroutines.flow.Flow

interface QueryFlowSource {
    /**
     * Both params and the flow are untyped, so callers cast emitted values themselves.
     */
    suspend fun fetch(params: Map<*, *>): Flow<*>
}
