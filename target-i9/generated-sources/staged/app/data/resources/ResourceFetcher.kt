package app.data.resources

import com.mobile.jdomain.common.Resource

interface ResourceFetcher {
    /**
     * Must be called from a coroutine; the Resource is typed with Void.
     */
    suspend fun fetch(name: String): Resource<Void?>
}
