package prime

import kotlinx.coroutines.flow.Flow

interface TallaNexSource {
    suspend fun fetchTallaNex(): Flow<*>
}
