package app.authflow

import kotlinx.coroutines.flow.Flow

interface AuthFlowSource {
    /**
     * The flow emits untyped values, so collectors must check each item's type.
     */
    suspend fun loginFlow(email: String, password: String, source: String): Flow<Any>
}
