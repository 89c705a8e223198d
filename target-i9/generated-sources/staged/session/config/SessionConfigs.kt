package session.config

internal data class SessionConfigs(
    val sessionEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionRestartTimeout: Int?,
    val cacheDuration: Int?,
    val cacheUpdatedTime: Long?,
) {
    /**
     * Meta-data names that must match the manifest entries exactly.
     */
    object Keys {
        internal const val SESSION_ENABLED = "firebase_sessions_enabled"
        internal const val SESSION_SAMPLING_RATE = "firebase_sessions_sampling_rate"
        internal const val SESSION_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout"
    }
}
