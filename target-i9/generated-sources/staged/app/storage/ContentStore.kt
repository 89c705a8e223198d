package app.storage

import android.content.ContentValues

import kotlinx.coroutines.flow.Flow

interface ContentStore {

    /**
     * The element type is left open, so callers must cast what the flow emits.
     */
    suspend fun insert(values: ContentValues): Flow<*>
}
