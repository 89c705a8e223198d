package com.mobile.jalrotor.lastviewed

suspend fun LastViewedModel.clearAll() {
    // The listener is told only after the repository clear returns, so it never sees stale
    // entries.
    fetchLastViewedUseCase.lastViewedRepository.clearAll()
    setLastViewedListener(action = LastViewedAction.ClearAll)
}
