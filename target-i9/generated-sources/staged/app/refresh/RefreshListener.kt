package app.refresh

/**
 * Callback for a screen that should reload its content when asked.
 */
interface RefreshListener {
    fun onRefresh()
}
