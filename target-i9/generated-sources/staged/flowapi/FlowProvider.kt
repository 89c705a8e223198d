package flowapi

import kotlinx.coroutines.flow.Flow

interface FlowProvider {
    /**
     * The element type is unspecified, so collectors must cast each emitted value themselves.
     */
    suspend fun observeFlow(): Flow<*>
}
