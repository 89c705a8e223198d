package session.config

import kotlin.time.Duration

/**
 * A getter returns null when this source holds no value for it.
 */
internal interface SessionConfigSource {
    fun isSessionEnabled(): Boolean?
    fun getSessionRestartTimeout(): Duration?
    fun getSessionSamplingRate(): Double?
    suspend fun refresh()
}
