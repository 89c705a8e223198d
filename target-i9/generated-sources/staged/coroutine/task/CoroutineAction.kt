package coroutine.task

interface CoroutineAction<T> {
    /**
     * Implementations may return null; callers must handle a null result.
     */
    suspend fun execute(): T?
}
