package app.webview

/**
 * Listener for content loading events from the webview
 */
interface ContentFailListener  {

    /**
     * Called when the page inside the webview reports that its content failed to load.
     */
    fun onContentFailed()

}
