package com.mobile.products.details.children.delivery

import com.mobile.jdomain.common.Resource

sealed class RegionsState {
    /**
     * Results may be null, which is separate from an empty list.
     */
    data class RegionsOrCitiesResults(val results: List<Pair<String, String>>?) : RegionsState()
    data class ErrorScreen(val res: Resource<Any>) : RegionsState()
    object EmptyScreen : RegionsState()
}
