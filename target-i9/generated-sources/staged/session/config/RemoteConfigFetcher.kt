package session.config

import org.json.JSONObject

interface RemoteConfigFetcher {
    /**
     * The result goes to onUpdated and failures go to onError; nothing is returned.
     */
    suspend fun fetch(
        configKeys: Map<String, String>,
        onUpdated: suspend (JSONObject) -> Unit,
        onError: suspend (String) -> Unit
    )
}
