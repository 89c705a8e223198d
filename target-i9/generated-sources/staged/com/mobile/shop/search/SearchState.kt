package com.mobile.shop.search

/**
 * Four states carrying no data, so each is one shared object.
 */
sealed class SearchState {
    object Idle : SearchState()
    object Loading : SearchState()
    object Success : SearchState()
    object Failure : SearchState()
}
