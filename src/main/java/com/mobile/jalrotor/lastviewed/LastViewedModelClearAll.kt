/*
 * Clears stored recently viewed products, then reports ClearAll to the listener.
 */
package com.mobile.jalrotor.lastviewed

suspend fun LastViewedModel.clearAll() {
    fetchLastViewedUseCase.lastViewedRepository.clearRecentlyViewed()
    setLastViewedListener(action = LastViewedAction.ClearAll)
}
