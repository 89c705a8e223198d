package app.pages

interface PageLoader {
    /**
     * The result is typed Any, so callers must cast it to what they expect.
     */
    suspend fun loadPage(page: Int, subtype: String): Any
}
