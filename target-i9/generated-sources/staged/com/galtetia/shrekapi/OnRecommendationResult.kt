package com.galtetia.shrekapi

import com.galtetia.internal.remote.data.ApiResult
import com.galtetia.internal.remote.model.RecommendationResponse

/**
 * Declared as a fun interface, so a lambda can be passed as the callback.
 */
fun interface OnRecommendationResult {
    fun onRecommendationResult(data: ApiResult<RecommendationResponse>)
}
