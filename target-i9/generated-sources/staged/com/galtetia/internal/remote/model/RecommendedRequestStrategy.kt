package com.galtetia.internal.remote.model

/**
 * Send strategy, not name: the wire values are lowercase and hyphenated.
 */
enum class RecommendedRequestStrategy(val strategy: String) {
    VIEWED_TOGETHER("viewed-together"), BOUGHT_TOGETHER("bought-together")
}
