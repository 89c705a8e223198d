package api

interface ScheduledTask {
    suspend fun run()

    /**
     * May be null; run suspends, so it must be called from a coroutine.
     */
    val delayMillis: Long?
}
