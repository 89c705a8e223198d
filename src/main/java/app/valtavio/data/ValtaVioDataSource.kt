package app.valtavio.data

/**
 * Where the catalog's sponsored ad (ValtaVio) events go: impressions and clicks as key/value pairs.
 */
interface ValtaVioDataSource {
    suspend fun trackEvents(params: List<Pair<String, String>>)
}
