package util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Application-wide coroutine scope running on the IO dispatcher.
 */
object AppCoroutineScope : CoroutineScope {

    /**
     * Gets its own Job, so an uncaught failure in one child cancels every coroutine started here.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Size of the data partition in bytes, measured once by MiroImageLoader; 0 until then.
     */
    var totalDiskBytes: Long = 0L

    /**
     * Delegates to scope, so launches on the object and on scope share one Job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
