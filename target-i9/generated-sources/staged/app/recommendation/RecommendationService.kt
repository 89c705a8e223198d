package app.recommendation

import kotlinx.coroutines.flow.Flow

interface RecommendationService {
    /**
     * Suspending call that returns a Flow; each emission is a whole list, capped by productLimit.
     */
    suspend fun getRecommendation(productLimit: Int): Flow<List<Any>>
}
