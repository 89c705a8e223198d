package seltaria.ui

interface UrlHandler {
    /**
     * The url is non-null, so callers must resolve a missing url first.
     */
    fun handleUrl(url: String)
}
