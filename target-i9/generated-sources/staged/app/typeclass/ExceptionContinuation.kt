package app.typeclass

import kotlin.coroutines.Continuation

interface ExceptionContinuation<in I> : Continuation<I> {

    /**
     * This resumes with a failure directly, without wrapping it in a Result.
     */
    fun resumeWithException(exception: Throwable)
}
