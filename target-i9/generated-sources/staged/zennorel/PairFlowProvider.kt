package zennorel

import kotlinx.coroutines.flow.Flow

interface PairFlowProvider {
    /**
     * Both pair members and emitted values are untyped; callers cast what they receive.
     */
    suspend fun observePairs(pair: Pair<*, *>): Flow<*>
}
