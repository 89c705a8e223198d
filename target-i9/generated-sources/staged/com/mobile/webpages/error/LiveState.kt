package com.mobile.webpages.error

/**
 * Loading is set on retry; Loaded is posted after each config emission.
 */
sealed class LiveState {
  object Loading : LiveState()
  object Loaded : LiveState()
}
